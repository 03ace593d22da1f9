/*
 * Declares the binding type for the aty_setting layout. It exposes the root RelativeLayout and two
 * text views, and keeps a bindable SettingAty as its handlers variable. The static inflate and
 * bind methods create instances through ViewDataBinding: the overloads without a component pass
 * the default component to the deprecated ones, which do the work. Subclasses must implement
 * setHandlers.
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

public abstract class AtySettingBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout rlLayout;
    @NonNull
    public final android.widget.TextView tvCache;
    @NonNull
    public final android.widget.TextView tvLogin;

    @Bindable
    protected com.galvivel.www.modular.nav5.activity.SettingAty mHandlers;

    /**
     * The three views are fixed at construction and never reassigned; _localFieldCount is the
     * number of observable fields the binding tracks.
     */
    protected AtySettingBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.RelativeLayout rlLayout, android.widget.TextView tvCache, android.widget.TextView tvLogin) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlLayout = rlLayout;
        this.tvCache = tvCache;
        this.tvLogin = tvLogin;
    }

    public abstract void setHandlers(@Nullable com.galvivel.www.modular.nav5.activity.SettingAty handlers);

    @Nullable
    public com.galvivel.www.modular.nav5.activity.SettingAty getHandlers() {
        return mHandlers;
    }

    @NonNull
    public static AtySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component so callers do not need to supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AtySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates aty_setting under root, attaching it only when attachToRoot is true.
        return ViewDataBinding.<AtySettingBinding>inflateInternal(inflater, R.layout.aty_setting, root, attachToRoot, component);
    }

    @NonNull
    public static AtySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AtySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the inflated view is returned unattached.
        return ViewDataBinding.<AtySettingBinding>inflateInternal(inflater, R.layout.aty_setting, null, false, component);
    }

    public static AtySettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AtySettingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of an inflated aty_setting layout, since bind is
        // given that layout id.
        return (AtySettingBinding) bind(component, view, R.layout.aty_setting);
    }
}
