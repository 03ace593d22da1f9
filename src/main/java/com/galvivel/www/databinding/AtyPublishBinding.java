/*
 * Exposes every identified view of the aty_publish layout as a public final field, five EditTexts,
 * seven ImageViews, six LinearLayouts, six RelativeLayouts, seven TextViews, a MyGridView and a
 * CircleProgressBar, together with a bindable PublishAty handlers variable. The constructor takes
 * all 33 views positionally and assigns each to the field of the same name, so the subclass must
 * pass them in exactly the parameter order. Static inflate and bind factories obtain an instance
 * from R.layout.aty_publish, the shorter inflate forms passing the default binding component on to
 * the deprecated ones that accept it explicitly.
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
import com.dinuscxj.progressbar.CircleProgressBar;
import com.galvivel.www.widgets.MyGridView;

import com.galvivel.www.R;

/**
 * Holds the views of R.layout.aty_publish and the handlers variable.
 */
public abstract class AtyPublishBinding extends ViewDataBinding {
    @NonNull
    public final EditText etArticleContent;
    @NonNull
    public final EditText etArticleTitle;
    @NonNull
    public final EditText etPic3;
    @NonNull
    public final EditText etVideoContent;
    @NonNull
    public final EditText etVideoTitle;
    /**
     * Typed as the app's MyGridView rather than a platform GridView, so the view in the layout
     * must be of that class for the subclass's cast to succeed.
     */
    @NonNull
    public final MyGridView gridView;
    @NonNull
    public final ImageView ivAddPic1;
    @NonNull
    public final ImageView ivAddPicCover;
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final ImageView ivDeleteCover;
    @NonNull
    public final ImageView ivPic1;
    @NonNull
    public final ImageView ivPicCover;
    @NonNull
    public final ImageView ivVideoCover;
    @NonNull
    public final LinearLayout llPic1;
    @NonNull
    public final LinearLayout llPic3;
    @NonNull
    public final LinearLayout llVideo;
    @NonNull
    public final LinearLayout navLL1;
    @NonNull
    public final LinearLayout navLL2;
    @NonNull
    public final LinearLayout navLL3;
    @NonNull
    public final TextView navTv1;
    @NonNull
    public final TextView navTv2;
    @NonNull
    public final TextView navTv3;
    /**
     * Typed as CircleProgressBar from the com.dinuscxj.progressbar library, so the layout must
     * declare that widget under this id.
     */
    @NonNull
    public final CircleProgressBar progressBar;
    @NonNull
    public final RelativeLayout rlParent;
    @NonNull
    public final RelativeLayout rlPic1;
    @NonNull
    public final RelativeLayout rlPicCover;
    @NonNull
    public final RelativeLayout rlPickVideo;
    @NonNull
    public final RelativeLayout rlProgess;
    @NonNull
    public final RelativeLayout rlVideoCover;
    @NonNull
    public final TextView tvArticleTitle;
    @NonNull
    public final TextView tvPublish;
    @NonNull
    public final TextView tvVideoContent;
    @NonNull
    public final TextView tvVideoTitle;
    /**
     * Null until setHandlers stores a value; getHandlers returns it as stored.
     */
    @Bindable
    protected com.galvivel.www.modular.nav3.activity.PublishAty mHandlers;

    /**
     * Parameters follow the field order above. Many share a type, five EditTexts and seven
     * TextViews for example, so swapping two arguments still compiles but leaves each of those
     * fields pointing at the wrong view.
     */
    protected AtyPublishBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText etArticleContent
        , EditText etArticleTitle
        , EditText etPic3
        , EditText etVideoContent
        , EditText etVideoTitle
        , MyGridView gridView
        , ImageView ivAddPic1
        , ImageView ivAddPicCover
        , ImageView ivDelete
        , ImageView ivDeleteCover
        , ImageView ivPic1
        , ImageView ivPicCover
        , ImageView ivVideoCover
        , LinearLayout llPic1
        , LinearLayout llPic3
        , LinearLayout llVideo
        , LinearLayout navLL1
        , LinearLayout navLL2
        , LinearLayout navLL3
        , TextView navTv1
        , TextView navTv2
        , TextView navTv3
        , CircleProgressBar progressBar
        , RelativeLayout rlParent
        , RelativeLayout rlPic1
        , RelativeLayout rlPicCover
        , RelativeLayout rlPickVideo
        , RelativeLayout rlProgess
        , RelativeLayout rlVideoCover
        , TextView tvArticleTitle
        , TextView tvPublish
        , TextView tvVideoContent
        , TextView tvVideoTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etArticleContent = etArticleContent;
        this.etArticleTitle = etArticleTitle;
        this.etPic3 = etPic3;
        this.etVideoContent = etVideoContent;
        this.etVideoTitle = etVideoTitle;
        this.gridView = gridView;
        this.ivAddPic1 = ivAddPic1;
        this.ivAddPicCover = ivAddPicCover;
        this.ivDelete = ivDelete;
        this.ivDeleteCover = ivDeleteCover;
        this.ivPic1 = ivPic1;
        this.ivPicCover = ivPicCover;
        this.ivVideoCover = ivVideoCover;
        this.llPic1 = llPic1;
        this.llPic3 = llPic3;
        this.llVideo = llVideo;
        this.navLL1 = navLL1;
        this.navLL2 = navLL2;
        this.navLL3 = navLL3;
        this.navTv1 = navTv1;
        this.navTv2 = navTv2;
        this.navTv3 = navTv3;
        this.progressBar = progressBar;
        this.rlParent = rlParent;
        this.rlPic1 = rlPic1;
        this.rlPicCover = rlPicCover;
        this.rlPickVideo = rlPickVideo;
        this.rlProgess = rlProgess;
        this.rlVideoCover = rlVideoCover;
        this.tvArticleTitle = tvArticleTitle;
        this.tvPublish = tvPublish;
        this.tvVideoContent = tvVideoContent;
        this.tvVideoTitle = tvVideoTitle;
    }

    /**
     * Left abstract so the subclass decides whether setting the handler also marks bindings dirty
     * and requests a rebind.
     */
    public abstract void setHandlers(@Nullable com.galvivel.www.modular.nav3.activity.PublishAty handlers);

    @Nullable
    public com.galvivel.www.modular.nav3.activity.PublishAty getHandlers() {
        return mHandlers;
    }

    @NonNull
    public static AtyPublishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null when none has been registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AtyPublishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout params and the caller must add the
        // returned view itself.
        return ViewDataBinding.<AtyPublishBinding>inflateInternal(inflater, R.layout.aty_publish, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AtyPublishBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AtyPublishBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and attachToRoot false give a detached root with no container layout
        // params.
        return ViewDataBinding.<AtyPublishBinding>inflateInternal(inflater, R.layout.aty_publish, null, false, bindingComponent);
    }
    public static AtyPublishBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AtyPublishBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Resolves the binding for view under R.layout.aty_publish and casts it, so view should be
        // the root of that layout.
        return (AtyPublishBinding) bind(bindingComponent, view, R.layout.aty_publish);
    }
}
