/*
 * Exposes the three ToggleButton widgets of the aty_private_setting layout as final fields tb1 to
 * tb3, and carries a bindable PrivateSettingAty handlers variable. Static inflate and bind
 * factories produce an instance from R.layout.aty_private_setting, the shorter inflate overloads
 * passing the default binding component to the deprecated ones that accept it explicitly. The
 * subclass hands the three views to the constructor and decides what setHandlers does beyond
 * storing the value.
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

public abstract class AtyPrivateSettingBinding extends ViewDataBinding {
    @NonNull
    public final com.galvivel.www.widgets.ToggleButton tb1;
    @NonNull
    public final com.galvivel.www.widgets.ToggleButton tb2;
    @NonNull
    public final com.galvivel.www.widgets.ToggleButton tb3;

    /**
     * Null until setHandlers stores a value; getHandlers returns it as stored.
     */
    @Bindable
    protected com.galvivel.www.modular.nav5.activity.PrivateSettingAty mHandlers;

    /**
     * Each toggle is stored exactly as passed, and localFieldCount goes to the ViewDataBinding
     * constructor unchanged.
     */
    protected AtyPrivateSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, com.galvivel.www.widgets.ToggleButton tb1, com.galvivel.www.widgets.ToggleButton tb2, com.galvivel.www.widgets.ToggleButton tb3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tb1 = tb1;
        this.tb2 = tb2;
        this.tb3 = tb3;
    }

    public abstract void setHandlers(@Nullable com.galvivel.www.modular.nav5.activity.PrivateSettingAty handlers);

    @Nullable
    public com.galvivel.www.modular.nav5.activity.PrivateSettingAty getHandlers() {
        return mHandlers;
    }

    @NonNull
    public static AtyPrivateSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null when none has been registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AtyPrivateSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AtyPrivateSettingBinding>inflateInternal(inflater, R.layout.aty_private_setting, root, attachToRoot, component);
    }

    @NonNull
    public static AtyPrivateSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AtyPrivateSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false give a detached root that the caller must add to a
        // container.
        return ViewDataBinding.<AtyPrivateSettingBinding>inflateInternal(inflater, R.layout.aty_private_setting, null, false, component);
    }

    public static AtyPrivateSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AtyPrivateSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding for view under R.layout.aty_private_setting and casts it, so view
        // should be that layout's root.
        return (AtyPrivateSettingBinding) bind(component, view, R.layout.aty_private_setting);
    }
}
