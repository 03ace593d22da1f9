/*
 * Exposes the ToggleButton of R.layout.aty_message_setting and holds a MessageSettingAty handler.
 * Every static inflate and bind method ends in ViewDataBinding.inflateInternal or bind with that
 * layout id. Those calls build the concrete subclass, which hands the switch to the protected
 * constructor. Storing the handler is left to the subclass's setHandlers.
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

public abstract class AtyMessageSettingBinding extends ViewDataBinding {
    /**
     * Set once in the constructor. Its type is the app's own ToggleButton widget, not
     * android.widget.ToggleButton.
     */
    @NonNull
    public final com.galvivel.www.widgets.ToggleButton tbSwitch;

    /**
     * getHandlers returns this field. It stays null until setHandlers stores a value.
     */
    @Bindable
    protected com.galvivel.www.modular.nav4.activity.MessageSettingAty mHandlers;

    /**
     * _localFieldCount is the number of observable fields ViewDataBinding tracks for this binding.
     */
    protected AtyMessageSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, com.galvivel.www.widgets.ToggleButton tbSwitch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tbSwitch = tbSwitch;
    }

    public abstract void setHandlers(@Nullable com.galvivel.www.modular.nav4.activity.MessageSettingAty handlers);

    @Nullable
    public com.galvivel.www.modular.nav4.activity.MessageSettingAty getHandlers() {
        return mHandlers;
    }

    @NonNull
    public static AtyMessageSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, which may be null when none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AtyMessageSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Attaches the inflated layout to root only when attachToRoot is true.
        return ViewDataBinding.<AtyMessageSettingBinding>inflateInternal(inflater, R.layout.aty_message_setting, root, attachToRoot, component);
    }

    @NonNull
    public static AtyMessageSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AtyMessageSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the returned root is unattached.
        return ViewDataBinding.<AtyMessageSettingBinding>inflateInternal(inflater, R.layout.aty_message_setting, null, false, component);
    }

    public static AtyMessageSettingBinding bind(@NonNull View view) {
        // Only valid for a view inflated from aty_message_setting.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AtyMessageSettingBinding bind(@NonNull View view, @Nullable Object component) {
        return (AtyMessageSettingBinding) bind(component, view, R.layout.aty_message_setting);
    }
}
