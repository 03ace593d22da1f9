/*
 * Gives typed access to the aty_feedback views: etContent and etPhone, a MyGridView, the rlParent
 * root, and tvNext and tvVideoTitle. It also holds a FeedbackAty handler whose fabu method the
 * layout binds to clicks on tvNext. Instances come from the static inflate and bind methods, which
 * resolve the concrete binding for R.layout.aty_feedback through the default component unless one
 * is passed.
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

import com.galvivel.www.R;
import com.galvivel.www.modular.nav5.activity.FeedbackAty;
import com.galvivel.www.widgets.MyGridView;

public abstract class AtyFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final MyGridView gridView;

  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvVideoTitle;

  /**
   * Null until setHandlers runs; while it is null, tvNext has no click listener.
   */
  @Bindable
  protected FeedbackAty mHandlers;

  protected AtyFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etContent, EditText etPhone, MyGridView gridView, RelativeLayout rlParent,
      TextView tvNext, TextView tvVideoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.etPhone = etPhone;
    this.gridView = gridView;
    this.rlParent = rlParent;
    this.tvNext = tvNext;
    this.tvVideoTitle = tvVideoTitle;
  }

  public abstract void setHandlers(@Nullable FeedbackAty handlers);

  @Nullable
  public FeedbackAty getHandlers() {
    return mHandlers;
  }

  @NonNull
  public static AtyFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true the tree is added to root, and the
    // binding is returned either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AtyFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AtyFeedbackBinding>inflateInternal(inflater, R.layout.aty_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static AtyFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the XML root's layout parameters are not resolved against a container
    // and the caller attaches getRoot().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AtyFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AtyFeedbackBinding>inflateInternal(inflater, R.layout.aty_feedback, null, false, component);
  }

  public static AtyFeedbackBinding bind(@NonNull View view) {
    // Binds an existing aty_feedback root instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AtyFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when view was inflated from aty_feedback.
    return (AtyFeedbackBinding)bind(component, view, R.layout.aty_feedback);
  }
}
