package com.galvivel.www.modular.nav5.activity;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.galvivel.www.R;
import com.galvivel.www.base.BaseActivity;
import com.galvivel.www.databinding.AtyChangePhone2Binding;
import com.galvivel.www.retrofit.ApiService;
import com.galvivel.www.retrofit.data.BaseResponse;
import com.galvivel.www.retrofit.manager.RetrofitRequestManager;
import com.galvivel.www.utils.SharedUtils;
import com.galvivel.www.utils.StringUtils;
import com.galvivel.www.widgets.ChenMiDialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class ChangePhone2Aty extends BaseActivity<AtyChangePhone2Binding> {

    private String mobile = "";
    private String code = "";
    private CountDown countDown;

    @Override
    protected int getActivityLayoutId() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        return R.layout.aty_change_phone2;
    }

    @Override
    public void initViews() {
        mBaseActivityBindings.topBar.setVisibility(View.GONE);
    }

    @Override
    public void initListeners() {
        bindingView.setHandlers(this);

        /**
         * 手机号码
         */
        bindingView.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!StringUtils.isNullOrEmpty(editable.toString())
                        && editable.toString().length() == 11
                        && !StringUtils.isNullOrEmpty(bindingView.etCode.getText().toString())){
                    bindingView.tvNext.setBackgroundResource(R.drawable.corner_bg_30dp_42d7ff);
                } else {
                    bindingView.tvNext.setBackgroundResource(R.drawable.corner_bg_25dp_dddddd);
                }
            }
        });

        /**
         * 验证码
         */
        bindingView.etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!StringUtils.isNullOrEmpty(editable.toString())
                        && !StringUtils.isNullOrEmpty(bindingView.etPhone.getText().toString())
                        && bindingView.etPhone.getText().toString().length() == 11){
                    bindingView.tvNext.setBackgroundResource(R.drawable.corner_bg_30dp_42d7ff);
                } else {
                    bindingView.tvNext.setBackgroundResource(R.drawable.corner_bg_25dp_dddddd);
                }
            }
        });
    }

    @Override
    public void initDatas() {

    }

    public void getCode(View view){
        if ("获取验证码".equals(bindingView.tvCount.getText().toString())){
            mobile = bindingView.etPhone.getText().toString();
            if (StringUtils.isNullOrEmpty(mobile)){
                toastShort("请输入手机号");
            } else if (mobile.length() != 11){
                toastShort("请输入真实手机号");
            } else {
                apiSendCode();
            }

        }
    }

    public void next(View view){
        mobile = bindingView.etPhone.getText().toString();
        code = bindingView.etCode.getText().toString();
        if (!StringUtils.isNullOrEmpty(code) && !StringUtils.isNullOrEmpty(mobile) && mobile.length() == 11){
            apiUserInfoReplace();
        }
    }


    /**
     * 发送验证码
     */
    private void apiSendCode() {
        ShowPg();
        Map<String, Object> hash = new HashMap<>();
        hash.put("mobile", mobile);
        hash.put("tag", "change");
        RetrofitRequestManager.getInstance().getRetrofit().create(ApiService.class).loginSend(hash).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse<Object> objectBaseResponse) {
                DismissPg();
                if (objectBaseResponse != null){
                    toastShort(objectBaseResponse.getMessage());
                    if (objectBaseResponse.getStatus() == 200){
                        countDown = new CountDown(60000, 1000);
                        countDown.start();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                DismissPg();
                toastError(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 更换手机号
     */
    private void apiUserInfoReplace() {
        ShowPg();
        Map<String, Object> hash = new HashMap<>();
        hash.put("uuid", uuid());
        hash.put("mobile", mobile);
        hash.put("code", code);
        RetrofitRequestManager.getInstance().getRetrofit().create(ApiService.class).userInfoReplace(hash).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse<Object> objectBaseResponse) {
                DismissPg();
                if (objectBaseResponse != null){
                    if (objectBaseResponse.getStatus() == 200){
                        toastShort("手机号更换成功，请重新登录");

                        new SharedUtils(ChangePhone2Aty.this).clearShare("UserDataInfo");

                        setResult(10086);
                        finish();
                    } else if (objectBaseResponse.getStatus() == 6100){
                        toastShort("请登录");
                        jumpActivity("/aty/login_aty");
                    } else if (objectBaseResponse.getStatus() == 7000){
                        toastShort(objectBaseResponse.getMessage());
                        ChenMiDialog.getInstance().show(ChangePhone2Aty.this);
                    } else {
                        toastShort(objectBaseResponse.getMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                DismissPg();
                toastError(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    class CountDown extends CountDownTimer {
        /*
         * @param millisInFuture:倒计时的时长，
         * @param countDownInterval：间隔时间
         */
        public CountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {//更新时间
            bindingView.tvCount.setText((millisUntilFinished/1000)+"s");

        }

        @Override
        public void onFinish() {//结束
            bindingView.tvCount.setText("获取验证码");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDown != null) {
            countDown.cancel();
        }
    }
}
