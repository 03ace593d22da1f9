/*
 * Collects a four-digit teen-mode password from an on-screen keypad and sends it to the server to
 * turn the mode on, turn it off, or change it. The integer "tag" extra read in initDatas chooses
 * among these three flows. Keypad input grows or shrinks pwd, and refreshPwd mirrors it into four
 * single-character boxes. Reaching four digits either submits at once (close, and the first change
 * step) or waits for next (open, and the second change step). Each request runs through Retrofit
 * on the io scheduler and is observed on the main thread; on status 200 it sets result 10086 and
 * finishes.
 */
package com.galvivel.www.modular.nav5.activity;

import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galvivel.www.R;
import com.galvivel.www.base.BaseActivity;
import com.galvivel.www.databinding.AtyTeenPwdBinding;
import com.galvivel.www.retrofit.ApiService;
import com.galvivel.www.retrofit.data.BaseResponse;
import com.galvivel.www.retrofit.manager.RetrofitRequestManager;
import com.galvivel.www.utils.SharedUtils;
import com.galvivel.www.utils.StringUtils;
import com.galvivel.www.widgets.ChenMiDialog;
import com.galvivel.www.widgets.KbView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * The field tag picks the flow: 1 opens, 2 closes, 3 changes the password. pwd never exceeds four
 * characters, and oldPwd stays empty until the current password has been accepted in the change
 * flow.
 */
public class TeenPwdAty extends BaseActivity<AtyTeenPwdBinding> {

    //启动、关闭、修改
    private int tag = 1;
    //密码
    private String pwd = "";
    //旧密码
    private String oldPwd = "";

    @Override
    protected int getActivityLayoutId() {
        return R.layout.aty_teen_pwd;
    }

    @Override
    public void initViews() {
        // Clears the shared top bar title; the hint views set in initDatas carry the wording
        // instead.
        mBaseActivityBindings.topBar.setTitle("");
    }

    @Override
    public void initListeners() {
        // Passes this activity to the binding as its handlers; the public methods taking a View
        // (next, xiugai, forget) have the shape such handlers call.
        bindingView.setHandlers(this);
        bindingView.kbView.setOnInputListener(new KbView.OnInputListener() {
            @Override
            public void onInput(String text) {
                // A fifth digit is dropped, but the refresh and the submit checks below still run
                // with the unchanged four-digit pwd.
                if(pwd.length() < 4) {
                    pwd = pwd + text;
                }
                refreshPwd();
                // The close flow shows no next button, so it submits as soon as the fourth digit
                // arrives.
                if(tag == 2 && pwd.length() == 4) {
                    apiClose();
                }
                // Only checked while oldPwd is still empty, so it fires once for the
                // current-password step; after that step succeeds, the new password is sent from
                // next() instead.
                if(tag == 3 && pwd.length() == 4 && StringUtils.isNullOrEmpty(oldPwd)) {
                    apiChange(1);
                }
            }

            @Override
            public void onDelete() {
                if(pwd.length() > 0) {
                    // Removes only the last character; on an empty pwd nothing changes, and
                    // refreshPwd just redraws empty boxes.
                    pwd = pwd.substring(0, pwd.length()-1);
                }
                refreshPwd();
            }
        });
    }

    /**
     * Splits pwd into up to four one-character strings, one per box. For example, "123" gives tv1
     * "1", tv2 "2", tv3 "3" and tv4 "". Length 0 matches no case, so all four boxes are cleared,
     * which is how deletes and resets empty the display.
     */
    private void refreshPwd() {
        String a = "",b = "",c = "",d = "";
        switch (pwd.length()) {
            case 1:
                a = pwd;
                break;
            case 2:
                a = pwd.substring(0, 1);
                b = pwd.substring(1);
                break;
            case 3:
                a = pwd.substring(0, 1);
                b = pwd.substring(1, 2);
                c = pwd.substring(2);
                break;
            case 4:
                a = pwd.substring(0, 1);
                b = pwd.substring(1, 2);
                c = pwd.substring(2, 3);
                d = pwd.substring(3);
                break;
        }
        bindingView.tv1.setText(a);
        bindingView.tv2.setText(b);
        bindingView.tv3.setText(c);
        bindingView.tv4.setText(d);
    }

    @Override
    public void initDatas() {
        if(getIntent() != null) {
            // Falls back to the open flow (1) when the extra is absent.
            tag = getIntent().getIntExtra("tag", 1);
        }
        // The next button shows only for opening, the forget link for opening and changing, and
        // llGuanbi only for closing. A tag outside 1 to 3 leaves the layout's own visibility
        // untouched.
        switch (tag) {
            case 1:
                bindingView.tvHint1.setText("输入密码");
                bindingView.tvHint2.setText("启动青少年模式，需输入独立密码");
                bindingView.tvNext.setVisibility(View.VISIBLE);
                bindingView.llForget.setVisibility(View.VISIBLE);
                bindingView.llGuanbi.setVisibility(View.GONE);
                break;
            case 2:
                bindingView.tvHint1.setText("输入密码");
                bindingView.tvHint2.setText("关闭青少年模式需要验证身份");
                bindingView.tvNext.setVisibility(View.GONE);
                bindingView.llForget.setVisibility(View.GONE);
                bindingView.llGuanbi.setVisibility(View.VISIBLE);
                break;
            case 3:
                bindingView.tvHint1.setText("修改密码");
                bindingView.tvHint2.setText("请输入当前密码");
                bindingView.tvNext.setVisibility(View.GONE);
                bindingView.llForget.setVisibility(View.VISIBLE);
                bindingView.llGuanbi.setVisibility(View.GONE);
                break;
        }
    }

    public void next(View view) {
        // A press with fewer than four digits does nothing. In the change flow the button is
        // hidden until the current password is accepted, so apiChange(2) is reached only after
        // oldPwd is set.
        if(tag == 1 && pwd.length() == 4) {
            apiOpen();
        } else if(tag == 3 && pwd.length() == 4) {
            apiChange(2);
        }
    }

    public void xiugai(View view) {
        // Opens this same route again with tag 3 and finishes the current screen, so the change
        // flow starts with empty pwd and oldPwd.
        ARouter.getInstance().build("/aty/teen_pwd").withInt("tag", 3).navigation();
        finish();
    }

    public void forget(View view) {
        // Request code 10086 pairs with onActivityResult, which closes this screen when the forgot
        // screen returns 10086.
        jumpActivity("/aty/teen_forgot", this, 10086);
    }

    private void apiOpen() {
        // The progress indicator shown here is dismissed in both onNext and onError.
        ShowPg();
        Map<String, Object> param = new HashMap<>();
        param.put("uuid", uuid());
        param.put("password", pwd);
        RetrofitRequestManager.getInstance().getRetrofit().create(ApiService.class).userAddictionOpen(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse<Object> value) {
                DismissPg();
                if (value != null) {
                    if (value.getStatus() == 200) {//成功
                        // Records today's date, formatted like yyyy-MM-dd, under lastDate. It then
                        // sets isAntiAddiction to "1" and resets the minute counter to "0" before
                        // startSchedule runs.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        String date = sdf.format(new Date());
                        new SharedUtils(TeenPwdAty.this).setStringShare("lastDate", "date", date);
                        new SharedUtils(TeenPwdAty.this).setStringShare("isAntiAddiction", "value", "1");
                        new SharedUtils(TeenPwdAty.this).setStringShare("timer", "minute", "0");
                        startSchedule();
                        setResult(10086);
                        finish();
                    } else if (value.getStatus() == 6100) {
                        toastShort("请登录");
                        jumpActivity("/aty/login_aty");
                    } else if (value.getStatus() == 7000) {
                        toastShort(value.getMessage());
                        ChenMiDialog.getInstance().show(TeenPwdAty.this);
                    } else {
                        toastShort(value.getMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed request only hides progress; pwd is kept, so pressing next again
                // resends the same digits.
                DismissPg();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void apiClose() {
        ShowPg();
        Map<String, Object> param = new HashMap<>();
        param.put("uuid", uuid());
        param.put("password", pwd);
        RetrofitRequestManager.getInstance().getRetrofit().create(ApiService.class).userAddictionClose(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse<Object> value) {
                DismissPg();
                if (value != null) {
                    if (value.getStatus() == 200) {//成功
                        // Closing clears the flag to "0" and resets the minute counter, but it
                        // leaves lastDate as stored.
                        new SharedUtils(TeenPwdAty.this).setStringShare("isAntiAddiction", "value", "0");
                        new SharedUtils(TeenPwdAty.this).setStringShare("timer", "minute", "0");
                        // Calls the close API here, once the fourth digit has been entered.
                        setResult(10086);
                        finish();
                    } else if (value.getStatus() == 6100) {
                        toastShort("请登录");
                        jumpActivity("/aty/login_aty");
                    } else if (value.getStatus() == 7000) {
                        toastShort(value.getMessage());
                        ChenMiDialog.getInstance().show(TeenPwdAty.this);
                    } else {
                        toastShort(value.getMessage());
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

    /**
     * @param tag 1、修改密码 2、确认密码
     */
    private void apiChange(int tag) {
        // For a current password of 1234 and a new one of 5678, step 1 sends oldPassword, password
        // and secPassword all as 1234. Step 2 sends oldPassword 1234 (the saved oldPwd) with
        // password and secPassword both 5678.
        ShowPg();
        Map<String, Object> param = new HashMap<>();
        param.put("uuid", uuid());
        if(tag == 1) {
            param.put("oldPassword", pwd);
        } else if(tag == 2) {
            param.put("oldPassword", oldPwd);
        }
        param.put("password", pwd);
        param.put("secPassword", pwd);
        RetrofitRequestManager.getInstance().getRetrofit().create(ApiService.class).userAddictionChange(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse<Object> value) {
                DismissPg();
                if (value != null) {
                    if (value.getStatus() == 200) {//成功
                        // This tag is the method parameter, which shadows the field, so it tells
                        // the two change steps apart rather than the flow.
                        if(tag == 1) {
                            // Keeps the verified current password for the second call. Because
                            // oldPwd is now non-empty, typing no longer auto-submits, and the shown
                            // next button calls apiChange(2).
                            oldPwd = pwd;
                            bindingView.tvHint2.setText("请输入新密码");
                            bindingView.tvNext.setVisibility(View.VISIBLE);
                            bindingView.llForget.setVisibility(View.GONE);
                            // Empties the boxes so the new password is typed from scratch; the
                            // next four digits no longer auto-submit, because oldPwd is set.
                            pwd = "";
                            refreshPwd();
                        } else if(tag == 2) {
                            // Only the final change step reports success to the caller and closes
                            // the screen.
                            toastShort(value.getMessage());
                            setResult(10086);
                            finish();
                        }
                    } else if (value.getStatus() == 6100) {
                        toastShort("请登录");
                        jumpActivity("/aty/login_aty");
                    } else if (value.getStatus() == 7000) {
                        toastShort(value.getMessage());
                        ChenMiDialog.getInstance().show(TeenPwdAty.this);
                    } else {
                        toastShort(value.getMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // On failure in step 2, oldPwd and the typed new pwd both stay, so next can resend
                // them.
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
        // Both codes must be 10086, so backing out of the forgot screen with any other result
        // keeps this screen open.
        if (requestCode == 10086 && resultCode == 10086) {
            finish();
        }
    }

}
