/*
 * Declares the typed view of the aty_login layout: two EditTexts, three ImageViews, four TextViews
 * and a bindable LoginAty handler. The concrete subclass supplies the views through the protected
 * constructor and implements setHandlers. The static inflate and bind methods create or attach an
 * instance for the aty_login layout, falling back to DataBindingUtil's default component when none
 * is passed.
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
import com.galvivel.www.modular.start.activity.LoginAty;

public abstract class AtyLoginBinding extends ViewDataBinding {
    /**
     * Unlike the other views, etCode and etPhone get no listener from executeBindings in the
     * subclass; these fields are the way to reach them directly.
     */
    @NonNull
    public final android.widget.EditText etCode;

    @NonNull
    public final android.widget.EditText etPhone;

    @NonNull
    public final android.widget.ImageView ivCheck;

    @NonNull
    public final android.widget.ImageView ivQq;

    @NonNull
    public final android.widget.ImageView ivWx;

    @NonNull
    public final android.widget.TextView tvCount;

    @NonNull
    public final android.widget.TextView tvLogin;

    @NonNull
    public final android.widget.TextView tvXieyi1;

    @NonNull
    public final android.widget.TextView tvXieyi2;

    /**
     * Stays null until setHandlers runs; getHandlers returns it as is.
     */
    @Bindable
    protected LoginAty mHandlers;

    /**
     * The argument order here must match the casts in the subclass constructor, which map each
     * parameter to a slot of the bindings array; swapping two views of the same type would still
     * compile but attach listeners to the wrong view.
     */
    protected AtyLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.EditText etCode,
            android.widget.EditText etPhone,
            android.widget.ImageView ivCheck,
            android.widget.ImageView ivQq,
            android.widget.ImageView ivWx,
            android.widget.TextView tvCount,
            android.widget.TextView tvLogin,
            android.widget.TextView tvXieyi1,
            android.widget.TextView tvXieyi2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etCode = etCode;
        this.etPhone = etPhone;
        this.ivCheck = ivCheck;
        this.ivQq = ivQq;
        this.ivWx = ivWx;
        this.tvCount = tvCount;
        this.tvLogin = tvLogin;
        this.tvXieyi1 = tvXieyi1;
        this.tvXieyi2 = tvXieyi2;
    }

    public abstract void setHandlers(@Nullable LoginAty handlers);

    @Nullable
    public LoginAty getHandlers() {
        return mHandlers;
    }

    @NonNull
    public static AtyLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; with attachToRoot true the inflated layout is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AtyLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AtyLoginBinding>inflateInternal(inflater, R.layout.aty_login, root, attachToRoot, component);
    }

    @NonNull
    public static AtyLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AtyLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and false, so the returned root is not attached anywhere.
        return ViewDataBinding.<AtyLoginBinding>inflateInternal(inflater, R.layout.aty_login, null, false, component);
    }

    public static AtyLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AtyLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view against the aty_login layout id and casts the result to
        // this type.
        return (AtyLoginBinding)bind(component, view, R.layout.aty_login);
    }
}
