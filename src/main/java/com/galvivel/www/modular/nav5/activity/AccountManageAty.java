package com.galvivel.www.modular.nav5.activity;

import android.content.Intent;
import android.view.View;

import com.galvivel.www.R;
import com.galvivel.www.base.BaseActivity;
import com.galvivel.www.databinding.AtyAccountManageBinding;
import com.galvivel.www.utils.PhoneMaskUtils;

public class AccountManageAty extends BaseActivity<AtyAccountManageBinding> {
    @Override
    protected int getActivityLayoutId() {
        return R.layout.aty_account_manage;
    }

    @Override
    public void initViews() {
        mBaseActivityBindings.topBar.setTitle("账号管理");
    }

    @Override
    public void initListeners() {
        bindingView.setHandlers(this);
    }

    @Override
    public void initDatas() {
        bindingView.tvPhone.setText(PhoneMaskUtils.phone(phone()));
    }

    //修改手机号
    public void modifyPhone(View view){
        jumpActivity("/aty/change_phone1",this,10086);
    }

    //注销账号
    public void zhuxiao(View view){
        jumpActivity("/aty/logout",this,10086);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10086 && resultCode == 10086){
            setResult(10086);
            finish();
        }
    }
}
