/*
 * Abstract typed holder for R.layout.aty_zan_me. It exposes the RecyclerView and the root
 * RelativeLayout as final fields and keeps a bindable ZanMeAty reference named handlers, whose
 * setter the subclass supplies. Every static inflate or bind overload ends in
 * ViewDataBinding.inflateInternal or bind with this layout id, and uses DataBindingUtil's default
 * component when the caller passes none.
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

public abstract class AtyZanMeBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.RelativeLayout rlRootView;

    /**
     * Written by the subclass's setHandlers and read back by getHandlers; it is null until
     * something sets it.
     */
    @Bindable
    protected com.galvivel.www.modular.nav4.activity.ZanMeAty mHandlers;

    /**
     * The two views arrive already found and cast by the subclass, so this constructor only stores
     * them.
     */
    protected AtyZanMeBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.RelativeLayout rlRootView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.rlRootView = rlRootView;
    }

    public abstract void setHandlers(@Nullable com.galvivel.www.modular.nav4.activity.ZanMeAty handlers);

    @Nullable
    public com.galvivel.www.modular.nav4.activity.ZanMeAty getHandlers() {
        return mHandlers;
    }

    @NonNull
    public static AtyZanMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default binding component so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AtyZanMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot go straight to the inflater; with attachToRoot true the inflated
        // view is added to root.
        return ViewDataBinding.<AtyZanMeBinding>inflateInternal(inflater, R.layout.aty_zan_me, root, attachToRoot, component);
    }

    @NonNull
    public static AtyZanMeBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the detached overload with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AtyZanMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach, so the caller must add the returned root
        // view to a hierarchy itself.
        return ViewDataBinding.<AtyZanMeBinding>inflateInternal(inflater, R.layout.aty_zan_me, null, false, component);
    }

    public static AtyZanMeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AtyZanMeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from aty_zan_me, the layout id passed to bind.
        return (AtyZanMeBinding) bind(component, view, R.layout.aty_zan_me);
    }
}
