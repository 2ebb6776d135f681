/*
 * Holds typed references to three image views from the brand-upgrade layout. Instances come from
 * inflating that layout or from wrapping a view tree that is already inflated. The overloads that
 * take no component fill in the default component from DataBindingUtil and pass to the deprecated
 * overloads, which call into ViewDataBinding with the fixed layout id.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;

public abstract class NokeyActivityBrandUpgradeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgLabel1;

  @NonNull
  public final ImageView topImg;

  @NonNull
  public final ImageView tvStart;

  public NokeyActivityBrandUpgradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgLabel1, ImageView topImg, ImageView tvStart) {
    // The superclass must be set up before the view fields are assigned; _localFieldCount is how
    // many observable fields the binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLabel1 = imgLabel1;
    this.topImg = topImg;
    this.tvStart = tvStart;
  }

  @NonNull
  public static NokeyActivityBrandUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default component, which may be null if none was ever set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NokeyActivityBrandUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NokeyActivityBrandUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes what is inflated; root and attachToRoot pass through unchanged, so a
    // non-null root with attachToRoot false still supplies layout parameters.
    return ViewDataBinding.<NokeyActivityBrandUpgradeBinding>inflateInternal(inflater, R.layout.nokey_activity_brand_upgrade, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NokeyActivityBrandUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is neither attached nor given layout parameters from a
    // container.
    return ViewDataBinding.<NokeyActivityBrandUpgradeBinding>inflateInternal(inflater, R.layout.nokey_activity_brand_upgrade, null, false, component);
  }

  public static NokeyActivityBrandUpgradeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivityBrandUpgradeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of this layout; the layout id lets ViewDataBinding
    // reuse a binding already tagged on the view or create the matching one.
    return (NokeyActivityBrandUpgradeBinding)bind(component, view, R.layout.nokey_activity_brand_upgrade);
  }
}
