/*
 * Abstract holder for fragment_3 with no fields of its own; the constructor only forwards to
 * ViewDataBinding. The static overloads inflate R.layout.fragment_3 through inflateInternal or
 * wrap an existing view through bind, defaulting to DataBindingUtil's default component.
 */
package com.galvivel.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvivel.www.R;

/**
 * Typed view holder for R.layout.fragment_3, an empty page: no views and no variable.
 */
public abstract class Fragment3Binding extends ViewDataBinding {

  /**
   * The shown subclass passes 0 as _localFieldCount because nothing is observed.
   */
  protected Fragment3Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static Fragment3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Fragment3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated root is added to root only when attachToRoot is true.
    return ViewDataBinding.<Fragment3Binding>inflateInternal(inflater, R.layout.fragment_3, root, attachToRoot, component);
  }

  @NonNull
  public static Fragment3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Fragment3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the root view.
    return ViewDataBinding.<Fragment3Binding>inflateInternal(inflater, R.layout.fragment_3, null, false, component);
  }

  public static Fragment3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Fragment3Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_3, the layout id given to bind.
    return (Fragment3Binding)bind(component, view, R.layout.fragment_3);
  }
}
