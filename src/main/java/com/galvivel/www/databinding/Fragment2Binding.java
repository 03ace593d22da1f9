/*
 * Abstract holder for fragment_2. It keeps twelve views as public final fields and a bindable
 * Fragment2 reference named handlers, whose setter the subclass implements. The constructor stores
 * the views in the order it receives them, and the subclass decides which mapped slot goes to
 * which parameter. The static factories all end in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_2, using DataBindingUtil's default component when the caller supplies none.
 */
package com.galvivel.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.blcodes.views.refresh.BounceLayout;

import com.galvivel.www.R;

/**
 * Holds the views of R.layout.fragment_2 and the handlers variable.
 */
public abstract class Fragment2Binding extends ViewDataBinding {
    @NonNull
    public final BounceLayout bounceLayout1;
    @NonNull
    public final LinearLayout dongtaiButton1;
    @NonNull
    public final LinearLayout dongtaiButton2;
    @NonNull
    public final FrameLayout flLayout1;
    @NonNull
    public final LinearLayout llLogin;
    @NonNull
    public final LinearLayout llNodata;
    @NonNull
    public final RecyclerView recyclerView1;
    @NonNull
    public final RecyclerView recyclerView2;
    @NonNull
    public final RecyclerView recyclerView3;
    @NonNull
    public final NestedScrollView refreshScrollView;
    @NonNull
    public final ImageView shuaxin1;
    @NonNull
    public final ImageView shuaxin2;
    /**
     * Written by the subclass's setHandlers, which also notifies property listeners, and read back
     * by getHandlers; it is null until set.
     */
    @Bindable
    protected com.galvivel.www.modular.nav2.fragment.Fragment2 mHandlers;

    /**
     * The parameters are in alphabetical order of field name. Four LinearLayouts, three
     * RecyclerViews and two ImageViews share types, so a swapped argument would compile but bind
     * the wrong view.
     */
    protected Fragment2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , BounceLayout bounceLayout1
        , LinearLayout dongtaiButton1
        , LinearLayout dongtaiButton2
        , FrameLayout flLayout1
        , LinearLayout llLogin
        , LinearLayout llNodata
        , RecyclerView recyclerView1
        , RecyclerView recyclerView2
        , RecyclerView recyclerView3
        , NestedScrollView refreshScrollView
        , ImageView shuaxin1
        , ImageView shuaxin2
    ) {
        // _localFieldCount goes to ViewDataBinding; the shown subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.bounceLayout1 = bounceLayout1;
        this.dongtaiButton1 = dongtaiButton1;
        this.dongtaiButton2 = dongtaiButton2;
        this.flLayout1 = flLayout1;
        this.llLogin = llLogin;
        this.llNodata = llNodata;
        this.recyclerView1 = recyclerView1;
        this.recyclerView2 = recyclerView2;
        this.recyclerView3 = recyclerView3;
        this.refreshScrollView = refreshScrollView;
        this.shuaxin1 = shuaxin1;
        this.shuaxin2 = shuaxin2;
    }

    /**
     * The concrete class stores the value in mHandlers, which is what getHandlers returns.
     */
    public abstract void setHandlers(@Nullable com.galvivel.www.modular.nav2.fragment.Fragment2 handlers);

    @Nullable
    public com.galvivel.www.modular.nav2.fragment.Fragment2 getHandlers() {
        return mHandlers;
    }

    @NonNull
    public static Fragment2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static Fragment2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The inflated root is added to root only when attachToRoot is true.
        return ViewDataBinding.<Fragment2Binding>inflateInternal(inflater, R.layout.fragment_2, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static Fragment2Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, using the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static Fragment2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and no attach; the caller must add the root view itself.
        return ViewDataBinding.<Fragment2Binding>inflateInternal(inflater, R.layout.fragment_2, null, false, bindingComponent);
    }
    public static Fragment2Binding bind(@NonNull View view) {
        // Wraps an existing view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static Fragment2Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only for a view inflated from fragment_2, the layout id passed to bind.
        return (Fragment2Binding) bind(bindingComponent, view, R.layout.fragment_2);
    }
}
