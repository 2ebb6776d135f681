/*
 * Declares the typed handles for the vehicle layout and the static entry points that inflate or
 * bind it. Five of the handles are nested bindings for included layouts rather than plain views,
 * so callers reach the widgets inside those includes through them. Every bind and inflate overload
 * ends in a ViewDataBinding helper called with R.layout.nokey_fragment_vehicle_pro, and the short
 * forms pass DataBindingUtil's default component. The concrete subclass supplies all twelve
 * references through the constructor.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.android.weather.WeatherBg;
import com.quariria.nokey.R;
import com.quariria.nokey.widget.QuaririaTextView;

public abstract class NokeyFragmentVehicleProBinding extends ViewDataBinding {
  @NonNull
  public final Space car2DImgBottomLine;

  /**
   * This field is a nested binding for an included layout. The header, scroll, condition and
   * delete fields are also nested bindings, and each has its own dirty state.
   */
  @NonNull
  public final NokeyLayoutVehicleProCar2dImgBinding carImgLayout;

  @NonNull
  public final FragmentProVehicleControlV3HeadBinding conditionLayout;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final NokeyLayoutVehicleProDeleteBinding deleteLayout;

  /**
   * fullView is typed only as View, so callers get no widget-specific methods through it.
   */
  @NonNull
  public final View fullView;

  @NonNull
  public final NokeyLayoutVehicleProHeaderBinding header;

  @NonNull
  public final ImageView rootImg;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final NokeyLayoutVehicleProScrollBinding scroll;

  @NonNull
  public final QuaririaTextView tvWarningState;

  @NonNull
  public final WeatherBg weatherBg;

  public NokeyFragmentVehicleProBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Space car2DImgBottomLine, NokeyLayoutVehicleProCar2dImgBinding carImgLayout,
      FragmentProVehicleControlV3HeadBinding conditionLayout, ConstraintLayout contentView,
      NokeyLayoutVehicleProDeleteBinding deleteLayout, View fullView,
      NokeyLayoutVehicleProHeaderBinding header, ImageView rootImg, ConstraintLayout rootLayout,
      NokeyLayoutVehicleProScrollBinding scroll, QuaririaTextView tvWarningState,
      WeatherBg weatherBg) {
    // The local field count passed to the base sizes the observer table that the subclass indexes
    // in onFieldChange.
    super(_bindingComponent, _root, _localFieldCount);
    this.car2DImgBottomLine = car2DImgBottomLine;
    this.carImgLayout = carImgLayout;
    this.conditionLayout = conditionLayout;
    this.contentView = contentView;
    this.deleteLayout = deleteLayout;
    this.fullView = fullView;
    this.header = header;
    this.rootImg = rootImg;
    this.rootLayout = rootLayout;
    this.scroll = scroll;
    this.tvWarningState = tvWarningState;
    this.weatherBg = weatherBg;
  }

  public static NokeyFragmentVehicleProBinding bind(@NonNull View view) {
    // The static bind overloads wrap a view that was already inflated. The cast in the deprecated
    // overload assumes the view's layout is nokey_fragment_vehicle_pro.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NokeyFragmentVehicleProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the tree is added to root. The binding always wraps this
    // layout's own root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyFragmentVehicleProBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The helper returns ViewDataBinding, so the result is cast to this type.
    return (NokeyFragmentVehicleProBinding)bind(component, view, R.layout.nokey_fragment_vehicle_pro);
  }

  @Deprecated
  @NonNull
  public static NokeyFragmentVehicleProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The included layouts are inflated as part of this call, so the nested bindings exist before
    // it returns.
    return (NokeyFragmentVehicleProBinding)inflateInternal(inflater, R.layout.nokey_fragment_vehicle_pro, root, attachToRoot, component);
  }

  @NonNull
  public static NokeyFragmentVehicleProBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the parentless form, and the returned tree is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NokeyFragmentVehicleProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root's layout params are dropped until the view is added to a
    // container.
    return (NokeyFragmentVehicleProBinding)inflateInternal(inflater, R.layout.nokey_fragment_vehicle_pro, null, false, component);
  }
}
