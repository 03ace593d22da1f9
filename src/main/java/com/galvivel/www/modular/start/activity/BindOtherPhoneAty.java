/*
 * Signs in by phone number and verification code. The user types an 11-character number, asks for
 * a code, enters it and ticks the agreement box. apiLoginRegister then returns a uuid and token,
 * which are saved as "UserDataInfo" in shared preferences before the activity finishes. Text
 * watchers only restyle the next button, so login re-checks every input before sending. The
 * countdown label doubles as the lock for code requests, and its timer is cancelled in onDestroy.
 */
package com.galvivel.www.modular.start.activity;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.galvivel.www.R;
import com.galvivel.www.base.BaseActivity;
import com.galvivel.www.databinding.AtyBindOtherPhoneBinding;
import com.galvivel.www.modular.start.bean.LoginInfo;
import com.galvivel.www.modular.start.bean.UserDataInfo;
import com.galvivel.www.retrofit.ApiService;
import com.galvivel.www.retrofit.data.BaseResponse;
import com.galvivel.www.retrofit.manager.RetrofitRequestManager;
import com.galvivel.www.utils.SharedUtils;
import com.galvivel.www.utils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class BindOtherPhoneAty extends BaseActivity<AtyBindOtherPhoneBinding> {

    /**
     * Agreement checkbox state, flipped by checkBtn. login refuses to send while it is false.
     */
    private boolean isChecked = false;
    private String mobile = "";
    private String code = "";
    /**
     * Stays null until a code request succeeds. Each successful request creates and starts a new
     * timer.
     */
    private CountDown countDown;

    @Override
    protected int getActivityLayoutId() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        return R.layout.aty_bind_other_phone;
    }

    @Override
    public void initViews() {
        // Hides the base activity's shared top bar because this layout draws its own.
        mBaseActivityBindings.topBar.setVisibility(View.GONE);
    }

    @Override
    public void initListeners() {
        bindingView.setHandlers(this);
        bindingView.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the active background only when the phone has exactly 11 characters and
                // the code field is not empty. For example, typing the 11th digit after entering
                // the code turns the button active.
                if (!StringUtils.isNullOrEmpty(s.toString())) {
                    if (s.toString().length()==11 && !StringUtils.isNullOrEmpty(bindingView.etCode.getText().toString())) {
                        bindingView.tvNext.setBackgroundResource(R.drawable.corner_bg_30dp_42d7ff);
                    }else {
                        bindingView.tvNext.setBackgroundResource(R.drawable.corner_bg_25dp_dddddd);
                    }
                }else {
                    bindingView.tvNext.setBackgroundResource(R.drawable.corner_bg_25dp_dddddd);
                }
            }
        });

        bindingView.etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the phone watcher from the code field's side, so the button state is
                // right whichever field is edited last.
                if (!StringUtils.isNullOrEmpty(s.toString()) && !StringUtils.isNullOrEmpty(bindingView.etPhone.getText().toString()) && bindingView.etPhone.getText().toString().length()==11) {
                    bindingView.tvNext.setBackgroundResource(R.drawable.corner_bg_30dp_42d7ff);
                }else {
                    bindingView.tvNext.setBackgroundResource(R.drawable.corner_bg_25dp_dddddd);
                }
            }
        });
    }

    @Override
    public void initDatas() {

    }

    /**
     * Inner class so it can write to the activity's tvCount view.
     */
    class CountDown extends CountDownTimer {

        public CountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division gives whole seconds, so 59500 ms shows "59s".
            bindingView.tvCount.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            // Restores the idle label, which is the exact text getCode checks before it allows
            // another request.
            bindingView.tvCount.setText("获取验证码");
        }
    }

    public void wx(View view) {

    }

    public void qq(View view) {

    }

    /**
     * Opens the user agreement in the in-app web view with a title and a top bar.
     */
    public void xieyi1(View view){
        ARouter.getInstance().build("/aty/webview")
                .withString("url", "https://pages.demo-host.example/docs/yonghu.html")
                .withString("title", "用户协议")
                .withBoolean("haveTopBar", true)
                .navigation();
    }

    public void xieyi2(View view){

    }

    /**
     * 获取验证码
     * @param view
     */
    public void getCode(View view){
        // While a countdown runs the label shows seconds, so taps are ignored. A request is
        // allowed only when the label exactly matches the idle text.
        if ("获取验证码".equals(bindingView.tvCount.getText().toString())) {
            mobile = bindingView.etPhone.getText().toString();
            if (StringUtils.isNullOrEmpty(mobile)) {
                toastShort("请输入手机号");
            }else {
                // Only the length is checked, so any 11 characters pass and a 10-digit entry is
                // rejected.
                if (mobile.length()!=11) {
                    toastShort("请输入真实手机号");
                }else {
                    apiSendCode();
                }
            }
        }
    }

    /**
     * 登录
     * @param view
     */
    public void login(View view){
        // Validates in a fixed order (phone present, phone length, code present, agreement ticked)
        // and stops at the first failure with its own toast.
        mobile = bindingView.etPhone.getText().toString();
        code = bindingView.etCode.getText().toString();
        if (StringUtils.isNullOrEmpty(mobile)) {
            toastShort("请输入手机号");
        }else {
            if (mobile.length()!=11) {
                toastShort("请输入真实手机号");
            }else {
                if (StringUtils.isNullOrEmpty(code)) {
                    toastShort("请输入验证码");
                }else {
                    if (!isChecked) {
                        toastShort("请勾选协议");
                    }else {
                        apiLoginRegister();
                    }
                }
            }
        }

    }

    /**
     * 多选框
     * @param view
     */
    public void checkBtn(View view){
        if (isChecked){
            isChecked = false;
            bindingView.ivCheck.setImageResource(R.mipmap.login_check_false);
        }else {
            isChecked = true;
            bindingView.ivCheck.setImageResource(R.mipmap.login_check_true);
        }
    }

    /************************************************************************
     * api接口请求
     ************************************************************************/

    private void apiSendCode(){
        // Sends the number with tag "login". Any non-null reply toasts the server's message, but
        // only status 200 starts the 60000 ms countdown with 1000 ms ticks.
        ShowPg();
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("mobile", mobile);
        paramsMap.put("tag", "login");
        Observable<BaseResponse<Object>> observable = RetrofitRequestManager.getInstance().getRetrofit().create(ApiService.class).loginSend(paramsMap);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<Object> value) {
                        DismissPg();
                        if (null != value) {
                            toastShort(value.getMessage());
                            if (value.getStatus() == 200) {
                                countDown = new CountDown(1000 * 60, 1000);
                                countDown.start();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The progress dialog is dismissed on both success and error, so it never
                        // stays open after a reply.
                        DismissPg();
                        toastError(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * On status 200 with data, stores the typed phone, the returned uuid and token, and effective
     * 0, then finishes. Any other reply leaves the screen open after showing its message.
     */
    private void apiLoginRegister(){
        ShowPg();
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("mobile", mobile);
        paramsMap.put("code", code);
        Observable<BaseResponse<LoginInfo>> observable = RetrofitRequestManager.getInstance().getRetrofit().create(ApiService.class).loginRegister(paramsMap);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<LoginInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<LoginInfo> value) {
                        DismissPg();
                        if (null != value) {
                            toastShort(value.getMessage());
                            if (value.getStatus() == 200) {
                                if (null!=value.getData()) {
                                    UserDataInfo userDataInfo = new UserDataInfo();
                                    userDataInfo.setPhone(mobile);
                                    userDataInfo.setUuid(value.getData().getUuid());
                                    userDataInfo.setToken(value.getData().getToken());
                                    userDataInfo.setEffective(0);

                                    SharedUtils sharedUtils = new SharedUtils(BindOtherPhoneAty.this);

                                    sharedUtils.setObjectShare("UserDataInfo",userDataInfo);

                                    finish();
                                }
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDown != null) {
            // Stops the timer so that its ticks stop writing to the views of a destroyed activity.
            countDown.cancel();
        }
    }

}
