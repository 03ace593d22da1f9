/*
 * Binds the aty_user_d_t layout, exposing its recyclerView and holding a UserDTAty handler
 * reference. The inflate and bind factories delegate to ViewDataBinding for R.layout.aty_user_d_t,
 * defaulting the component from DataBindingUtil. AtyUserDTBindingImpl implements setHandlers.
 */
package com.galvivel.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.recyclerview.widget.RecyclerView;

import com.galvivel.www.R;
import com.galvivel.www.modular.nav5.activity.UserDTAty;

public abstract class AtyUserDTBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Assigned once from slot 1 of the mapped array.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected UserDTAty mHandlers;

  protected AtyUserDTBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setHandlers(@Nullable UserDTAty handlers);

  @Nullable
  public UserDTAty getHandlers() {
    return mHandlers;
  }

  /**
   * Attaches to root only when attachToRoot is true and root is non-null.
   */
  @NonNull
  public static AtyUserDTBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AtyUserDTBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<AtyUserDTBinding>inflateInternal(inflater, R.layout.aty_user_d_t, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static AtyUserDTBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AtyUserDTBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<AtyUserDTBinding>inflateInternal(inflater, R.layout.aty_user_d_t, null, false, component);
  }

  /**
   * The cast assumes the view came from aty_user_d_t.
   */
  public static AtyUserDTBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AtyUserDTBinding bind(@NonNull View view, @Nullable Object component) {
    return (AtyUserDTBinding)bind(component, view, R.layout.aty_user_d_t);
  }
}
