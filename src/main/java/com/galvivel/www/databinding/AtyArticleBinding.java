/*
 * Gives typed access to the views of the aty_article layout and to its bindable handlers variable,
 * an ArticleAty. The inflate and bind factories pass the layout id to ViewDataBinding, whose
 * mappers (DataBinderMapperImpl) build the concrete subclass for that layout. That subclass's
 * constructor passes each view it found in the inflated tree to this constructor, and the subclass
 * also implements setHandlers. Callers therefore use inflate or bind rather than a constructor,
 * and then call setHandlers.
 */
package com.galvivel.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvivel.www.R;
import com.galvivel.www.modular.nav1.activity.ArticleAty;

public abstract class AtyArticleBinding extends ViewDataBinding {
    /**
     * Protected so that the concrete subclass can store the value in its setHandlers; getHandlers
     * only reads it back and returns null until a handler has been set.
     */
    @Bindable
    protected ArticleAty mHandlers;
    @NonNull
    public final RecyclerView atRV;
    @NonNull
    public final EditText etComment;
    @NonNull
    public final View hideKbView;
    @NonNull
    public final ImageView ivCollect;
    @NonNull
    public final ImageView ivLike;
    @NonNull
    public final ImageView ivShare;
    @NonNull
    public final ImageView ivZan;
    @NonNull
    public final LinearLayout llSanlian;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout rlRootView;
    @NonNull
    public final TextView tvCollect;
    @NonNull
    public final TextView tvFabu;
    @NonNull
    public final TextView tvLike;
    @NonNull
    public final TextView tvShare;
    @NonNull
    public final TextView tvZan;
    /**
     * The views arrive already looked up in the inflated tree and are kept in final fields.
     * _localFieldCount goes to ViewDataBinding, which sizes its table of observed local fields
     * from it.
     */
    protected AtyArticleBinding(Object _bindingComponent, View _root, int _localFieldCount,
        @NonNull RecyclerView atRV, @NonNull EditText etComment, @NonNull View hideKbView,
        @NonNull ImageView ivCollect, @NonNull ImageView ivLike, @NonNull ImageView ivShare,
        @NonNull ImageView ivZan, @NonNull LinearLayout llSanlian, @NonNull RecyclerView recyclerView,
        @NonNull RelativeLayout rlRootView, @NonNull TextView tvCollect, @NonNull TextView tvFabu,
        @NonNull TextView tvLike, @NonNull TextView tvShare, @NonNull TextView tvZan) {
        super(_bindingComponent, _root, _localFieldCount);
        this.atRV = atRV;
        this.etComment = etComment;
        this.hideKbView = hideKbView;
        this.ivCollect = ivCollect;
        this.ivLike = ivLike;
        this.ivShare = ivShare;
        this.ivZan = ivZan;
        this.llSanlian = llSanlian;
        this.recyclerView = recyclerView;
        this.rlRootView = rlRootView;
        this.tvCollect = tvCollect;
        this.tvFabu = tvFabu;
        this.tvLike = tvLike;
        this.tvShare = tvShare;
        this.tvZan = tvZan;
    }
    public abstract void setHandlers(@Nullable ArticleAty Handlers);
    @Nullable
    public ArticleAty getHandlers() {
        return mHandlers;
    }
    @NonNull
    public static AtyArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component. DataBindingComponent declares no members in
        // this app, so the component supplies no instance adapters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AtyArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, a non-null root only supplies layout params for the inflated
        // root view and the view is not added to it; with true, the tree is attached to root.
        return ViewDataBinding.<AtyArticleBinding>inflateInternal(inflater, R.layout.aty_article, root, attachToRoot, component);
    }
    @NonNull
    public static AtyArticleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AtyArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the layout_* attributes on the layout's root element are not applied, so
        // the caller has to attach the view and set its params.
        return ViewDataBinding.<AtyArticleBinding>inflateInternal(inflater, R.layout.aty_article, null, false, component);
    }
    /**
     * Binds a view tree that was already inflated from aty_article.
     */
    public static AtyArticleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AtyArticleBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is to this type, so a view from another layout cannot yield an
        // AtyArticleBinding.
        return (AtyArticleBinding)bind(component, view, R.layout.aty_article);
    }
}
