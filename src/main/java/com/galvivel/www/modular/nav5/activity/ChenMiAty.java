/*
 * Shows a four-digit code entry screen driven by the custom KbView keypad. Key presses change pwd,
 * and refreshPwd mirrors it into four boxes after every change. Reaching four digits sends them to
 * the server through apiCheck. A 200 response sets result code 10086 and closes the screen. Any
 * other status shows the server message and keeps the entered digits, which can then be deleted
 * one by one.
 */
package com.galvivel.www.modular.nav5.activity;

import android.view.View;

import com.galvivel.www.R;
import com.galvivel.www.base.BaseActivity;
import com.galvivel.www.databinding.AtyChenMiBinding;
import com.galvivel.www.retrofit.ApiService;
import com.galvivel.www.retrofit.data.BaseResponse;
import com.galvivel.www.retrofit.manager.RetrofitRequestManager;
import com.galvivel.www.widgets.KbView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class ChenMiAty extends BaseActivity<AtyChenMiBinding> {
    /**
     * Digits entered so far, 0 to 4 characters; onInput never lets it grow past 4.
     */
    private String pwd = "";

    @Override
    protected int getActivityLayoutId() {
        return R.layout.aty_chen_mi;
    }
    @Override
    public void initViews() {
        mBaseActivityBindings.topBar.setTitle("");

    }
    @Override
    public void initListeners() {
        bindingView.setHandlers(this);
        bindingView.kbView.setOnInputListener(new KbView.OnInputListener() {
            @Override
            public void onInput(String digit) {
                // Once four digits are held, further presses add nothing but still re-run the
                // check below, because the length stays 4.
                if (pwd.length()<4){
                    pwd = pwd + digit;
                }
                refreshPwd();
                if (pwd.length()==4){
                    apiCheck();
                }
            }

            @Override
            public void onDelete() {
                // Delete on an empty entry does nothing.
                if (pwd.length() > 0) {
                    pwd = pwd.substring(0, pwd.length() - 1);
                }
                refreshPwd();
            }
        });
    }

    @Override
    public void initDatas() {

    }
    /**
     * The password is kept by the server only, so it is checked there the way TeenPwdAty checks the
     * current password: a change to the same password that the server accepts only with the right one.
     */
    private void apiCheck() {
        ShowPg();
        Map<String, Object> param = new HashMap<>();
        param.put("uuid", uuid());
        param.put("oldPassword", pwd);
        param.put("password", pwd);
        param.put("secPassword", pwd);
        RetrofitRequestManager.getInstance().getRetrofit().create(ApiService.class).userAddictionChange(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse<Object> value) {
                // The indicator is hidden before the status is read. A null response leaves the
                // screen unchanged, and transport errors are shown through toastError.
                DismissPg();
                if (value != null) {
                    if (value.getStatus() == 200) {
                        // The caller receives 10086 as the result code only on a 200 response.
                        setResult(10086);
                        finish();
                    } else {
                        toastShort(value.getMessage());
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
     * Splits pwd into one character per box and blanks the rest. For pwd "372" the boxes show 3,
     * 7, 2 and an empty fourth. All four boxes are rewritten each time, so a deletion clears the
     * freed box.
     */
    private void refreshPwd() {
        String pwd1 = "";
        String pwd2 = "";
        String pwd3 = "";
        String pwd4 = "";
        switch (pwd.length()) {
            case 0:
                break;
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

    /**
     * Layout handler that only shows a toast.
     */
    public void forget(View view) {
        toastShort("忘记密码");
    }
}
