/*
 * Declares the web-view layout's binding: two view fields, tvText and webView, set by the
 * protected constructor, and static inflate and bind methods that all target R.layout.aty_webview.
 * It has no variables and no handler setter, so it only gives typed access to the two views. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent().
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

public abstract class AtyWebviewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvText;

    @NonNull
    public final android.webkit.WebView webView;

    /**
     * _localFieldCount comes from the concrete subclass, and the two views arrive already cast.
     */
    protected AtyWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView tvText,
            android.webkit.WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvText = tvText;
        this.webView = webView;
    }

    @NonNull
    public static AtyWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated root to root; false uses root only for layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AtyWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AtyWebviewBinding>inflateInternal(inflater, R.layout.aty_webview, root, attachToRoot, component);
    }

    @NonNull
    public static AtyWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AtyWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller must attach the returned root view.
        return ViewDataBinding.<AtyWebviewBinding>inflateInternal(inflater, R.layout.aty_webview, null, false, component);
    }

    public static AtyWebviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AtyWebviewBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from aty_webview and casts the result to this type.
        return (AtyWebviewBinding)bind(component, view, R.layout.aty_webview);
    }
}
