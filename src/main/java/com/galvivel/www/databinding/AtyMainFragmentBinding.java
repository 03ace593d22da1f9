/*
 * Exposes the views of R.layout.aty_main_fragment as public fields (five LinearLayouts, five
 * ImageViews and four TextViews) along with a MainFragmentAty handler that the layout binds to.
 * Every static inflate and bind method ends in ViewDataBinding.inflateInternal or bind with that
 * layout id. Those calls create the concrete subclass, which hands the found views to the
 * protected constructor. Reading the views and the handler happens here. setHandlers and all click
 * wiring are left to the subclass.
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
import com.galvivel.www.modular.MainFragmentAty;

public abstract class AtyMainFragmentBinding extends ViewDataBinding {
    /**
     * Each view field is assigned once in the constructor and never replaced, so callers may keep
     * references for as long as the binding lives.
     */
    @NonNull
    public final android.widget.ImageView ivTab1;

    @NonNull
    public final android.widget.ImageView ivTab2;

    @NonNull
    public final android.widget.ImageView ivTab3;

    @NonNull
    public final android.widget.ImageView ivTab4;

    @NonNull
    public final android.widget.ImageView ivTab5;

    @NonNull
    public final android.widget.LinearLayout llTab1;

    @NonNull
    public final android.widget.LinearLayout llTab2;

    @NonNull
    public final android.widget.LinearLayout llTab3;

    @NonNull
    public final android.widget.LinearLayout llTab4;

    @NonNull
    public final android.widget.LinearLayout llTab5;

    @NonNull
    public final android.widget.TextView tvTab1;

    @NonNull
    public final android.widget.TextView tvTab2;

    @NonNull
    public final android.widget.TextView tvTab4;

    @NonNull
    public final android.widget.TextView tvTab5;

    @Bindable
    protected MainFragmentAty mHandlers;

    /**
     * The view arguments map to the fields by position, so their order must match the subclass's
     * casts. _localFieldCount tells ViewDataBinding how many observable fields to track.
     */
    protected AtyMainFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView ivTab1,
            android.widget.ImageView ivTab2,
            android.widget.ImageView ivTab3,
            android.widget.ImageView ivTab4,
            android.widget.ImageView ivTab5,
            android.widget.LinearLayout llTab1,
            android.widget.LinearLayout llTab2,
            android.widget.LinearLayout llTab3,
            android.widget.LinearLayout llTab4,
            android.widget.LinearLayout llTab5,
            android.widget.TextView tvTab1,
            android.widget.TextView tvTab2,
            android.widget.TextView tvTab4,
            android.widget.TextView tvTab5) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivTab1 = ivTab1;
        this.ivTab2 = ivTab2;
        this.ivTab3 = ivTab3;
        this.ivTab4 = ivTab4;
        this.ivTab5 = ivTab5;
        this.llTab1 = llTab1;
        this.llTab2 = llTab2;
        this.llTab3 = llTab3;
        this.llTab4 = llTab4;
        this.llTab5 = llTab5;
        this.tvTab1 = tvTab1;
        this.tvTab2 = tvTab2;
        this.tvTab4 = tvTab4;
        this.tvTab5 = tvTab5;
    }

    /**
     * Null is accepted. The subclass decides what replacing the handler does to the views.
     */
    public abstract void setHandlers(@Nullable MainFragmentAty handlers);

    @Nullable
    public MainFragmentAty getHandlers() {
        return mHandlers;
    }

    @NonNull
    public static AtyMainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, which may be null when none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AtyMainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout, attaching it to root only when attachToRoot is
        // true, and returns the binding built for the new views.
        return ViewDataBinding.<AtyMainFragmentBinding>inflateInternal(inflater, R.layout.aty_main_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static AtyMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AtyMainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the inflated root stays detached and gets no layout params from a
        // parent.
        return ViewDataBinding.<AtyMainFragmentBinding>inflateInternal(inflater, R.layout.aty_main_fragment, null, false, component);
    }

    public static AtyMainFragmentBinding bind(@NonNull View view) {
        // The view must already be inflated from aty_main_fragment, since the result is cast to
        // this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AtyMainFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (AtyMainFragmentBinding)bind(component, view, R.layout.aty_main_fragment);
    }
}
