/*
 * Exposes the views of the aty_change_phone1 layout (a code field, a count text, a next text and a
 * phone text) and holds the ChangePhone1Aty that its click handlers call. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with that layout id, while bind wraps a view already
 * inflated from it. setHandlers is abstract, so the subclass decides how storing a handler
 * schedules a rebind; getHandlers reads the protected field.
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
import com.galvivel.www.modular.nav5.activity.ChangePhone1Aty;

public abstract class AtyChangePhone1Binding extends ViewDataBinding {

    @NonNull
    public final EditText etCode;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvNext;
    @NonNull
    public final TextView tvPhone;
    @Bindable
    protected ChangePhone1Aty mHandlers;

    protected AtyChangePhone1Binding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText etCode, TextView tvCount, TextView tvNext, TextView tvPhone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etCode = etCode;
        this.tvCount = tvCount;
        this.tvNext = tvNext;
        this.tvPhone = tvPhone;
    }

    public abstract void setHandlers(@Nullable ChangePhone1Aty handlers);

    @Nullable
    public ChangePhone1Aty getHandlers() {
        return mHandlers;
    }

    @NonNull
    public static AtyChangePhone1Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component and passes the parent and attach choice
        // through unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AtyChangePhone1Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AtyChangePhone1Binding>inflateInternal(inflater, R.layout.aty_change_phone1, root, attachToRoot, component);
    }

    @NonNull
    public static AtyChangePhone1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AtyChangePhone1Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent and attachToRoot false, the root comes back detached and the caller
        // must add getRoot() to a hierarchy.
        return ViewDataBinding.<AtyChangePhone1Binding>inflateInternal(inflater, R.layout.aty_change_phone1, null, false, component);
    }

    public static AtyChangePhone1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AtyChangePhone1Binding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view was inflated from aty_change_phone1, the layout id
        // passed to bind.
        return (AtyChangePhone1Binding)bind(component, view, R.layout.aty_change_phone1);
    }
}
