/*
 * Exposes the views of the aty_my_friend layout as typed final fields, four TextViews and two
 * RecyclerViews, and carries a bindable MyFriendAty handlers variable. Static inflate and bind
 * factories return an instance, either by inflating R.layout.aty_my_friend or by wrapping a root
 * view already inflated from it. The shorter inflate forms fill in the default binding component
 * and delegate to the deprecated forms that take one explicitly. The subclass supplies the views
 * through the constructor and implements setHandlers.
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
import androidx.recyclerview.widget.RecyclerView;

import com.galvivel.www.R;
import com.galvivel.www.modular.nav5.activity.MyFriendAty;

/**
 * Base binding for R.layout.aty_my_friend.
 */
public abstract class AtyMyFriendBinding extends ViewDataBinding {

    @NonNull
    public final TextView nav1false;
    @NonNull
    public final TextView nav1true;
    @NonNull
    public final TextView nav2false;
    @NonNull
    public final TextView nav2true;
    @NonNull
    public final RecyclerView recyclerView1;
    @NonNull
    public final RecyclerView recyclerView2;
    /**
     * Null until setHandlers is called; getHandlers returns it exactly as stored.
     */
    @Bindable
    protected MyFriendAty mHandlers;

    protected AtyMyFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView nav1false, TextView nav1true, TextView nav2false, TextView nav2true, RecyclerView recyclerView1, RecyclerView recyclerView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nav1false = nav1false;
        this.nav1true = nav1true;
        this.nav2false = nav2false;
        this.nav2true = nav2true;
        this.recyclerView1 = recyclerView1;
        this.recyclerView2 = recyclerView2;
    }

    /**
     * Set the handler through this method rather than the field, since the subclass uses it to
     * mark bindings dirty and schedule the rebind that attaches the click listeners.
     */
    public abstract void setHandlers(@Nullable MyFriendAty handlers);

    @Nullable
    public MyFriendAty getHandlers() {
        return mHandlers;
    }

    @NonNull
    public static AtyMyFriendBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null when none has been registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AtyMyFriendBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params and the caller must add the
        // returned view itself.
        return ViewDataBinding.<AtyMyFriendBinding>inflateInternal(inflater, R.layout.aty_my_friend, root, attachToRoot, component);
    }

    @NonNull
    public static AtyMyFriendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AtyMyFriendBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent and attachToRoot false give a detached root view with no container layout
        // params.
        return ViewDataBinding.<AtyMyFriendBinding>inflateInternal(inflater, R.layout.aty_my_friend, null, false, component);
    }

    public static AtyMyFriendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AtyMyFriendBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding for view under R.layout.aty_my_friend and casts it, so view should
        // be the root of that layout.
        return (AtyMyFriendBinding) bind(component, view, R.layout.aty_my_friend);
    }
}
