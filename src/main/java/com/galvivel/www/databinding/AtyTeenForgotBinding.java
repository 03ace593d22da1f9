/*
 * Declares the view fields and handler slot for the teen-forgot layout, plus the static entry
 * points that create a binding for it. Every inflate overload ends in inflateInternal with
 * R.layout.aty_teen_forgot, and both bind overloads cast the base bind result for that layout. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent(). The concrete subclass
 * fills the fields through the protected constructor and implements setHandlers.
 */
package com.galvivel.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvivel.www.R;
import com.galvivel.www.modular.nav5.activity.TeenForgotAty;
import com.galvivel.www.widgets.KbView;

/**
 * Base binding for R.layout.aty_teen_forgot. mHandlers supplies the click targets getCode,
 * inputPwd and next.
 */
public abstract class AtyTeenForgotBinding extends ViewDataBinding {

    @NonNull
    public final EditText etCode;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final KbView kbView;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv2;
    @NonNull
    public final TextView tv3;
    @NonNull
    public final TextView tv4;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvNext;
    @Bindable
    protected TeenForgotAty mHandlers;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks, and the concrete
     * class passes 0. The views arrive already cast from the subclass's bindings array, so the
     * subclass must pass them in this parameter order. etCode and etPhone are both EditText and
     * would swap without a compile error.
     */
    protected AtyTeenForgotBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText etCode, EditText etPhone, KbView kbView, TextView tv1, TextView tv2, TextView tv3,
        TextView tv4, TextView tvCount, TextView tvNext) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etCode = etCode;
        this.etPhone = etPhone;
        this.kbView = kbView;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tvCount = tvCount;
        this.tvNext = tvNext;
    }

    /**
     * The subclass stores the handler, marks the binding dirty and requests a rebind so the three
     * click listeners are rebuilt.
     */
    public abstract void setHandlers(@Nullable TeenForgotAty handlers);

    @Nullable
    public TeenForgotAty getHandlers() {
        return mHandlers;
    }

    @NonNull
    public static AtyTeenForgotBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AtyTeenForgotBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AtyTeenForgotBinding>inflateInternal(inflater, R.layout.aty_teen_forgot, root, attachToRoot, component);
    }

    @NonNull
    public static AtyTeenForgotBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AtyTeenForgotBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<AtyTeenForgotBinding>inflateInternal(inflater, R.layout.aty_teen_forgot, null, false, component);
    }

    public static AtyTeenForgotBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AtyTeenForgotBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from aty_teen_forgot and casts the result to this type.
        return (AtyTeenForgotBinding) bind(component, view, R.layout.aty_teen_forgot);
    }
}
