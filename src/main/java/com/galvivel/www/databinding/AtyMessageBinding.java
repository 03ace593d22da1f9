/*
 * Exposes the RecyclerView and root RelativeLayout of R.layout.aty_message, plus a MessageAty
 * handler field. All static inflate and bind methods end in ViewDataBinding.inflateInternal or
 * bind with that layout id. Those calls build the concrete subclass, which passes the two views to
 * the protected constructor. Storing the handler is left to the subclass's setHandlers.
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

public abstract class AtyMessageBinding extends ViewDataBinding {
    /**
     * Both view fields are set once in the constructor and never replaced. rlRootView is the
     * layout's root view itself.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.RelativeLayout rlRootView;

    /**
     * getHandlers returns this field. It stays null until setHandlers stores a value.
     */
    @Bindable
    protected com.galvivel.www.modular.nav4.activity.MessageAty mHandlers;

    /**
     * _localFieldCount is the number of observable fields ViewDataBinding tracks for this binding.
     */
    protected AtyMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.RelativeLayout rlRootView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.rlRootView = rlRootView;
    }

    public abstract void setHandlers(@Nullable com.galvivel.www.modular.nav4.activity.MessageAty handlers);

    @Nullable
    public com.galvivel.www.modular.nav4.activity.MessageAty getHandlers() {
        return mHandlers;
    }

    @NonNull
    public static AtyMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, which may be null when none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AtyMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates aty_message and attaches it to root only when attachToRoot is true.
        return ViewDataBinding.<AtyMessageBinding>inflateInternal(inflater, R.layout.aty_message, root, attachToRoot, component);
    }

    @NonNull
    public static AtyMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AtyMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the returned root is unattached.
        return ViewDataBinding.<AtyMessageBinding>inflateInternal(inflater, R.layout.aty_message, null, false, component);
    }

    public static AtyMessageBinding bind(@NonNull View view) {
        // Only valid for a view inflated from aty_message.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AtyMessageBinding bind(@NonNull View view, @Nullable Object component) {
        return (AtyMessageBinding) bind(component, view, R.layout.aty_message);
    }
}
