/*
 * Shows the on or off state and the limit details for teen mode and routes to the password screen
 * to turn it on, off, or change its password. initDatas reads the tag extra, sets the labels to
 * match and fetches the limit info, which fills three text views and is cached through SharedUtils
 * under "fangchenmi". next opens /aty/teen_pwd with the same tag and request code 10086, and when
 * that screen returns result 10086, this activity closes too. changePwd opens the same route with
 * tag 3 and expects no result.
 */
package com.galvivel.www.modular.nav5.activity;

import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galvivel.www.R;
import com.galvivel.www.base.BaseActivity;
import com.galvivel.www.databinding.AtyTeenModeBinding;
import com.galvivel.www.modular.nav5.bean.AddictionInfo;
import com.galvivel.www.retrofit.ApiService;
import com.galvivel.www.retrofit.data.BaseResponse;
import com.galvivel.www.retrofit.manager.RetrofitRequestManager;
import com.galvivel.www.utils.SharedUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 青少年模式
 */
public class TeenModeAty extends BaseActivity<AtyTeenModeBinding> {
    /**
     * Defaults to 1 when there is no intent or no extra; values other than 1 or 2 leave the
     * layout's own labels in place.
     */
    private int tag = 1;//1-开启 2-关闭 3-修改密码

    @Override
    public void initViews() {
        mBaseActivityBindings.topBar.setTitle("青少年模式");
    }

    @Override
    public void initListeners() {
        bindingView.setHandlers(this);
    }

    @Override
    public void initDatas() {
        if (getIntent() != null) {
            tag = getIntent().getIntExtra("tag", 1);
        }
        switch (tag) {
            case 1:
                bindingView.tvNext.setText("开启青少年模式");
                bindingView.tvOnOff.setText("青少年模式未开启");
                bindingView.tvChangePwd.setVisibility(View.GONE);
                break;
            case 2:
                bindingView.tvNext.setText("关闭青少年模式");
                bindingView.tvOnOff.setText("青少年模式已开启");
                bindingView.tvChangePwd.setVisibility(View.VISIBLE);
                break;
        }
        // Runs for every tag, including values the switch ignores.
        apiAddiction();
    }

    public void next(View v) {
        // Started for a result so onActivityResult can close this screen once the password screen
        // reports success.
        ARouter.getInstance().build("/aty/teen_pwd")
                .withInt("tag", tag)
                .navigation(TeenModeAty.this, 10086);
    }

    public void changePwd(View v) {
        // Plain navigation with no request code, so finishing the change screen never closes this
        // one.
        ARouter.getInstance().build("/aty/teen_pwd")
                .withInt("tag", 3)
                .navigation();
    }

    /**
     * 获取防沉迷信息
     */
    private void apiAddiction() {
        ShowPg();
        Map<String, Object> map = new HashMap<>();
        map.put("uuid", uuid());
        RetrofitRequestManager.getInstance().getRetrofit()
                .create(ApiService.class)
                .commonBaseAddiction(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<AddictionInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<AddictionInfo> addictionInfoBaseResponse) {
                        DismissPg();
                        // All three checks must pass; otherwise the views keep their layout text
                        // and nothing is cached.
                        if (addictionInfoBaseResponse != null && addictionInfoBaseResponse.getStatus() == 200 && addictionInfoBaseResponse.getData() != null) {
                            bindingView.tvContent.setText(addictionInfoBaseResponse.getData().getContent());
                            bindingView.tvLength.setText(addictionInfoBaseResponse.getData().getTimeLength());
                            bindingView.tvPeriod.setText(addictionInfoBaseResponse.getData().getTimePeriod());
                            // Caches the whole AddictionInfo under "fangchenmi"; a failed request
                            // leaves any earlier cached value in place.
                            new SharedUtils(TeenModeAty.this).setObjectShare("fangchenmi", addictionInfoBaseResponse.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        DismissPg();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 10086; a back press returns a different result code, so this screen
        // stays open.
        if (requestCode == 10086 && resultCode == 10086) {
            finish();
        }
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.aty_teen_mode;
    }
}
