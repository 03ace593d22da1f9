/*
 * Exposes the views of the aty_bind_other_phone layout as public final fields and holds the
 * BindOtherPhoneAty whose methods the layout's click handlers call. Every static inflate overload
 * ends in ViewDataBinding.inflateInternal with that layout id, and the bind overloads wrap a view
 * already inflated from it. Either way the caller gets the concrete subclass typed as this class.
 * setHandlers is abstract, so the subclass decides how storing a handler schedules a rebind;
 * getHandlers only reads the protected field.
 */
package com.galvivel.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvivel.www.R;
import com.galvivel.www.modular.start.activity.BindOtherPhoneAty;

public abstract class AtyBindOtherPhoneBinding extends ViewDataBinding {

    @NonNull
    public final EditText etCode;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final ImageView ivCheck;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvNext;
    @Bindable
    protected BindOtherPhoneAty mHandlers;

    protected AtyBindOtherPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText etCode, EditText etPhone, ImageView ivCheck, TextView tvCount, TextView tvNext) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etCode = etCode;
        this.etPhone = etPhone;
        this.ivCheck = ivCheck;
        this.tvCount = tvCount;
        this.tvNext = tvNext;
    }

    public abstract void setHandlers(@Nullable BindOtherPhoneAty handlers);

    @Nullable
    public BindOtherPhoneAty getHandlers() {
        return mHandlers;
    }

    @NonNull
    public static AtyBindOtherPhoneBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component. The four-argument overload below is the
        // one that names the layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AtyBindOtherPhoneBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AtyBindOtherPhoneBinding>inflateInternal(inflater, R.layout.aty_bind_other_phone, root, attachToRoot, component);
    }

    @NonNull
    public static AtyBindOtherPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AtyBindOtherPhoneBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent and attachToRoot false, the returned root view has no parent, so the
        // caller must place getRoot() in a hierarchy itself.
        return ViewDataBinding.<AtyBindOtherPhoneBinding>inflateInternal(inflater, R.layout.aty_bind_other_phone, null, false, component);
    }

    public static AtyBindOtherPhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AtyBindOtherPhoneBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view was inflated from aty_bind_other_phone, the layout id
        // passed here.
        return (AtyBindOtherPhoneBinding)bind(component, view, R.layout.aty_bind_other_phone);
    }
}
