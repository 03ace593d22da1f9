package com.galvivel.www.modular.nav5.activity;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galvivel.www.R;
import com.galvivel.www.base.BaseActivity;
import com.galvivel.www.databinding.AtyAboutBinding;
import com.galvivel.www.utils.StringUtils;

/**
 * 关于界面
 */
public class AboutAty extends BaseActivity<AtyAboutBinding> {

    @Override
    public void initViews() {
        mBaseActivityBindings.topBar.setTitle("关于云帆");
    }

    @Override
    public void initListeners() {
        bindingView.setHandlers(this);
    }

    @Override
    public void initDatas() {

        String verName = "1.0.0";

        if (!StringUtils.isNullOrEmpty(verName)){
            bindingView.tvVersion.setText("版本号：" + verName);
        }

    }

    /**
     * 打开用户协议
     */
    public void ll1(View view){
        ARouter.getInstance().build("/aty/webview").withString("url","https://web.company.example/app/yonghu.html").withString("title","用户协议").withBoolean("haveTopBar",true).navigation();
    }

    /**
     * 打开隐私政策
     */
    public void ll2(View view){
        ARouter.getInstance().build("/aty/webview").withString("url","https://web.company.example/app/yinsi.html").withString("title","隐私政策").withBoolean("haveTopBar",true).navigation();
    }

    //文字页面
    public void ll3(View view){
        jumpActivity("/aty/text");
    }

    /**
     * 知识版权声明
     */
    public void ll4(View view){
        ARouter.getInstance().build("/aty/webview").withString("url","知识版权声明").withString("title","知识版权声明").withBoolean("haveTopBar",true).navigation();
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.aty_about;
    }

    public void ll5(View view){}
}
