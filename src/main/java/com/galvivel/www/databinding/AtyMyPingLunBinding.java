/*
 * Exposes the single RecyclerView of the aty_my_ping_lun layout as a final field and provides
 * static factories to get an instance. The inflate overloads inflate R.layout.aty_my_ping_lun, the
 * shorter forms passing the default binding component to the deprecated ones that take it
 * explicitly, while bind wraps a root view already inflated from that layout. No binding variables
 * are declared.
 */
package com.galvivel.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvivel.www.R;

/**
 * Base binding for R.layout.aty_my_ping_lun.
 */
public abstract class AtyMyPingLunBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    protected AtyMyPingLunBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static AtyMyPingLunBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null when none has been registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AtyMyPingLunBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AtyMyPingLunBinding>inflateInternal(inflater, R.layout.aty_my_ping_lun, root, attachToRoot, component);
    }

    @NonNull
    public static AtyMyPingLunBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AtyMyPingLunBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent and attachToRoot false give a detached root that the caller must add to a
        // container.
        return ViewDataBinding.<AtyMyPingLunBinding>inflateInternal(inflater, R.layout.aty_my_ping_lun, null, false, component);
    }

    public static AtyMyPingLunBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AtyMyPingLunBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding for view under R.layout.aty_my_ping_lun and casts it, so view
        // should be that layout's root.
        return (AtyMyPingLunBinding) bind(component, view, R.layout.aty_my_ping_lun);
    }
}
