/*
 * Describes the air-conditioning settings layout for callers: twenty-three views held as public
 * final fields, plus two bindable properties. The properties are a view model and a page object,
 * read through getModel and getPage. A subclass locates the views, passes them to the protected
 * constructor and implements setModel and setPage. Static inflate overloads create the layout and
 * return its binding via ViewDataBinding.inflateInternal. Bind overloads attach to an existing
 * root via ViewDataBinding.bind, and overloads without a component argument use
 * DataBindingUtil.getDefaultComponent.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;

/**
 * Binding for layout nokey_activity_air_condition_setting; its Impl maps the views and variables.
 */
public abstract class NokeyActivityAirConditionSettingBinding extends ViewDataBinding {
  @NonNull
  public final com.quariria.nokey.ui.v2.control.view.RectangleCommandView44 airQuickCool;

  @NonNull
  public final com.quariria.nokey.ui.v2.control.view.RectangleCommandView44 airQuickHot;

  @NonNull
  public final com.quariria.nokey.ui.v2.control.view.AirSwitchCommandView airSwitchView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout bottomLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clAirBottom;

  @NonNull
  public final android.widget.FrameLayout flContainerAir;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivAirModelState;

  @NonNull
  public final android.widget.LinearLayout leftCommandLayout;

  @NonNull
  public final com.quariria.nokey.ui.v2.control.view.SmallCommandView2 leftSeatAirImg;

  @NonNull
  public final com.quariria.nokey.ui.v2.control.view.SmallCommandView2 leftSeatHeatImg;

  @NonNull
  public final android.widget.LinearLayout quickCoolAndHot;

  @NonNull
  public final android.widget.LinearLayout rightCommandLayout;

  @NonNull
  public final com.quariria.nokey.ui.v2.control.view.SmallCommandView2 rightSeatAirImg;

  @NonNull
  public final com.quariria.nokey.ui.v2.control.view.SmallCommandView2 rightSeatHeatImg;

  @NonNull
  public final com.quariria.nokey.ui.v2.control.view.SmallCommandView2 steeringWheelHeatImg;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView tempDecreaseButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView tempIncreaseButton;

  @NonNull
  public final com.quariria.nokey.widget.QuaririaTextView tempInsideTitle;

  @NonNull
  public final com.quariria.nokey.widget.QuaririaTextView tempInsideTitleUnit;

  @NonNull
  public final com.quariria.nokey.widget.QuaririaTextView tempRegulationValue;

  @NonNull
  public final com.quariria.nokey.ui.widget.TopTitleView topTitleView;

  @NonNull
  public final com.quariria.nokey.widget.QuaririaTextView tvBottomTempHint;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView vehicleModelImg;

  @Bindable
  protected com.quariria.nokey.ui.control.ac.AirConditionSettingViewModel mModel;

  /**
   * Follows the same pattern as mModel, holding an AirConditionerSettingActivity; it is null until
   * a subclass assigns it.
   */
  @Bindable
  protected com.quariria.nokey.ui.control.ac.AirConditionerSettingActivity mPage;

  /**
   * The twenty-three views arrive in alphabetical order of their names. Several neighbours share a
   * type, such as airQuickCool and airQuickHot or the SmallCommandView2 parameters, so passing
   * them in a different order still compiles yet wires up the wrong views.
   */
  protected NokeyActivityAirConditionSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.quariria.nokey.ui.v2.control.view.RectangleCommandView44 airQuickCool,
      com.quariria.nokey.ui.v2.control.view.RectangleCommandView44 airQuickHot,
      com.quariria.nokey.ui.v2.control.view.AirSwitchCommandView airSwitchView,
      androidx.constraintlayout.widget.ConstraintLayout bottomLayout,
      androidx.constraintlayout.widget.ConstraintLayout clAirBottom,
      android.widget.FrameLayout flContainerAir,
      androidx.appcompat.widget.AppCompatImageView ivAirModelState,
      android.widget.LinearLayout leftCommandLayout,
      com.quariria.nokey.ui.v2.control.view.SmallCommandView2 leftSeatAirImg,
      com.quariria.nokey.ui.v2.control.view.SmallCommandView2 leftSeatHeatImg,
      android.widget.LinearLayout quickCoolAndHot,
      android.widget.LinearLayout rightCommandLayout,
      com.quariria.nokey.ui.v2.control.view.SmallCommandView2 rightSeatAirImg,
      com.quariria.nokey.ui.v2.control.view.SmallCommandView2 rightSeatHeatImg,
      com.quariria.nokey.ui.v2.control.view.SmallCommandView2 steeringWheelHeatImg,
      androidx.appcompat.widget.AppCompatImageView tempDecreaseButton,
      androidx.appcompat.widget.AppCompatImageView tempIncreaseButton,
      com.quariria.nokey.widget.QuaririaTextView tempInsideTitle,
      com.quariria.nokey.widget.QuaririaTextView tempInsideTitleUnit,
      com.quariria.nokey.widget.QuaririaTextView tempRegulationValue,
      com.quariria.nokey.ui.widget.TopTitleView topTitleView,
      com.quariria.nokey.widget.QuaririaTextView tvBottomTempHint,
      androidx.appcompat.widget.AppCompatImageView vehicleModelImg) {
    // _localFieldCount tells the base class how many observable fields to watch.
    super(_bindingComponent, _root, _localFieldCount);
    // Each view is stored in the final field of the same name, so it cannot be swapped out later.
    this.airQuickCool = airQuickCool;
    this.airQuickHot = airQuickHot;
    this.airSwitchView = airSwitchView;
    this.bottomLayout = bottomLayout;
    this.clAirBottom = clAirBottom;
    this.flContainerAir = flContainerAir;
    this.ivAirModelState = ivAirModelState;
    this.leftCommandLayout = leftCommandLayout;
    this.leftSeatAirImg = leftSeatAirImg;
    this.leftSeatHeatImg = leftSeatHeatImg;
    this.quickCoolAndHot = quickCoolAndHot;
    this.rightCommandLayout = rightCommandLayout;
    this.rightSeatAirImg = rightSeatAirImg;
    this.rightSeatHeatImg = rightSeatHeatImg;
    this.steeringWheelHeatImg = steeringWheelHeatImg;
    this.tempDecreaseButton = tempDecreaseButton;
    this.tempIncreaseButton = tempIncreaseButton;
    this.tempInsideTitle = tempInsideTitle;
    this.tempInsideTitleUnit = tempInsideTitleUnit;
    this.tempRegulationValue = tempRegulationValue;
    this.topTitleView = topTitleView;
    this.tvBottomTempHint = tvBottomTempHint;
    this.vehicleModelImg = vehicleModelImg;
  }

  /**
   * Returns mModel as it stands, which is null before any model has been assigned; reading it
   * triggers no rebind.
   */
  @Nullable
  public com.quariria.nokey.ui.control.ac.AirConditionSettingViewModel getModel() {
    return mModel;
  }

  /**
   * Abstract so the concrete binding controls what assigning a model does to its pending bindings;
   * callers set the model through this method rather than by touching mModel.
   */
  public abstract void setModel(@Nullable com.quariria.nokey.ui.control.ac.AirConditionSettingViewModel model);

  /**
   * Returns mPage, which is null until a subclass assigns it.
   */
  @Nullable
  public com.quariria.nokey.ui.control.ac.AirConditionerSettingActivity getPage() {
    return mPage;
  }

  /**
   * Abstract like setModel; the concrete binding decides how a new page is stored and applied.
   */
  public abstract void setPage(@Nullable com.quariria.nokey.ui.control.ac.AirConditionerSettingActivity page);

  @NonNull
  public static NokeyActivityAirConditionSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static NokeyActivityAirConditionSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id into root, attaching only when attachToRoot is true,
    // and returns the binding cast to this type.
    return ViewDataBinding.<NokeyActivityAirConditionSettingBinding>inflateInternal(inflater, R.layout.nokey_activity_air_condition_setting, root, attachToRoot, component);
  }

  @NonNull
  public static NokeyActivityAirConditionSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the overload below with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NokeyActivityAirConditionSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller gets a detached root and must add it
    // to a container.
    return ViewDataBinding.<NokeyActivityAirConditionSettingBinding>inflateInternal(inflater, R.layout.nokey_activity_air_condition_setting, null, false, component);
  }

  public static NokeyActivityAirConditionSettingBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivityAirConditionSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for this layout id, so view should be this layout's
    // root.
    return (NokeyActivityAirConditionSettingBinding)bind(component, view, R.layout.nokey_activity_air_condition_setting);
  }
}
