/*
 * Abstract holder for base_activity with a single field, the CommonTopBar. The static factories
 * either inflate the layout through ViewDataBinding.inflateInternal or wrap an existing view
 * through bind. When the caller gives no component, they pass DataBindingUtil's default one.
 */
package com.galvivel.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvivel.www.R;
import com.galvivel.www.widgets.CommonTopBar;

/**
 * Binding for the base_activity layout that every BaseActivity page sits in. It exposes the top
 * bar and declares no variable.
 */
public abstract class BaseActivityBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final CommonTopBar topBar;

  /**
   * _localFieldCount is forwarded to ViewDataBinding; the shown subclass passes 0 because it
   * observes nothing.
   */
  protected BaseActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTopBar topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBar = topBar;
  }

  @NonNull
  public static BaseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and otherwise forwards unchanged.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; otherwise root is only consulted
    // by the inflater.
    return androidx.databinding.ViewDataBinding.<BaseActivityBinding>inflateInternal(inflater, R.layout.base_activity, root, attachToRoot, component);
  }

  @NonNull
  public static BaseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the inflater applies no parent layout params and the caller must
    // place the root view.
    return androidx.databinding.ViewDataBinding.<BaseActivityBinding>inflateInternal(inflater, R.layout.base_activity, null, false, component);
  }

  public static BaseActivityBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is sound only for a view whose layout is base_activity, the id passed to bind.
    return (BaseActivityBinding)bind(component, view, R.layout.base_activity);
  }
}
