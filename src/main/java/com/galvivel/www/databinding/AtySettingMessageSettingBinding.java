/*
 * Declares the binding type for the aty_setting_message_setting layout. It exposes two
 * ToggleButton views, tb1 and tb2, and a bindable SettingMessageSettingAty as its handlers
 * variable. The static inflate and bind methods build instances through ViewDataBinding; the
 * overloads without a component supply the default one and delegate to the deprecated overloads.
 * Subclasses implement setHandlers.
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

public abstract class AtySettingMessageSettingBinding extends ViewDataBinding {
    @NonNull
    public final com.galvivel.www.widgets.ToggleButton tb1;
    @NonNull
    public final com.galvivel.www.widgets.ToggleButton tb2;

    @Bindable
    protected com.galvivel.www.modular.nav5.activity.SettingMessageSettingAty mHandlers;

    /**
     * tb1 and tb2 are final, so each binding keeps the same two toggles for its whole life.
     */
    protected AtySettingMessageSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, com.galvivel.www.widgets.ToggleButton tb1, com.galvivel.www.widgets.ToggleButton tb2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tb1 = tb1;
        this.tb2 = tb2;
    }

    public abstract void setHandlers(@Nullable com.galvivel.www.modular.nav5.activity.SettingMessageSettingAty handlers);

    @Nullable
    public com.galvivel.www.modular.nav5.activity.SettingMessageSettingAty getHandlers() {
        return mHandlers;
    }

    @NonNull
    public static AtySettingMessageSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AtySettingMessageSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates aty_setting_message_setting under root, attaching it only when attachToRoot is
        // true.
        return ViewDataBinding.<AtySettingMessageSettingBinding>inflateInternal(inflater, R.layout.aty_setting_message_setting, root, attachToRoot, component);
    }

    @NonNull
    public static AtySettingMessageSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AtySettingMessageSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent and false, so the returned view is not attached anywhere.
        return ViewDataBinding.<AtySettingMessageSettingBinding>inflateInternal(inflater, R.layout.aty_setting_message_setting, null, false, component);
    }

    public static AtySettingMessageSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AtySettingMessageSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of an inflated aty_setting_message_setting layout,
        // since bind is given that layout id.
        return (AtySettingMessageSettingBinding) bind(component, view, R.layout.aty_setting_message_setting);
    }
}
