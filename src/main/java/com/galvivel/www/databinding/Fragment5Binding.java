/*
 * Declares the binding type for the fragment_5 layout: it holds final references to nineteen views
 * and a bindable Fragment5 handler, and it leaves setHandlers to a subclass. Each inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.fragment_5, and bind ends in the base bind
 * with that same layout id. Every factory therefore returns a Fragment5Binding for this layout,
 * built with either the default component from DataBindingUtil or a given one.
 */
package com.galvivel.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvivel.www.R;

public abstract class Fragment5Binding extends ViewDataBinding {
    // fields
    @NonNull
    public final RelativeLayout contentR;
    /**
     * Every view field is final and is assigned once in the constructor, so the references stay
     * fixed for the life of the binding.
     */
    @NonNull
    public final LinearLayout dgf;
    @NonNull
    public final TextView dongtaiCount;
    @NonNull
    public final TextView fensiCount;
    @NonNull
    public final TextView guanzhuCount;
    @NonNull
    public final RelativeLayout jingang;
    @NonNull
    public final LinearLayout jingangqu;
    @NonNull
    public final LinearLayout jingangqu1;
    @NonNull
    public final RelativeLayout lianxikefu;
    @NonNull
    public final View line;
    @NonNull
    public final TextView name;
    @NonNull
    public final ImageView setting;
    @NonNull
    public final RelativeLayout tou;
    @NonNull
    public final ImageView touxiang;
    @NonNull
    public final ImageView tu1;
    @NonNull
    public final ImageView tu2;
    @NonNull
    public final ImageView tu3;
    @NonNull
    public final TextView userId;
    @NonNull
    public final RelativeLayout yijianfankui;
    // variables
    @Bindable
    protected com.galvivel.www.modular.nav5.fragment.Fragment5 mHandlers;

    /**
     * The subclass must pass views in exactly this parameter order; swapping two arguments of the
     * same type, such as tu1 and tu2, would still compile but would attach fields to the wrong
     * views.
     */
    protected Fragment5Binding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout contentR
        , LinearLayout dgf
        , TextView dongtaiCount
        , TextView fensiCount
        , TextView guanzhuCount
        , RelativeLayout jingang
        , LinearLayout jingangqu
        , LinearLayout jingangqu1
        , RelativeLayout lianxikefu
        , View line
        , TextView name
        , ImageView setting
        , RelativeLayout tou
        , ImageView touxiang
        , ImageView tu1
        , ImageView tu2
        , ImageView tu3
        , TextView userId
        , RelativeLayout yijianfankui
    ) {
        // The base class receives the count of observable fields that the subclass will track.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentR = contentR;
        this.dgf = dgf;
        this.dongtaiCount = dongtaiCount;
        this.fensiCount = fensiCount;
        this.guanzhuCount = guanzhuCount;
        this.jingang = jingang;
        this.jingangqu = jingangqu;
        this.jingangqu1 = jingangqu1;
        this.lianxikefu = lianxikefu;
        this.line = line;
        this.name = name;
        this.setting = setting;
        this.tou = tou;
        this.touxiang = touxiang;
        this.tu1 = tu1;
        this.tu2 = tu2;
        this.tu3 = tu3;
        this.userId = userId;
        this.yijianfankui = yijianfankui;
    }
    /**
     * The subclass stores the handler and schedules a rebind; until that happens, getHandlers
     * returns null.
     */
    public abstract void setHandlers(@Nullable com.galvivel.www.modular.nav5.fragment.Fragment5 Handlers);
    @Nullable
    public com.galvivel.www.modular.nav5.fragment.Fragment5 getHandlers() {
        return mHandlers;
    }

    @NonNull
    public static Fragment5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component that DataBindingUtil holds.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static Fragment5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When a root is given and attachToRoot is false, the root supplies layout parameters to
        // the inflated view without the view being added to it.
        return (Fragment5Binding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_5, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static Fragment5Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static Fragment5Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the returned view has no parent layout
        // parameters until it is added somewhere.
        return (Fragment5Binding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_5, null, false, bindingComponent);
    }
    @NonNull
    public static Fragment5Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static Fragment5Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view passed in must come from the fragment_5 layout, because the result is cast to
        // Fragment5Binding.
        return (Fragment5Binding)bind(bindingComponent, view, R.layout.fragment_5);
    }
}
