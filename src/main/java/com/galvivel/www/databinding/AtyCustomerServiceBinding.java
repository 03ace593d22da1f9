/*
 * Gives typed access to the aty_customer_service views ivQrCode, tvQrContent, tvPhone and tvTime,
 * plus a CustomerServiceAty handler slot. The static inflate and bind methods are the only way to
 * get an instance. Each resolves the concrete binding for R.layout.aty_customer_service, using the
 * library's default component unless a component is supplied.
 */
package com.galvivel.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvivel.www.R;
import com.galvivel.www.modular.nav5.activity.CustomerServiceAty;

public abstract class AtyCustomerServiceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvQrContent;

  @NonNull
  public final TextView tvTime;

  /**
   * Stored only; the implementation binds nothing to it and requests no rebind when it changes.
   */
  @Bindable
  protected CustomerServiceAty mHandlers;

  protected AtyCustomerServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivQrCode, TextView tvPhone, TextView tvQrContent, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivQrCode = ivQrCode;
    this.tvPhone = tvPhone;
    this.tvQrContent = tvQrContent;
    this.tvTime = tvTime;
  }

  public abstract void setHandlers(@Nullable CustomerServiceAty handlers);

  @Nullable
  public CustomerServiceAty getHandlers() {
    return mHandlers;
  }

  @NonNull
  public static AtyCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, and parenting follows root and attachToRoot: with true, the tree
    // is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AtyCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AtyCustomerServiceBinding>inflateInternal(inflater, R.layout.aty_customer_service, root, attachToRoot, component);
  }

  @NonNull
  public static AtyCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving the caller to attach getRoot().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AtyCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AtyCustomerServiceBinding>inflateInternal(inflater, R.layout.aty_customer_service, null, false, component);
  }

  public static AtyCustomerServiceBinding bind(@NonNull View view) {
    // Wraps an already inflated aty_customer_service root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AtyCustomerServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when view is a root of this layout, since the library picks the binding class
    // from that layout id.
    return (AtyCustomerServiceBinding)bind(component, view, R.layout.aty_customer_service);
  }
}
