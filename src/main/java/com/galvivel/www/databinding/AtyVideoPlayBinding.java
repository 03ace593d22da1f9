/*
 * Binds the aty_video_play layout to a VideoPlayAty handler and exposes fourteen ID-bearing views:
 * three RecyclerViews, a comment EditText, two plain Views, a LinearLayout, two RelativeLayouts,
 * four TextViews and a VideoView from the imported xyz.doikki player package. The inflate and bind
 * factories all resolve to ViewDataBinding for R.layout.aty_video_play, using DataBindingUtil's
 * default component when none is supplied. An implementing subclass must provide setHandlers and
 * pass the views to the constructor in its declared order.
 */
package com.galvivel.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.galvivel.www.R;
import com.galvivel.www.modular.nav1.activity.VideoPlayAty;

import xyz.doikki.videoplayer.player.VideoView;

public abstract class AtyVideoPlayBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Each view field is final and assigned only in the constructor.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView atRV;

  @NonNull
  public final EditText etComment;

  /**
   * Declared as plain View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View hideKbView1;

  @NonNull
  public final View hideKbView2;

  @NonNull
  public final LinearLayout llShare1;

  /**
   * Typed as the imported VideoView, so the layout must declare that exact class for the
   * subclass's cast to succeed.
   */
  @NonNull
  public final VideoView player;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView1;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView2;

  @NonNull
  public final RelativeLayout rlComment;

  @NonNull
  public final RelativeLayout rlRootView;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvFabu;

  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final TextView tvTab2;

  @Bindable
  protected VideoPlayAty mHandlers;

  /**
   * Fourteen view parameters follow the base arguments. A subclass must pass them in this order,
   * because adjacent parameters share types (three RecyclerViews, four TextViews) and the compiler
   * cannot catch a swap.
   */
  protected AtyVideoPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView atRV, EditText etComment, View hideKbView1,
      View hideKbView2, LinearLayout llShare1, VideoView player,
      androidx.recyclerview.widget.RecyclerView recyclerView1,
      androidx.recyclerview.widget.RecyclerView recyclerView2, RelativeLayout rlComment,
      RelativeLayout rlRootView, TextView tvCommentNum, TextView tvFabu, TextView tvTab1,
      TextView tvTab2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.atRV = atRV;
    this.etComment = etComment;
    this.hideKbView1 = hideKbView1;
    this.hideKbView2 = hideKbView2;
    this.llShare1 = llShare1;
    this.player = player;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.rlComment = rlComment;
    this.rlRootView = rlRootView;
    this.tvCommentNum = tvCommentNum;
    this.tvFabu = tvFabu;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
  }

  public abstract void setHandlers(@Nullable VideoPlayAty handlers);

  @Nullable
  public VideoPlayAty getHandlers() {
    return mHandlers;
  }

  /**
   * Attaches the inflated root to root only when attachToRoot is true and root is non-null.
   */
  @NonNull
  public static AtyVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AtyVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<AtyVideoPlayBinding>inflateInternal(inflater, R.layout.aty_video_play, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, leaving placement to the caller.
   */
  @NonNull
  public static AtyVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AtyVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<AtyVideoPlayBinding>inflateInternal(inflater, R.layout.aty_video_play, null, false, component);
  }

  /**
   * The cast assumes the view was inflated from aty_video_play and already carries a binding of
   * this type.
   */
  public static AtyVideoPlayBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AtyVideoPlayBinding bind(@NonNull View view, @Nullable Object component) {
    return (AtyVideoPlayBinding)bind(component, view, R.layout.aty_video_play);
  }
}
