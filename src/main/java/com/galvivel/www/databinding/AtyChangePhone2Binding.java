/*
 * Exposes the views of the aty_change_phone2 layout (code and phone edit texts, plus count and
 * next texts) and holds the ChangePhone2Aty that its click handlers call. Every static inflate
 * overload ends in ViewDataBinding.inflateInternal with that layout id, and bind wraps a view
 * already inflated from it. setHandlers is abstract, so the subclass decides how storing a handler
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
import com.galvivel.www.modular.nav5.activity.ChangePhone2Aty;

public abstract class AtyChangePhone2Binding extends ViewDataBinding {

    @NonNull
    public final EditText etCode;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvNext;
    @Bindable
    protected ChangePhone2Aty mHandlers;

    protected AtyChangePhone2Binding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText etCode, EditText etPhone, TextView tvCount, TextView tvNext) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etCode = etCode;
        this.etPhone = etPhone;
        this.tvCount = tvCount;
        this.tvNext = tvNext;
    }

    public abstract void setHandlers(@Nullable ChangePhone2Aty handlers);

    @Nullable
    public ChangePhone2Aty getHandlers() {
        return mHandlers;
    }

    @NonNull
    public static AtyChangePhone2Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component. The four-argument overload is the one that
        // names the layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AtyChangePhone2Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AtyChangePhone2Binding>inflateInternal(inflater, R.layout.aty_change_phone2, root, attachToRoot, component);
    }

    @NonNull
    public static AtyChangePhone2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AtyChangePhone2Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent and attachToRoot false, the root comes back detached and the caller
        // must add getRoot() to a hierarchy.
        return ViewDataBinding.<AtyChangePhone2Binding>inflateInternal(inflater, R.layout.aty_change_phone2, null, false, component);
    }

    public static AtyChangePhone2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AtyChangePhone2Binding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view was inflated from aty_change_phone2, the layout id
        // passed to bind.
        return (AtyChangePhone2Binding)bind(component, view, R.layout.aty_change_phone2);
    }
}
