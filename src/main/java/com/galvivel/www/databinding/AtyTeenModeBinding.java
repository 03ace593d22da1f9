/*
 * Declares the six TextView fields and handler slot for the teen-mode layout, plus static entry
 * points that create its binding. The inflate overloads all end in inflateInternal with
 * R.layout.aty_teen_mode, and the forms without a component pass
 * DataBindingUtil.getDefaultComponent(). The bind overloads cast the base bind result. The
 * concrete subclass fills the fields and implements setHandlers.
 */
package com.galvivel.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvivel.www.R;
import com.galvivel.www.modular.nav5.activity.TeenModeAty;

/**
 * Base binding for R.layout.aty_teen_mode.
 */
public abstract class AtyTeenModeBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvChangePwd;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvLength;
    @NonNull
    public final TextView tvNext;
    @NonNull
    public final TextView tvOnOff;
    @NonNull
    public final TextView tvPeriod;
    @Bindable
    protected TeenModeAty mHandlers;

    /**
     * All six views are TextViews, so the compiler cannot catch a mix-up, and the subclass must
     * pass them in exactly this parameter order.
     */
    protected AtyTeenModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvChangePwd, TextView tvContent, TextView tvLength, TextView tvNext, TextView tvOnOff, TextView tvPeriod) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvChangePwd = tvChangePwd;
        this.tvContent = tvContent;
        this.tvLength = tvLength;
        this.tvNext = tvNext;
        this.tvOnOff = tvOnOff;
        this.tvPeriod = tvPeriod;
    }

    /**
     * The subclass stores the handler, marks the binding dirty and schedules a rebind so tvNext
     * and tvChangePwd get listeners for it.
     */
    public abstract void setHandlers(@Nullable TeenModeAty handlers);

    @Nullable
    public TeenModeAty getHandlers() {
        return mHandlers;
    }

    @NonNull
    public static AtyTeenModeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows LayoutInflater: true adds the inflated root to root, and false only
        // borrows root's layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AtyTeenModeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AtyTeenModeBinding>inflateInternal(inflater, R.layout.aty_teen_mode, root, attachToRoot, component);
    }

    @NonNull
    public static AtyTeenModeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AtyTeenModeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent and no attach, so the caller places the returned root view.
        return ViewDataBinding.<AtyTeenModeBinding>inflateInternal(inflater, R.layout.aty_teen_mode, null, false, component);
    }

    public static AtyTeenModeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AtyTeenModeBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from aty_teen_mode and casts the result to this type.
        return (AtyTeenModeBinding) bind(component, view, R.layout.aty_teen_mode);
    }
}
