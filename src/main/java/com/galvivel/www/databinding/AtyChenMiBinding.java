/*
 * Typed handle on layout aty_chen_mi. It exposes a KbView and four TextViews as final fields and
 * holds one bindable handlers object of type ChenMiAty. A concrete subclass passes the located
 * views to the protected constructor and implements setHandlers, while getHandlers reads the
 * shared protected field. The static inflate overloads build the tree from the layout, and bind
 * wraps a view already inflated from it. The overloads without a component substitute
 * DataBindingUtil's default component and delegate to the deprecated ones.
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

public abstract class AtyChenMiBinding extends ViewDataBinding {
    @NonNull
    public final com.galvivel.www.widgets.KbView kbView;
    @NonNull
    public final android.widget.TextView tv1;
    @NonNull
    public final android.widget.TextView tv2;
    @NonNull
    public final android.widget.TextView tv3;
    @NonNull
    public final android.widget.TextView tv4;

    /**
     * May be null; it is set only through setHandlers in a subclass.
     */
    @Bindable
    protected com.galvivel.www.modular.nav5.activity.ChenMiAty mHandlers;

    /**
     * _localFieldCount is handed to ViewDataBinding unchanged, and the views are stored exactly as
     * given.
     */
    protected AtyChenMiBinding(Object _bindingComponent, View _root, int _localFieldCount, com.galvivel.www.widgets.KbView kbView, android.widget.TextView tv1, android.widget.TextView tv2, android.widget.TextView tv3, android.widget.TextView tv4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.kbView = kbView;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
    }

    public abstract void setHandlers(@Nullable com.galvivel.www.modular.nav5.activity.ChenMiAty handlers);

    @Nullable
    public com.galvivel.www.modular.nav5.activity.ChenMiAty getHandlers() {
        return mHandlers;
    }

    @NonNull
    public static AtyChenMiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component and forwards to the overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AtyChenMiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the new tree is added to root; the binding is returned either
        // way.
        return ViewDataBinding.<AtyChenMiBinding>inflateInternal(inflater, R.layout.aty_chen_mi, root, attachToRoot, component);
    }

    @NonNull
    public static AtyChenMiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AtyChenMiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AtyChenMiBinding>inflateInternal(inflater, R.layout.aty_chen_mi, null, false, component);
    }

    public static AtyChenMiBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AtyChenMiBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from aty_chen_mi.
        return (AtyChenMiBinding) bind(component, view, R.layout.aty_chen_mi);
    }
}
