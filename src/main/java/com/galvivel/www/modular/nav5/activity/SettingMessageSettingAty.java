/*
 * Message settings screen with two toggles, tb1 and tb2. Their listeners only toast the new state,
 * and nothing is saved or sent in the shown code.
 */
package com.galvivel.www.modular.nav5.activity;

import com.galvivel.www.R;
import com.galvivel.www.base.BaseActivity;
import com.galvivel.www.databinding.AtySettingMessageSettingBinding;
import com.galvivel.www.widgets.ToggleButton;

public class SettingMessageSettingAty extends BaseActivity<AtySettingMessageSettingBinding> {

    @Override
    public void initViews() {
        mBaseActivityBindings.topBar.setTitle("消息设置");
    }

    @Override
    public void initListeners() {

        // Both listeners share the same body. On shows 开 and off shows 关, so the toast alone tells
        // the user which way the switch moved.
        bindingView.tb1.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (on) {
                    toastShort("开");
                } else {
                    toastShort("关");
                }
            }
        });

        bindingView.tb2.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (on) {
                    toastShort("开");
                } else {
                    toastShort("关");
                }
            }
        });

    }

    /**
     * This screen has no data to load.
     */
    @Override
    public void initDatas() {

    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.aty_setting_message_setting;
    }

}
