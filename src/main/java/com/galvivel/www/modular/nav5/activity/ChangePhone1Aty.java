package com.galvivel.www.modular.nav5.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.galvivel.www.R;
import com.galvivel.www.base.BaseActivity;
import com.galvivel.www.databinding.AtyChangePhone1Binding;
import com.galvivel.www.retrofit.ApiService;
import com.galvivel.www.retrofit.data.BaseResponse;
import com.galvivel.www.retrofit.manager.RetrofitRequestManager;
import com.galvivel.www.utils.PhoneMaskUtils;
import com.galvivel.www.utils.StringUtils;
import com.galvivel.www.widgets.ChenMiDialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class ChangePhone1Aty extends BaseActivity<AtyChangePhone1Binding> {

    private String code = "";
    private CountDown countDown;

    @Override
    protected int getActivityLayoutId() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        return R.layout.aty_change_phone1;
    }

    @Override
    public void initViews() {
        mBaseActivityBindings.topBar.setVisibility(View.GONE);
    }

    @Override
    public void initListeners() {
        bindingView.setHandlers(this);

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
                if (StringUtils.isNullOrEmpty(editable.toString())){
                    bindingView.tvNext.setBackgroundResource(R.drawable.corner_bg_25dp_dddddd);
                } else {
                    bindingView.tvNext.setBackgroundResource(R.drawable.corner_bg_30dp_42d7ff);
                }
            }
        });
    }

    @Override
    public void initDatas() {
        bindingView.tvPhone.setText("当前绑定手机号为：" + PhoneMaskUtils.phone(phone()));
    }

    public void getCode(View view){
        if ("获取验证码".equals(bindingView.tvCount.getText().toString())){
            apiSendCode();
        }
    }

    public void next(View view){
        code = bindingView.etCode.getText().toString();
        if (!StringUtils.isNullOrEmpty(code)){
            apiUserInfoValidation();
        }
    }


    /**
     * 发送验证码
     */
    private void apiSendCode() {
        ShowPg();
        Map<String, Object> hash = new HashMap<>();
        hash.put("mobile", phone());
        hash.put("tag", "check");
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
     * 验证原手机号
     */
    private void apiUserInfoValidation() {
        ShowPg();
        Map<String, Object> hash = new HashMap<>();
        hash.put("uuid", uuid());
        hash.put("mobile", phone());
        hash.put("code", code);
        RetrofitRequestManager.getInstance().getRetrofit().create(ApiService.class).userInfoValidation(hash).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse<Object> objectBaseResponse) {
                DismissPg();
                if (objectBaseResponse != null){
                    if (objectBaseResponse.getStatus() == 200){
                        jumpActivity("/aty/change_phone2",ChangePhone1Aty.this,10086);
                    } else if (objectBaseResponse.getStatus() == 6100){
                        toastShort("请登录");
                        jumpActivity("/aty/login_aty");
                    } else if (objectBaseResponse.getStatus() == 7000){
                        toastShort(objectBaseResponse.getMessage());
                        ChenMiDialog.getInstance().show(ChangePhone1Aty.this);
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

    class CountDown extends CountDownTimer{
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10086 && resultCode == 10086){
            setResult(10086);
            finish();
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
