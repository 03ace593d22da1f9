/*
 * Binds the fragment_4 layout to fourteen view references and one bindable Fragment4 handler.
 * Every inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.fragment_4. The overloads that take no component pass DataBindingUtil's default
 * component. A concrete subclass supplies setHandlers, and getHandlers only reads the protected
 * mHandlers field.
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

public abstract class Fragment4Binding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivHeader;
    @NonNull
    public final android.widget.ImageView ivRight;
    @NonNull
    public final android.widget.LinearLayout llLogin;
    @NonNull
    public final android.widget.RelativeLayout rl1;
    @NonNull
    public final android.widget.RelativeLayout rl2;
    @NonNull
    public final android.widget.RelativeLayout rl3;
    @NonNull
    public final android.widget.TextView tvAt;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvHUifu;
    @NonNull
    public final android.widget.TextView tvNext;
    @NonNull
    public final android.widget.TextView tvNum;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvZan;

    /**
     * Null until something assigns it, so getHandlers can return null.
     */
    @Bindable
    protected com.galvivel.www.modular.nav4.fragment.Fragment4 mHandlers;

    /**
     * The base class first records the binding component, root and local field count, then each
     * view is stored in the field of the same name. The compiler can't tell apart arguments of the
     * same type: swapping tvAt and tvContent here would still compile, and each name would
     * silently point at the other's view.
     */
    protected Fragment4Binding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivHeader, android.widget.ImageView ivRight, android.widget.LinearLayout llLogin, android.widget.RelativeLayout rl1, android.widget.RelativeLayout rl2, android.widget.RelativeLayout rl3, android.widget.TextView tvAt, android.widget.TextView tvContent, android.widget.TextView tvHUifu, android.widget.TextView tvNext, android.widget.TextView tvNum, android.widget.TextView tvTime, android.widget.TextView tvTitle, android.widget.TextView tvZan) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHeader = ivHeader;
        this.ivRight = ivRight;
        this.llLogin = llLogin;
        this.rl1 = rl1;
        this.rl2 = rl2;
        this.rl3 = rl3;
        this.tvAt = tvAt;
        this.tvContent = tvContent;
        this.tvHUifu = tvHUifu;
        this.tvNext = tvNext;
        this.tvNum = tvNum;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.tvZan = tvZan;
    }

    /**
     * Abstract, so the subclass decides how the handler is stored and passed to the layout. Null
     * is allowed by the annotation.
     */
    public abstract void setHandlers(@Nullable com.galvivel.www.modular.nav4.fragment.Fragment4 handlers);

    @Nullable
    public com.galvivel.www.modular.nav4.fragment.Fragment4 getHandlers() {
        return mHandlers;
    }

    @NonNull
    public static Fragment4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, with the default binding component. As with
        // LayoutInflater, attachToRoot true adds the inflated view to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static Fragment4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<Fragment4Binding>inflateInternal(inflater, R.layout.fragment_4, root, attachToRoot, component);
    }

    @NonNull
    public static Fragment4Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static Fragment4Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root view isn't attached and gets no layout params from
        // a parent.
        return ViewDataBinding.<Fragment4Binding>inflateInternal(inflater, R.layout.fragment_4, null, false, component);
    }

    public static Fragment4Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static Fragment4Binding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of a fragment_4 layout.
        return (Fragment4Binding) bind(component, view, R.layout.fragment_4);
    }
}
