/*
 * Base for data-bound fragments: onCreateView inflates the layout id a subclass returns through
 * DataBindingUtil, keeps the binding in bindingView, then runs the subclass hooks initView,
 * setListener and initData in that order before handing back the binding's root. mActivity, set in
 * onAttach, is the one piece of state the forwarding helpers read.
 */
package com.galvivel.www.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

/**
 * Tab pages of MainFragmentAty. The user, toast, jump and progress helpers are those of the hosting
 * BaseActivity.
 */
public abstract class BaseFragment<SV extends ViewDataBinding> extends Fragment {

    protected SV bindingView;
    protected Activity mActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the fragment is attached to a context that is not an
        // Activity.
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself; the container only supplies layout params.
        bindingView = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        // The hooks run after bindingView is assigned, so each of them can already read its views.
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

    private BaseActivity<?> host() {
        // Throws ClassCastException when the host is not a BaseActivity, and mActivity is null
        // before onAttach.
        return (BaseActivity<?>) mActivity;
    }

    public String uuid() {
        return host().uuid();
    }

    public String token() {
        return host().token();
    }

    public String phone() {
        return host().phone();
    }

    public boolean manager() {
        return host().manager();
    }

    public String imei() {
        return host().imei();
    }

    protected void toastShort(String message) {
        host().toastShort(message);
    }

    protected void jumpActivity(String activity) {
        host().jumpActivity(activity);
    }

    protected void ShowPg() {
        host().ShowPg();
    }

    protected void DismissPg() {
        host().DismissPg();
    }
}
