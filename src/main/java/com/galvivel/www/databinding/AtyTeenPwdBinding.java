/*
 * Binds the aty_teen_pwd layout to a TeenPwdAty handler and exposes its ID-bearing child views as
 * final fields. Every inflate and bind factory resolves to ViewDataBinding's internal inflate or
 * bind for R.layout.aty_teen_pwd, taking DataBindingUtil's default component when none is given.
 * AtyTeenPwdBindingImpl supplies setHandlers, which stores the handler and schedules the rebind
 * that attaches the click listeners.
 */
package com.galvivel.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.galvivel.www.R;
import com.galvivel.www.modular.nav5.activity.TeenPwdAty;
import com.galvivel.www.widgets.KbView;

public abstract class AtyTeenPwdBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor from a slot of the subclass's mapped
   * array.
   */
  @NonNull
  public final KbView kbView;

  @NonNull
  public final LinearLayout llForget;

  @NonNull
  public final LinearLayout llGuanbi;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvHint1;

  @NonNull
  public final TextView tvHint2;

  @NonNull
  public final TextView tvNext;

  @Bindable
  protected TeenPwdAty mHandlers;

  /**
   * Parameter order must match the bindings-array slots the subclass passes in, or views land in
   * the wrong fields.
   */
  protected AtyTeenPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      KbView kbView, LinearLayout llForget, LinearLayout llGuanbi, TextView tv1, TextView tv2,
      TextView tv3, TextView tv4, TextView tvHint1, TextView tvHint2, TextView tvNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.kbView = kbView;
    this.llForget = llForget;
    this.llGuanbi = llGuanbi;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvHint1 = tvHint1;
    this.tvHint2 = tvHint2;
    this.tvNext = tvNext;
  }

  public abstract void setHandlers(@Nullable TeenPwdAty handlers);

  @Nullable
  public TeenPwdAty getHandlers() {
    return mHandlers;
  }

  /**
   * Attaches the inflated root to root only when attachToRoot is true and root is non-null.
   */
  @NonNull
  public static AtyTeenPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AtyTeenPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<AtyTeenPwdBinding>inflateInternal(inflater, R.layout.aty_teen_pwd, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the root view itself.
   */
  @NonNull
  public static AtyTeenPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AtyTeenPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<AtyTeenPwdBinding>inflateInternal(inflater, R.layout.aty_teen_pwd, null, false, component);
  }

  /**
   * The cast assumes the view was inflated from aty_teen_pwd.
   */
  public static AtyTeenPwdBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AtyTeenPwdBinding bind(@NonNull View view, @Nullable Object component) {
    return (AtyTeenPwdBinding)bind(component, view, R.layout.aty_teen_pwd);
  }
}
