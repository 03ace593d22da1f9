package com.galvivel.www.modular.nav5.activity;

import android.view.View;

import com.galvivel.www.R;
import com.galvivel.www.base.BaseActivity;
import com.galvivel.www.databinding.AtyChenMiBinding;
import com.galvivel.www.widgets.KbView;

public class ChenMiAty extends BaseActivity<AtyChenMiBinding> {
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
        ((AtyChenMiBinding) bindingView).kbView.setOnInputListener(new KbView.OnInputListener() {
            @Override
            public void onInput(String digit) {
                if (pwd.length()<4){
                    pwd = pwd + digit;
                }
                refreshPwd();
                if (pwd.length()==4){
                    setResult(10086);
                    finish();
                }
            }

            @Override
            public void onDelete() {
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
        ((AtyChenMiBinding) bindingView).tv1.setText(pwd1);
        ((AtyChenMiBinding) bindingView).tv2.setText(pwd2);
        ((AtyChenMiBinding) bindingView).tv3.setText(pwd3);
        ((AtyChenMiBinding) bindingView).tv4.setText(pwd4);
    }

    public void forget(View view) {
        toastShort("忘记密码");
    }
}
