/*
 * Binds the ten named child views of the layout_vehicle_control_v3_air2 layout, whose root must be
 * a FrameLayout, to final fields so callers reach them without repeated lookups. Both inflate
 * overloads end in bind, which resolves each ID in turn and either builds the instance or throws
 * naming the first absent view. Construction happens only after every lookup succeeds, so a
 * returned binding never holds a null view.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quariria.nokey.R;
import com.quariria.nokey.ui.v2.control.view.SmallCommandView44;
import com.quariria.nokey.widget.QuaririaTextView;

public final class LayoutVehicleControlV3Air2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SmallCommandView44 airQuickCool;

  @NonNull
  public final SmallCommandView44 airQuickHot;

  @NonNull
  public final ImageView airSwitch;

  @NonNull
  public final FrameLayout airSwitchLayout;

  @NonNull
  public final ProgressBar airSwitchLoading;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView seatImg;

  @NonNull
  public final ImageView steeringWheelHeatImg;

  @NonNull
  public final QuaririaTextView title;

  @NonNull
  public final QuaririaTextView tvTemperature;

  /**
   * Private so that bind is the only way in, and bind calls it only after all ten lookups returned
   * non-null views.
   */
  private LayoutVehicleControlV3Air2Binding(@NonNull FrameLayout rootView,
      @NonNull SmallCommandView44 airQuickCool, @NonNull SmallCommandView44 airQuickHot,
      @NonNull ImageView airSwitch, @NonNull FrameLayout airSwitchLayout,
      @NonNull ProgressBar airSwitchLoading, @NonNull ImageView icon, @NonNull ImageView seatImg,
      @NonNull ImageView steeringWheelHeatImg, @NonNull QuaririaTextView title,
      @NonNull QuaririaTextView tvTemperature) {
    this.rootView = rootView;
    this.airQuickCool = airQuickCool;
    this.airQuickHot = airQuickHot;
    this.airSwitch = airSwitch;
    this.airSwitchLayout = airSwitchLayout;
    this.airSwitchLoading = airSwitchLoading;
    this.icon = icon;
    this.seatImg = seatImg;
    this.steeringWheelHeatImg = steeringWheelHeatImg;
    this.title = title;
    this.tvTemperature = tvTemperature;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVehicleControlV3Air2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVehicleControlV3Air2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because with attachToRoot true LayoutInflater returns
    // the parent instead of the inflated layout, and bind needs the layout's own root; passing
    // parent still lets it build matching LayoutParams.
    View root = inflater.inflate(R.layout.layout_vehicle_control_v3_air2, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVehicleControlV3Air2Binding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource ID.
    int id;
    missingId: {
      // id is overwritten before each lookup, so at a break it still holds the failing ID; if
      // airQuickCool is found but airQuickHot is not, the message names airQuickHot and the later
      // views are never searched.
      id = R.id.airQuickCool;
      SmallCommandView44 airQuickCool = ViewBindings.findChildViewById(rootView, id);
      if (airQuickCool == null) {
        break missingId;
      }

      id = R.id.airQuickHot;
      SmallCommandView44 airQuickHot = ViewBindings.findChildViewById(rootView, id);
      if (airQuickHot == null) {
        break missingId;
      }

      id = R.id.airSwitch;
      ImageView airSwitch = ViewBindings.findChildViewById(rootView, id);
      if (airSwitch == null) {
        break missingId;
      }

      id = R.id.airSwitchLayout;
      FrameLayout airSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (airSwitchLayout == null) {
        break missingId;
      }

      id = R.id.airSwitchLoading;
      ProgressBar airSwitchLoading = ViewBindings.findChildViewById(rootView, id);
      if (airSwitchLoading == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.seatImg;
      ImageView seatImg = ViewBindings.findChildViewById(rootView, id);
      if (seatImg == null) {
        break missingId;
      }

      id = R.id.steeringWheelHeatImg;
      ImageView steeringWheelHeatImg = ViewBindings.findChildViewById(rootView, id);
      if (steeringWheelHeatImg == null) {
        break missingId;
      }

      id = R.id.title;
      QuaririaTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvTemperature;
      QuaririaTextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      // Every lookup has passed by now, but the cast still fails with ClassCastException if the
      // root is not a FrameLayout.
      return new LayoutVehicleControlV3Air2Binding((FrameLayout) rootView, airQuickCool, airQuickHot,
          airSwitch, airSwitchLayout, airSwitchLoading, icon, seatImg, steeringWheelHeatImg, title,
          tvTemperature);
    }
    // Reached only through a break, and turns the numeric ID into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
