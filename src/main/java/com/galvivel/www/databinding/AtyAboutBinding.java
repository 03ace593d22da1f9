/*
 * Typed binding for the aty_about layout: it holds the tvVersion view and the AboutAty handlers
 * variable, while a concrete subclass does the listener wiring. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.aty_about, and the bind overloads attach to a view
 * tree already inflated from that layout; the overloads without a component pass DataBindingUtil's
 * default.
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

public abstract class AtyAboutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvVersion;

    /**
     * Marked Bindable so notifyPropertyChanged can report it; only the subclass's setHandlers
     * writes it.
     */
    @Bindable
    protected com.galvivel.www.modular.nav5.activity.AboutAty mHandlers;

    protected AtyAboutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvVersion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvVersion = tvVersion;
    }

    public abstract void setHandlers(@Nullable com.galvivel.www.modular.nav5.activity.AboutAty handlers);

    @Nullable
    public com.galvivel.www.modular.nav5.activity.AboutAty getHandlers() {
        return mHandlers;
    }

    @NonNull
    public static AtyAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, a non-null root only supplies layout params for the inflated
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AtyAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AtyAboutBinding>inflateInternal(inflater, R.layout.aty_about, root, attachToRoot, component);
    }

    @NonNull
    public static AtyAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AtyAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the caller must add the returned root to a view group itself.
        return ViewDataBinding.<AtyAboutBinding>inflateInternal(inflater, R.layout.aty_about, null, false, component);
    }

    public static AtyAboutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AtyAboutBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the mapper which binding to build; the cast to this class fails for
        // a view of another layout.
        return (AtyAboutBinding) bind(component, view, R.layout.aty_about);
    }
}
