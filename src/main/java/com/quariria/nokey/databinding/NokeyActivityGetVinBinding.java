/*
 * Holds final references to eight views of one layout, handed in by a subclass through the
 * constructor. The layout has no model getter or setter here. The static inflate and bind
 * overloads funnel into ViewDataBinding.inflateInternal or bind with the same layout. They differ
 * only in parent handling and in which binding component is used.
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
import com.quariria.nokey.ui.widget.TopTitleView;
import com.quariria.nokey.widget.QuaririaTextView;

public abstract class NokeyActivityGetVinBinding extends ViewDataBinding {
  @NonNull
  public final QuaririaTextView bleName;

  @NonNull
  public final ImageView bleStatusImg;

  @NonNull
  public final QuaririaTextView getVinTv;

  @NonNull
  public final QuaririaTextView label1;

  @NonNull
  public final QuaririaTextView label2;

  @NonNull
  public final QuaririaTextView nextStep;

  @NonNull
  public final TopTitleView topTitleView;

  @NonNull
  public final QuaririaTextView vinTv;

  /**
   * Views come already cast, in parameter order; the Impl passes 0 for _localFieldCount because it
   * observes nothing.
   */
  public NokeyActivityGetVinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QuaririaTextView bleName, ImageView bleStatusImg, QuaririaTextView getVinTv,
      QuaririaTextView label1, QuaririaTextView label2, QuaririaTextView nextStep,
      TopTitleView topTitleView, QuaririaTextView vinTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bleName = bleName;
    this.bleStatusImg = bleStatusImg;
    this.getVinTv = getVinTv;
    this.label1 = label1;
    this.label2 = label2;
    this.nextStep = nextStep;
    this.topTitleView = topTitleView;
    this.vinTv = vinTv;
  }

  @NonNull
  public static NokeyActivityGetVinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new hierarchy is added to root; with false root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NokeyActivityGetVinBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and the default component, so nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NokeyActivityGetVinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NokeyActivityGetVinBinding>inflateInternal(inflater, R.layout.nokey_activity_get_vin, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NokeyActivityGetVinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, so the root gets default layout parameters until the caller adds
    // it somewhere.
    return ViewDataBinding.<NokeyActivityGetVinBinding>inflateInternal(inflater, R.layout.nokey_activity_get_vin, null, false, component);
  }

  public static NokeyActivityGetVinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivityGetVinBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of a hierarchy inflated from this layout; the result is cast
    // to this type.
    return (NokeyActivityGetVinBinding)bind(component, view, R.layout.nokey_activity_get_vin);
  }
}
