/*
 * The constructor stores the twelve views it receives, in parameter order. Each static inflate and
 * bind overload resolves to ViewDataBinding.inflateInternal or bind with R.layout.fragment_1,
 * using DataBindingUtil's default component unless one is given. The subclass must pass the views
 * in exactly the constructor's order.
 */
package com.galvivel.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.blcodes.views.refresh.BounceLayout;
import com.galvivel.www.R;

/**
 * Typed view holder for R.layout.fragment_1: the search box, the tab strip and the three feed
 * frames, each a BounceLayout around its RecyclerView. The layout has no variable.
 */
public abstract class Fragment1Binding extends ViewDataBinding {
  @NonNull
  public final BounceLayout bounceLayout1;

  @NonNull
  public final BounceLayout bounceLayout2;

  @NonNull
  public final BounceLayout bounceLayout3;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout flLayout1;

  @NonNull
  public final FrameLayout flLayout2;

  @NonNull
  public final FrameLayout flLayout3;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final RecyclerView recyclerView3;

  /**
   * Three BounceLayouts, three FrameLayouts and three RecyclerViews share types. A swapped
   * argument would still compile, so only the argument order keeps each numbered field on its own
   * view.
   */
  protected Fragment1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      BounceLayout bounceLayout1, BounceLayout bounceLayout2, BounceLayout bounceLayout3,
      EditText etSearch, FrameLayout flLayout1, FrameLayout flLayout2, FrameLayout flLayout3,
      ImageView ivSearch, LinearLayout llTab, RecyclerView recyclerView1,
      RecyclerView recyclerView2, RecyclerView recyclerView3) {
    // _localFieldCount goes to ViewDataBinding; the shown subclass passes 0 because nothing here
    // is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.bounceLayout1 = bounceLayout1;
    this.bounceLayout2 = bounceLayout2;
    this.bounceLayout3 = bounceLayout3;
    this.etSearch = etSearch;
    this.flLayout1 = flLayout1;
    this.flLayout2 = flLayout2;
    this.flLayout3 = flLayout3;
    this.ivSearch = ivSearch;
    this.llTab = llTab;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.recyclerView3 = recyclerView3;
  }

  @NonNull
  public static Fragment1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Fragment1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated root is added to root only when attachToRoot is true.
    return ViewDataBinding.<Fragment1Binding>inflateInternal(inflater, R.layout.fragment_1, root, attachToRoot, component);
  }

  @NonNull
  public static Fragment1Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Fragment1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the returned root view.
    return ViewDataBinding.<Fragment1Binding>inflateInternal(inflater, R.layout.fragment_1, null, false, component);
  }

  public static Fragment1Binding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Fragment1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_1, the layout id given to bind.
    return (Fragment1Binding)bind(component, view, R.layout.fragment_1);
  }
}
