/*
 * Declares the typed view of the aty_launcher layout: the tvCount TextView and a bindable
 * LauncherAty handler that subclasses fill in through setHandlers. Static inflate and bind methods
 * create or attach an instance for that layout. The overloads without a component argument pass
 * DataBindingUtil's default component.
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
import com.galvivel.www.modular.start.activity.LauncherAty;

public abstract class AtyLauncherBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor from the view found in the layout, and never reassigned for
     * the life of the binding.
     */
    @NonNull
    public final android.widget.TextView tvCount;

    /**
     * Written only by the concrete setHandlers; getHandlers reads it directly, so it is null until
     * a handler has been set.
     */
    @Bindable
    protected LauncherAty mHandlers;

    protected AtyLauncherBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView tvCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCount = tvCount;
    }

    public abstract void setHandlers(@Nullable LauncherAty handlers);

    @Nullable
    public LauncherAty getHandlers() {
        return mHandlers;
    }

    @NonNull
    public static AtyLauncherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component; attachToRoot decides
        // whether the inflated layout is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AtyLauncherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AtyLauncherBinding>inflateInternal(inflater, R.layout.aty_launcher, root, attachToRoot, component);
    }

    @NonNull
    public static AtyLauncherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AtyLauncherBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching, so the caller must add the returned
        // root view to a hierarchy itself.
        return ViewDataBinding.<AtyLauncherBinding>inflateInternal(inflater, R.layout.aty_launcher, null, false, component);
    }

    public static AtyLauncherBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AtyLauncherBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view against the aty_launcher layout id and casts the result
        // to this type.
        return (AtyLauncherBinding)bind(component, view, R.layout.aty_launcher);
    }
}
