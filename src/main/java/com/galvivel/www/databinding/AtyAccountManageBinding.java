/*
 * Typed binding for the aty_account_manage layout: it exposes the tvPhone view and the
 * AccountManageAty handlers variable, and leaves setHandlers to a concrete subclass that wires the
 * row listeners. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.aty_account_manage, and the bind overloads attach to a tree already inflated from that
 * layout; the overloads without a component use DataBindingUtil's default.
 */
package com.galvivel.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvivel.www.R;

public abstract class AtyAccountManageBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvPhone;

    /**
     * Read by getHandlers and written only through the subclass's setHandlers, which also reports
     * the change so the Bindable mark takes effect.
     */
    @Bindable
    protected com.galvivel.www.modular.nav5.activity.AccountManageAty mHandlers;

    protected AtyAccountManageBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvPhone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvPhone = tvPhone;
    }

    public abstract void setHandlers(@Nullable com.galvivel.www.modular.nav5.activity.AccountManageAty handlers);

    @Nullable
    public com.galvivel.www.modular.nav5.activity.AccountManageAty getHandlers() {
        return mHandlers;
    }

    @NonNull
    public static AtyAccountManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated root to root; false only borrows root's layout
        // params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AtyAccountManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AtyAccountManageBinding>inflateInternal(inflater, R.layout.aty_account_manage, root, attachToRoot, component);
    }

    @NonNull
    public static AtyAccountManageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AtyAccountManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent here, so the caller must add the returned root to a view group itself.
        return ViewDataBinding.<AtyAccountManageBinding>inflateInternal(inflater, R.layout.aty_account_manage, null, false, component);
    }

    public static AtyAccountManageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AtyAccountManageBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is to this class, so the view must come from aty_account_manage.
        return (AtyAccountManageBinding) bind(component, view, R.layout.aty_account_manage);
    }
}
