/*
 * Exposes the views of the aty_comment_details layout as typed fields and holds the
 * CommentDetailsAty handler that the layout's click bindings call into. Callers get an instance
 * through one of the static inflate or bind methods. Each of these ends in the data binding
 * library picking the concrete binding for R.layout.aty_comment_details. Until setHandlers is
 * called with a handler, no click listener is attached to any view.
 */
package com.galvivel.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvivel.www.R;
import com.galvivel.www.modular.nav1.activity.CommentDetailsAty;

public abstract class AtyCommentDetailsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView atRV;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final View hideKbView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlRootView;

  @NonNull
  public final TextView tvFabu;

  /**
   * Handler read by executeBindings in the implementation. It stays null until setHandlers runs,
   * and while it is null no click listeners are attached.
   */
  @Bindable
  protected CommentDetailsAty mHandlers;

  protected AtyCommentDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView atRV, EditText etComment, View hideKbView, RecyclerView recyclerView,
      RelativeLayout rlRootView, TextView tvFabu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.atRV = atRV;
    this.etComment = etComment;
    this.hideKbView = hideKbView;
    this.recyclerView = recyclerView;
    this.rlRootView = rlRootView;
    this.tvFabu = tvFabu;
  }

  public abstract void setHandlers(@Nullable CommentDetailsAty handlers);

  @Nullable
  public CommentDetailsAty getHandlers() {
    return mHandlers;
  }

  @NonNull
  public static AtyCommentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes on the library's default component, so the four-argument overload decides parenting:
    // with attachToRoot true the inflated tree is added to root, and the binding is returned
    // either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AtyCommentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AtyCommentDetailsBinding>inflateInternal(inflater, R.layout.aty_comment_details, root, attachToRoot, component);
  }

  @NonNull
  public static AtyCommentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the XML root's layout parameters are not resolved
    // against a container and the caller must add getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AtyCommentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AtyCommentDetailsBinding>inflateInternal(inflater, R.layout.aty_comment_details, null, false, component);
  }

  public static AtyCommentDetailsBinding bind(@NonNull View view) {
    // Wraps a view that is already the root of aty_comment_details instead of inflating a new
    // tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AtyCommentDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when view was inflated from aty_comment_details, since the library picks the
    // binding class from that layout id.
    return (AtyCommentDetailsBinding)bind(component, view, R.layout.aty_comment_details);
  }
}
