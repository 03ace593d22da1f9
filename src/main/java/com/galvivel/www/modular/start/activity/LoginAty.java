/*
 * Phone-number and SMS-code login screen. getCode validates the number and sends a "login" code
 * request. A 200 status starts a 60-second countdown written into tvCount. The label itself acts
 * as the gate: getCode only acts while it reads "获取验证码", so taps during the countdown are ignored.
 * login checks the number, the code and the agreement box before posting both to loginRegister. On
 * a 200 status with data, it stores a UserDataInfo with phone, uuid and token under the
 * "UserDataInfo" preference key and finishes. Both requests run on the io scheduler and deliver
 * results on the main thread. Each shows a progress indicator that is dismissed on success and on
 * error.
 */
package com.galvivel.www.modular.start.activity;

import android.os.CountDownTimer;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.galvivel.www.R;
import com.galvivel.www.base.BaseActivity;
import com.galvivel.www.databinding.AtyLoginBinding;
import com.galvivel.www.modular.start.bean.LoginInfo;
import com.galvivel.www.modular.start.bean.UserDataInfo;
import com.galvivel.www.retrofit.ApiService;
import com.galvivel.www.retrofit.data.BaseResponse;
import com.galvivel.www.retrofit.manager.RetrofitRequestManager;
import com.galvivel.www.utils.SharedUtils;
import com.galvivel.www.utils.StringUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;

public class LoginAty extends BaseActivity<AtyLoginBinding> {
    /**
     * Agreement checkbox state, toggled only by checkBtn; login refuses to submit while it is
     * false.
     */
    private boolean isChecked=false;
    /**
     * Re-read from the input field in both getCode and login, so the login request uses whatever
     * number is in the field at submit time, not the one the code was sent to.
     */
    private String mobile="";
    private String code="";
    /**
     * Replaced on every successful code send and cancelled in onDestroy.
     */
    private CountDown countDown;

    @Override
    protected int getActivityLayoutId() {
        // Sets light status-bar text here, before the layout is inflated, so the setting applies
        // from the first frame.
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        return R.layout.aty_login;
    }

    @Override
    public void initViews() {
        mBaseActivityBindings.topBar.setVisibility(View.GONE);
    }

    @Override
    public void initDatas() {

    }

    @Override
    public void initListeners() {
        bindingView.setHandlers(this);
    }

    private void apiSendCode() {
        ShowPg();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("mobile", mobile);
        paramMap.put("tag", "login");
        Retrofit retrofit = RetrofitRequestManager.getInstance().getRetrofit();
        ApiService service = retrofit.create(ApiService.class);
        // The server message is toasted whatever the status. Only status 200 starts the countdown,
        // so a failed send leaves the label at "获取验证码" and allows another try.
        service.loginSend(paramMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse<Object> objectBaseResponse) {
                DismissPg();
                if (objectBaseResponse != null) {
                    toastShort(objectBaseResponse.getMessage());
                    if (objectBaseResponse.getStatus() == 200) {
                        // Counts 60000 ms in 1000 ms ticks. The label shows whole seconds by
                        // integer division, for example 59400 ms shows as "59s". onFinish restores
                        // "获取验证码", which re-enables getCode.
                        countDown = new CountDown(60*1000,1000);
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

    private void apiLoginRegister() {
        ShowPg();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("mobile", mobile);
        paramMap.put("code", code);
        Retrofit retrofit = RetrofitRequestManager.getInstance().getRetrofit();
        ApiService service = retrofit.create(ApiService.class);
        // Nothing is saved unless the status is 200 and data is non-null. In every other case the
        // user stays here after the toast.
        service.loginRegister(paramMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse<LoginInfo>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse<LoginInfo> loginInfoBaseResponse) {
                DismissPg();
                if (loginInfoBaseResponse != null) {
                    toastShort(loginInfoBaseResponse.getMessage());
                    if (loginInfoBaseResponse.getStatus() == 200) {

                        if (loginInfoBaseResponse.getData()!=null) {
                            UserDataInfo userDataInfo=new UserDataInfo();
                            userDataInfo.setPhone(mobile);
                            userDataInfo.setUuid(loginInfoBaseResponse.getData().getUuid());
                            userDataInfo.setToken(loginInfoBaseResponse.getData().getToken());
                            // A newly logged-in user is stored with effective set to 0.
                            userDataInfo.setEffective(0);
                            SharedUtils sharedUtils=new SharedUtils(LoginAty.this);
                            // The saved object is what identifies the logged-in user. finish()
                            // then returns to whatever screen opened this one.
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

    /**
     * An inner, non-static class so its callbacks can write to the activity's bindingView.
     */
    class CountDown extends CountDownTimer{
        public CountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Runs on the thread that started the timer, here the main thread from onNext, so
            // setting the text directly works.
            bindingView.tvCount.setText(millisUntilFinished/1000+"s");
        }

        @Override
        public void onFinish() {
            bindingView.tvCount.setText("获取验证码");
        }
    }

    /**
     * Compares the visible label text rather than a flag, so the label string and the onFinish
     * text must stay identical.
     */
    public void getCode(View view){
        String txt=bindingView.tvCount.getText().toString();
        if("获取验证码".equals(txt)){
            mobile=bindingView.etPhone.getText().toString();
            if(StringUtils.isNullOrEmpty(mobile)){
                toastShort("请输入手机号");
               return;
            }else{
                // Only the character count is checked: any input of exactly 11 characters passes,
                // and 10 or 12 characters are rejected.
                if(mobile.length() != 11){
                    toastShort("请输入真实手机号");
                    return;
                }
                apiSendCode();
            }
        }
    }

    /**
     * Checks run in a fixed order and the first failure shows one toast and returns: empty number,
     * wrong length, empty code, then the unchecked agreement.
     */
    public void login(View view){
        mobile=bindingView.etPhone.getText().toString();
        code=bindingView.etCode.getText().toString();
        if(StringUtils.isNullOrEmpty(mobile)){
            toastShort("请输入手机号");
            return;
        }else{
            if(mobile.length() != 11){
                toastShort("请输入真实手机号");
                return;
            }else if(StringUtils.isNullOrEmpty(code)){
                toastShort("请输入验证码");
                return;
            }
            if(!isChecked){
                toastShort("请勾选协议");
                return;
            }
            apiLoginRegister();
        }
    }


    /**
     * Flips the flag and swaps the checkbox image to match, so the icon always reflects isChecked.
     */
    public void checkBtn(View view){
        if(isChecked){
            isChecked=false;
            bindingView.ivCheck.setImageResource(R.mipmap.login_check_false);
        }else{
            isChecked=true;
            bindingView.ivCheck.setImageResource(R.mipmap.login_check_true);
        }
    }

    public void qq(View view){

    }

    public void wx(View view){

    }



    /**
     * Opens the shared web view route for the user agreement, with a title and a visible top bar.
     */
    public void xieyi1(View view){
        ARouter.getInstance().build("/aty/webview")
                .withString("url", "https://pages.demo-host.example/docs/yonghu.html")
                .withString("title", "用户协议")
                .withBoolean("haveTopBar", true)
                .navigation();
    }
    /**
     * Same web view route as xieyi1, but for the privacy policy page.
     */
    public void xieyi2(View view){
        ARouter.getInstance().build("/aty/webview")
                .withString("url", "https://pages.demo-host.example/docs/yinsi.html")
                .withString("title", "隐私政策")
                .withBoolean("haveTopBar", true)
                .navigation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick calls from writing to views after the activity is gone.
        if (countDown != null) {
            countDown.cancel();
        }
    }

}
