/*
 * Privacy settings screen with three toggles. Each toggle only shows a short toast naming its new
 * state. The shown code stores and sends nothing, and initDatas loads no data.
 */
package com.galvivel.www.modular.nav5.activity;

import com.galvivel.www.R;
import com.galvivel.www.base.BaseActivity;
import com.galvivel.www.databinding.AtyPrivateSettingBinding;
import com.galvivel.www.widgets.ToggleButton;

public class PrivateSettingAty extends BaseActivity<AtyPrivateSettingBinding> {

    @Override
    public void initViews() {
        mBaseActivityBindings.topBar.setTitle("隐私设置");
    }

    @Override
    public void initListeners() {

        // tb1, tb2 and tb3 each get their own listener with the same body. On shows 开 and off
        // shows 关, so the toast is the only effect of a switch.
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

        bindingView.tb3.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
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
     * This screen has nothing to load.
     */
    @Override
    public void initDatas() {

    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.aty_private_setting;
    }

}
