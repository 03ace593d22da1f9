/*
 * Exposes the RecyclerView of R.layout.aty_my_article. The binding has no variables, so it has no
 * handler field or setter. Each static inflate and bind method ends in
 * ViewDataBinding.inflateInternal or bind with the layout id. Those calls build the concrete
 * subclass, which passes the RecyclerView to the protected constructor.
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
 * Base binding for R.layout.aty_my_article.
 */
public abstract class AtyMyArticleBinding extends ViewDataBinding {

    /**
     * Set once in the constructor and never replaced.
     */
    @NonNull
    public final RecyclerView recyclerView;

    protected AtyMyArticleBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView) {
        // _localFieldCount is the number of observable fields ViewDataBinding tracks for this
        // binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static AtyMyArticleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, which may be null when none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AtyMyArticleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Attaches the inflated layout to root only when attachToRoot is true.
        return ViewDataBinding.<AtyMyArticleBinding>inflateInternal(inflater, R.layout.aty_my_article, root, attachToRoot, component);
    }

    @NonNull
    public static AtyMyArticleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AtyMyArticleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so the inflated root is unattached.
        return ViewDataBinding.<AtyMyArticleBinding>inflateInternal(inflater, R.layout.aty_my_article, null, false, component);
    }

    public static AtyMyArticleBinding bind(@NonNull View view) {
        // Only valid for a view inflated from aty_my_article.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AtyMyArticleBinding bind(@NonNull View view, @Nullable Object component) {
        return (AtyMyArticleBinding) bind(component, view, R.layout.aty_my_article);
    }
}
