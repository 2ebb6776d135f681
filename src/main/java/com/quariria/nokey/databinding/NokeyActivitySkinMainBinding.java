/*
 * Gives typed access to four views of the nokey_activity_skin_main layout: a RecyclerView, a
 * Banner and two text views. The inflate overloads inflate that layout resource through
 * ViewDataBinding.inflateInternal, and bind wraps a tree that already exists. Each short overload
 * forwards DataBindingUtil's default component to its deprecated counterpart.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quariria.android.banner.Banner;
import com.quariria.nokey.R;
import com.quariria.nokey.widget.QuaririaTextView;

/**
 * Each view field is final and assigned once, so an instance stays bound to the tree it was
 * created for.
 */
public abstract class NokeyActivitySkinMainBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Banner topBanner;

  @NonNull
  public final QuaririaTextView tvMySkin;

  @NonNull
  public final QuaririaTextView tvShowAllMine;

  /**
   * The two QuaririaTextView parameters share a type, so swapping tvMySkin and tvShowAllMine still
   * compiles but wires the wrong views.
   */
  public NokeyActivitySkinMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, Banner topBanner, QuaririaTextView tvMySkin,
      QuaririaTextView tvShowAllMine) {
    // The superclass records the component, the root and the observable field count before the
    // views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.topBanner = topBanner;
    this.tvMySkin = tvMySkin;
    this.tvShowAllMine = tvShowAllMine;
  }

  @NonNull
  public static NokeyActivitySkinMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NokeyActivitySkinMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here ties this class to nokey_activity_skin_main. With a non-null root
    // and attachToRoot false, the root only supplies layout parameters.
    return ViewDataBinding.<NokeyActivitySkinMainBinding>inflateInternal(inflater, R.layout.nokey_activity_skin_main, root, attachToRoot, component);
  }

  @NonNull
  public static NokeyActivitySkinMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NokeyActivitySkinMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached tree, so the caller must add the root
    // view to a parent.
    return ViewDataBinding.<NokeyActivitySkinMainBinding>inflateInternal(inflater, R.layout.nokey_activity_skin_main, null, false, component);
  }

  public static NokeyActivitySkinMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivitySkinMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from nokey_activity_skin_main, whose binding class
    // is a subclass of this type.
    return (NokeyActivitySkinMainBinding)bind(component, view, R.layout.nokey_activity_skin_main);
  }
}
