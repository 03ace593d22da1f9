package com.galvivel.www.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galvivel.www.modular.start.bean.UserDataInfo;
import com.galvivel.www.utils.SharedUtils;
import com.galvivel.www.utils.StringUtils;
import com.galvivel.www.utils.ToastUtils;
import com.galvivel.www.utils.Utils;
import com.galvivel.www.widgets.LoadingDialog;

import java.util.UUID;

public abstract class BaseFragment<SV extends ViewDataBinding> extends Fragment {

    protected SV bindingView;
    protected Activity mActivity;
    private LoadingDialog loadingDialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        bindingView = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        initView();
        setListener();
        initData();
        return bindingView.getRoot();
    }

    /**
     * 获取页面布局id
     */
    protected abstract int getLayoutId();

    /**
     * 初始化控件
     */
    protected abstract void initView();

    /**
     * 初始化监听
     */
    protected abstract void setListener();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    private UserDataInfo userDataInfo() {
        return new SharedUtils(mActivity).getObjectShare("UserDataInfo", UserDataInfo.class);
    }

    /**
     * 获取用户id
     */
    public String uuid() {
        UserDataInfo userDataInfo = userDataInfo();
        if (userDataInfo != null && !StringUtils.isNullOrEmpty(userDataInfo.getUuid())) {
            return userDataInfo.getUuid();
        }
        return "";
    }

    /**
     * 获取用户token
     */
    public String token() {
        UserDataInfo userDataInfo = userDataInfo();
        if (userDataInfo != null && !StringUtils.isNullOrEmpty(userDataInfo.getToken())) {
            return userDataInfo.getToken();
        }
        return "";
    }

    /**
     * 获取用户手机号码
     */
    public String phone() {
        UserDataInfo userDataInfo = userDataInfo();
        if (userDataInfo != null && !StringUtils.isNullOrEmpty(userDataInfo.getPhone())) {
            return userDataInfo.getPhone();
        }
        return "";
    }

    /**
     * 用户 effective 为 1 时返回 true
     */
    public boolean manager() {
        UserDataInfo userDataInfo = userDataInfo();
        return userDataInfo != null && userDataInfo.getEffective() == 1;
    }

    /**
     * 获取设备标识，文件中没有时生成UUID并保存
     */
    public String imei() {
        String phone = Utils.ReadTxtFile(Environment.getExternalStorageDirectory() + "/perfunuserdata.txt").trim();
        if (StringUtils.isNullOrEmpty(phone)) {
            UUID uuid = UUID.randomUUID();
            Utils.stringTxt(uuid.toString());
            phone = uuid.toString();
        }
        return phone;
    }

    protected void toastShort(String message) {
        ToastUtils.showShort(message);
    }

    /**
     * 页面跳转
     */
    protected void jumpActivity(String activity) {
        ARouter.getInstance().build(activity).navigation();
    }

    /**
     * 打开圆形进度条
     */
    protected void ShowPg() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(mActivity);
        }
        loadingDialog.show();
    }

    /**
     * 关闭圆形进度条
     */
    protected void DismissPg() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
