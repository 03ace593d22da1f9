/*
 * Collects a phone number, an SMS code and a four-digit new password, then submits them to
 * userAddictionForgot to reset that password. The phone and code come from ordinary text fields,
 * while the password is built one digit at a time from the KbView keypad into pwd and mirrored
 * into four single-character boxes by refreshPwd. getCode requests a code and, on status 200,
 * starts a 60-second CountDown that relabels tvCount; while that label differs from its idle text,
 * getCode does nothing. next validates the fields in order and calls apiForgot, which on success
 * sets result 10086 and finishes.
 */
package com.galvivel.www.modular.nav5.activity;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.galvivel.www.R;
import com.galvivel.www.base.BaseActivity;
import com.galvivel.www.databinding.AtyTeenForgotBinding;
import com.galvivel.www.retrofit.ApiService;
import com.galvivel.www.retrofit.data.BaseResponse;
import com.galvivel.www.retrofit.manager.RetrofitRequestManager;
import com.galvivel.www.utils.StringUtils;
import com.galvivel.www.widgets.ChenMiDialog;
import com.galvivel.www.widgets.KbView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class TeenForgotAty extends BaseActivity<AtyTeenForgotBinding> {
    /**
     * mobile and code are re-read from the text fields at each getCode or next call, so these
     * fields only hold the last values read for the API calls.
     */
    private String mobile = "";
    private String code = "";
    /**
     * Holds 0 to 4 digits; only the keypad listener changes it, and it is sent as both password
     * and secPassword.
     */
    private String pwd = "";
    /**
     * Null until the first successful code request; each success creates a new timer, and
     * onDestroy cancels only the most recent one.
     */
    private CountDown countDown;

    @Override
    public void initViews() {
        mBaseActivityBindings.topBar.setTitle("");
    }

    @Override
    public void initListeners() {
        // Exposes this activity to the layout as its handlers object, so bound click attributes
        // can call its public View-taking methods.
        bindingView.setHandlers(this);
        bindingView.kbView.setOnInputListener(new KbView.OnInputListener() {
            @Override
            public void onInput(String digit) {
                // Digits past the fourth are dropped, but refreshPwd still runs so the boxes stay
                // in step with pwd.
                if (pwd.length() < 4) {
                    pwd = pwd + digit;
                }
                refreshPwd();
            }

            @Override
            public void onDelete() {
                // Delete on an empty password does nothing, which avoids substring(0, -1)
                // throwing.
                if (pwd.length() > 0) {
                    pwd = pwd.substring(0, pwd.length() - 1);
                }
                refreshPwd();
            }
        });
        bindingView.etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    // Focusing a text field hides the digit keypad so it is not shown alongside
                    // the system keyboard.
                    bindingView.kbView.setVisibility(View.GONE);
                }
            }
        });
        bindingView.etCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    bindingView.kbView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Splits pwd into one character per box; e.g. "73" sets tv1 to "7" and tv2 to "3" and clears
     * tv3 and tv4, because unused slots stay "". Length 0 matches no case and blanks all four.
     */
    private void refreshPwd() {
        String pwd1 = "";
        String pwd2 = "";
        String pwd3 = "";
        String pwd4 = "";
        switch (pwd.length()) {
            case 1:
                pwd1 = pwd.substring(0, 1);
                break;
            case 2:
                pwd1 = pwd.substring(0, 1);
                pwd2 = pwd.substring(1);
                break;
            case 3:
                pwd1 = pwd.substring(0, 1);
                pwd2 = pwd.substring(1, 2);
                pwd3 = pwd.substring(2);
                break;
            case 4:
                pwd1 = pwd.substring(0, 1);
                pwd2 = pwd.substring(1, 2);
                pwd3 = pwd.substring(2, 3);
                pwd4 = pwd.substring(3);
                break;
        }
        bindingView.tv1.setText(pwd1);
        bindingView.tv2.setText(pwd2);
        bindingView.tv3.setText(pwd3);
        bindingView.tv4.setText(pwd4);
    }

    public void getCode(View v) {
        bindingView.kbView.setVisibility(View.GONE);
        // The label doubles as a lock: while CountDown shows "Ns" the text differs, so taps during
        // the 60-second wait do nothing until onFinish restores it.
        if ("获取验证码".equals(bindingView.tvCount.getText().toString())) {
            mobile = bindingView.etPhone.getText().toString();
            if (StringUtils.isNullOrEmpty(mobile)) {
                toastShort("请输入手机号");
            } else {
                // Only the length is checked here, so any 11-character input is accepted.
                if (mobile.length() != 11) {
                    toastShort("请输入真实手机号");
                } else {
                    apiSendCode();
                }
            }
        }
    }

    public void inputPwd(View v) {
        // Drops focus from both text fields and closes the soft keyboard so the custom keypad is
        // the only input shown.
        hideInput();
        bindingView.kbView.setVisibility(View.VISIBLE);
    }

    public void next(View v) {
        // Checks run phone, code, then password, and only the first failing one shows a toast;
        // mobile is not length-checked here as it is in getCode.
        bindingView.kbView.setVisibility(View.GONE);
        mobile = bindingView.etPhone.getText().toString();
        code = bindingView.etCode.getText().toString();
        if (StringUtils.isNullOrEmpty(mobile)) {
            toastShort("请输入手机号");
        } else {
            if (StringUtils.isNullOrEmpty(code)) {
                toastShort("请输入验证码");
            } else {
                if (StringUtils.isNullOrEmpty(pwd)) {
                    toastShort("请输入新密码");
                } else {
                    // A partial password such as "123" lands here; all four digits are needed to
                    // submit.
                    if (pwd.length() < 4) {
                        toastShort("请补全新密码");
                    } else {
                        apiForgot();
                    }
                }
            }
        }
    }

    /**
     * 发送验证码
     */
    private void apiSendCode() {
        // The progress indicator is dismissed in both onNext and onError, so every finished
        // request clears it.
        ShowPg();
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("tag", "addiction");
        RetrofitRequestManager.getInstance().getRetrofit()
                .create(ApiService.class)
                .loginSend(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<Object> stringBaseResponse) {
                        DismissPg();
                        if (stringBaseResponse != null) {
                            // The server message is shown whatever the status; the timer starts
                            // only on status 200.
                            toastShort(stringBaseResponse.getMessage());
                            if (stringBaseResponse.getStatus() == 200) {
                                // Runs 60 000 ms in 1 000 ms steps, so tvCount counts down from
                                // about 59s.
                                countDown = new CountDown(60 * 1000, 1000);
                                countDown.start();
                            }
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

    class CountDown extends CountDownTimer {

        /**
         * @param millisInFuture    倒计时总时间
         * @param countDownInterval 倒计时间隔
         */
        public CountDown(long millisInFuture, long countDownInterval) {
            //millisInFuture 总时间   countDownInterval 间隔时间
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {//间隔时间结束后调用
            // Integer division floors the seconds, e.g. 59 400 ms shows "59s".
            bindingView.tvCount.setText((millisUntilFinished / 1000) + "s");
        }

        @Override
        public void onFinish() {//时间结束是调用
            // Restoring this exact text re-enables getCode, which compares the label against it.
            bindingView.tvCount.setText("获取验证码");
        }
    }

    /**
     * 忘记密码
     */
    private void apiForgot() {
        ShowPg();
        Map<String, Object> map = new HashMap<>();
        // The same pwd goes in both password and secPassword, so the two always match.
        map.put("uuid", uuid());
        map.put("mobile", mobile);
        map.put("code", code);
        map.put("password", pwd);
        map.put("secPassword", pwd);
        RetrofitRequestManager.getInstance().getRetrofit()
                .create(ApiService.class)
                .userAddictionForgot(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<Object> objectBaseResponse) {
                        DismissPg();
                        if (objectBaseResponse != null) {
                            if (objectBaseResponse.getStatus() == 200) {
                                // Result code 10086 is handed back to the caller before this
                                // screen closes.
                                setResult(10086);
                                finish();
                            } else {
                                // Status 6100 shows a toast and opens the login route; 7000 shows
                                // the message and ChenMiDialog; any other non-200 status just
                                // shows the message.
                                if (objectBaseResponse.getStatus() == 6100) {
                                    toastShort("请登录");
                                    jumpActivity("/aty/login_aty");
                                } else if (objectBaseResponse.getStatus() == 7000) {
                                    toastShort(objectBaseResponse.getMessage());
                                    ChenMiDialog.getInstance().show(TeenForgotAty.this);
                                } else {
                                    toastShort(objectBaseResponse.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors only dismiss the progress indicator; no message is shown to the
                        // user.
                        DismissPg();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    protected void hideInput() {
        bindingView.etPhone.clearFocus();
        bindingView.etCode.clearFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null if the window has no decor yet, in which case there is no
        // token to hide the keyboard with.
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.aty_teen_forgot;
    }

    @Override
    public void initDatas() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching bindingView after the activity is
        // destroyed.
        if (countDown != null) {
            countDown.cancel();
        }
    }
}
