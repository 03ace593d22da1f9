/*
 * Declares the typed view of the aty_logout layout with two public views, ivCheck and tvNext, and
 * a bindable LogoutAty handler whose setter the concrete subclass provides. The static inflate and
 * bind methods create or attach an instance for the aty_logout layout. They use DataBindingUtil's
 * default component when none is passed.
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

public abstract class AtyLogoutBinding extends ViewDataBinding {
    /**
     * Both view fields are assigned once in the constructor and never reassigned.
     */
    @NonNull
    public final android.widget.ImageView ivCheck;
    @NonNull
    public final android.widget.TextView tvNext;

    /**
     * Null until the subclass's setHandlers stores a handler; getHandlers returns it unchanged.
     */
    @Bindable
    protected com.galvivel.www.modular.nav5.activity.LogoutAty mHandlers;

    /**
     * The subclass passes ivCheck and tvNext from slots 1 and 3 of its bindings array; a third
     * clickable view in slot 2 is kept private there and has no field here.
     */
    protected AtyLogoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivCheck, android.widget.TextView tvNext) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCheck = ivCheck;
        this.tvNext = tvNext;
    }

    public abstract void setHandlers(@Nullable com.galvivel.www.modular.nav5.activity.LogoutAty handlers);

    @Nullable
    public com.galvivel.www.modular.nav5.activity.LogoutAty getHandlers() {
        return mHandlers;
    }

    @NonNull
    public static AtyLogoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; attachToRoot decides whether the result is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AtyLogoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AtyLogoutBinding>inflateInternal(inflater, R.layout.aty_logout, root, attachToRoot, component);
    }

    @NonNull
    public static AtyLogoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AtyLogoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment, so the caller places the returned root view.
        return ViewDataBinding.<AtyLogoutBinding>inflateInternal(inflater, R.layout.aty_logout, null, false, component);
    }

    public static AtyLogoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AtyLogoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view against the aty_logout layout id and casts the result.
        return (AtyLogoutBinding) bind(component, view, R.layout.aty_logout);
    }
}
