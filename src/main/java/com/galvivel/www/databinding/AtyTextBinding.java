/*
 * Binds the aty_text layout, exposing its one ID-bearing view, tv, and holding a TextAty handler
 * reference. The inflate and bind factories all delegate to ViewDataBinding for R.layout.aty_text,
 * using DataBindingUtil's default component when none is passed. AtyTextBindingImpl provides
 * setHandlers.
 */
package com.galvivel.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.galvivel.www.R;
import com.galvivel.www.modular.start.activity.TextAty;

public abstract class AtyTextBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Set once in the constructor from slot 1 of the subclass's mapped array.
   */
  @NonNull
  public final TextView tv;

  @Bindable
  protected TextAty mHandlers;

  protected AtyTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tv = tv;
  }

  public abstract void setHandlers(@Nullable TextAty handlers);

  @Nullable
  public TextAty getHandlers() {
    return mHandlers;
  }

  /**
   * Attaches to root only when attachToRoot is true and root is non-null.
   */
  @NonNull
  public static AtyTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AtyTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<AtyTextBinding>inflateInternal(inflater, R.layout.aty_text, root, attachToRoot, component);
  }

  /**
   * Inflates unattached, with no parent, so the caller adds the root view.
   */
  @NonNull
  public static AtyTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AtyTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<AtyTextBinding>inflateInternal(inflater, R.layout.aty_text, null, false, component);
  }

  /**
   * The cast assumes the view came from aty_text.
   */
  public static AtyTextBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AtyTextBinding bind(@NonNull View view, @Nullable Object component) {
    return (AtyTextBinding)bind(component, view, R.layout.aty_text);
  }
}
