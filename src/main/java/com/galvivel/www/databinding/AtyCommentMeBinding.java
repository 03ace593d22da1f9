/*
 * Gives typed access to the recyclerView and rlRootView of the aty_comment_me layout and carries a
 * CommentMeAty handler slot. Instances come only from the static inflate and bind methods. These
 * resolve the concrete binding for R.layout.aty_comment_me through the library's default component
 * unless a component is passed.
 */
package com.galvivel.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvivel.www.R;
import com.galvivel.www.modular.nav4.activity.CommentMeAty;

public abstract class AtyCommentMeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlRootView;

  /**
   * Stored by setHandlers, but no view in this layout reads it in the implementation, so changing
   * it triggers no rebind.
   */
  @Bindable
  protected CommentMeAty mHandlers;

  protected AtyCommentMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, RelativeLayout rlRootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.rlRootView = rlRootView;
  }

  public abstract void setHandlers(@Nullable CommentMeAty handlers);

  @Nullable
  public CommentMeAty getHandlers() {
    return mHandlers;
  }

  @NonNull
  public static AtyCommentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true the tree is added to root, and the
    // binding, not root, is still returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AtyCommentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AtyCommentMeBinding>inflateInternal(inflater, R.layout.aty_comment_me, root, attachToRoot, component);
  }

  @NonNull
  public static AtyCommentMeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must add binding.getRoot() to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AtyCommentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AtyCommentMeBinding>inflateInternal(inflater, R.layout.aty_comment_me, null, false, component);
  }

  public static AtyCommentMeBinding bind(@NonNull View view) {
    // Binds an existing root of aty_comment_me rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AtyCommentMeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when view came from aty_comment_me.
    return (AtyCommentMeBinding)bind(component, view, R.layout.aty_comment_me);
  }
}
