/*
 * Gives typed, non-null access to every identified view of the vehicle setting layout, plus two
 * bindable variables, a page activity and a view model, that the layout's expressions can read.
 * Callers get an instance through the static inflate or bind factories. Each factory hands this
 * layout's resource id to the data binding library. The library builds a concrete subclass, which
 * passes the views it found to the constructor here; the constructor stores them in final fields.
 * Setting the page or model goes through abstract setters that the subclass implements, while the
 * getters here just read the protected fields.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;
import com.quariria.nokey.ui.setting.VehicleSettingActivity;
import com.quariria.nokey.ui.setting.model.VehicleSettingViewModel;
import com.quariria.nokey.ui.widget.TopTitleView;
import com.quariria.nokey.widget.QuaririaTextView;
import com.quariria.nokey.widget.SwitchButton;

/**
 * Abstract because ViewDataBinding leaves the binding work (executeBindings, setVariable, dirty
 * tracking) and the two variable setters to a subclass. Callers can hold this type and never need
 * the concrete one.
 */
public abstract class NokeyActivityVehicleSettingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout airControlLayout;

  @NonNull
  public final QuaririaTextView airControlTitleTips;

  @NonNull
  public final ConstraintLayout bleConnectOpenTruckLayout;

  @NonNull
  public final AppCompatImageView ivChannelSetArrow;

  @NonNull
  public final FrameLayout jwxkLayout;

  @NonNull
  public final QuaririaTextView keyStudyTv;

  /**
   * leaveAwayAlert is a SwitchButton, not a text view; its title and tip text views are the two
   * fields that follow.
   */
  @NonNull
  public final SwitchButton leaveAwayAlert;

  @NonNull
  public final QuaririaTextView leaveAwayAlertTitle;

  @NonNull
  public final QuaririaTextView leaveAwayAlertTitleTips;

  @NonNull
  public final ConstraintLayout leaveAwayLayout;

  @NonNull
  public final QuaririaTextView leaveAwayLockAlertTitle;

  @NonNull
  public final QuaririaTextView leaveAwayLockAlertTitleTips;

  /**
   * Another SwitchButton; its name does not share the leaveAwayLockAlert prefix of the title and
   * tips fields above it.
   */
  @NonNull
  public final SwitchButton leaveLockAlert;

  @NonNull
  public final FrameLayout llBleDoctor;

  @NonNull
  public final ConstraintLayout llTrunkSwitch;

  @NonNull
  public final ConstraintLayout locationLayout;

  @NonNull
  public final QuaririaTextView locationTitleTips;

  @NonNull
  public final ConstraintLayout locationTrackLayout;

  @NonNull
  public final ConstraintLayout lockCloseWindowLayout;

  @NonNull
  public final ConstraintLayout lockCloseWindowLayout2;

  @NonNull
  public final ConstraintLayout lockRingLayout;

  @NonNull
  public final ConstraintLayout remoteControlLayout;

  @NonNull
  public final QuaririaTextView remoteTitleTips;

  @NonNull
  public final RelativeLayout rlChannelSet;

  @NonNull
  public final SwitchButton sbLocationTrack;

  @NonNull
  public final ConstraintLayout smartLockLayout;

  @NonNull
  public final SwitchButton svAirControlBtn;

  @NonNull
  public final SwitchButton svBleConnectOpenTruckBtn;

  @NonNull
  public final SwitchButton svLockCloseWindowBtn;

  @NonNull
  public final SwitchButton svLockCloseWindowBtn2;

  @NonNull
  public final SwitchButton svLockRingBtn;

  @NonNull
  public final SwitchButton svRemoteBtn;

  @NonNull
  public final SwitchButton svTrunkBtn;

  @NonNull
  public final SwitchButton svWashModeBtn;

  @NonNull
  public final SwitchButton svWindowControlBtn;

  @NonNull
  public final TopTitleView topTitleView;

  @NonNull
  public final QuaririaTextView transferVehicleTitle;

  @NonNull
  public final QuaririaTextView trunkTitleTips;

  @NonNull
  public final QuaririaTextView tvAirControlTitle;

  @NonNull
  public final QuaririaTextView tvChannelSet;

  /**
   * Despite the tv prefix, tvLocationBtn is declared as a SwitchButton, like sbLocationTrack, so
   * text view methods from QuaririaTextView do not apply to it.
   */
  @NonNull
  public final SwitchButton tvLocationBtn;

  @NonNull
  public final QuaririaTextView tvLocationTitle;

  @NonNull
  public final QuaririaTextView tvLocationTrackDes;

  @NonNull
  public final QuaririaTextView tvLocationTrackTitle;

  @NonNull
  public final QuaririaTextView tvRemoteTitle;

  @NonNull
  public final QuaririaTextView tvTipsBleConnectOpenTruck;

  @NonNull
  public final QuaririaTextView tvTipsLockCloseWindow;

  @NonNull
  public final QuaririaTextView tvTipsLockCloseWindow2;

  @NonNull
  public final QuaririaTextView tvTipsLockRing;

  @NonNull
  public final QuaririaTextView tvTipsWashMode;

  @NonNull
  public final QuaririaTextView tvTitleBleConnectOpenTruck;

  @NonNull
  public final QuaririaTextView tvTitleLockCloseWindow;

  @NonNull
  public final QuaririaTextView tvTitleLockCloseWindow2;

  @NonNull
  public final QuaririaTextView tvTitleLockRing;

  @NonNull
  public final QuaririaTextView tvTitleWashMode;

  @NonNull
  public final QuaririaTextView tvTrunkTitle;

  @NonNull
  public final QuaririaTextView tvWindowControlTitle;

  @NonNull
  public final ImageView vehicleColorArrow;

  @NonNull
  public final QuaririaTextView vehicleColorLabelTextView;

  @NonNull
  public final FrameLayout vehicleColorLayout;

  @NonNull
  public final QuaririaTextView vehicleDriveTitle;

  @NonNull
  public final QuaririaTextView vehicleModelNameTextView;

  @NonNull
  public final QuaririaTextView vehicleModelNameTitle;

  @NonNull
  public final FrameLayout vehicleNameLayout;

  @NonNull
  public final QuaririaTextView vehicleNameTitle;

  @NonNull
  public final QuaririaTextView vehicleNameValue;

  @NonNull
  public final QuaririaTextView vehicleSeriesNameTextView;

  @NonNull
  public final QuaririaTextView vehicleSettingBtnSetting;

  @NonNull
  public final QuaririaTextView vehicleSnTitle;

  @NonNull
  public final ConstraintLayout washModeLayout;

  @NonNull
  public final ConstraintLayout windowControlLayout;

  @NonNull
  public final QuaririaTextView windowControlTitleTips;

  @Bindable
  protected VehicleSettingActivity mPage;

  /**
   * Backing field for the model variable; like mPage, it is null until a setter assigns it.
   */
  @Bindable
  protected VehicleSettingViewModel mModel;

  /**
   * Receives the views in a fixed order that must match the order in which the subclass passes
   * them. Many neighbouring parameters share a type (for example several QuaririaTextView or
   * SwitchButton in a row), so a swapped pair would still compile but put the wrong view in a
   * field.
   */
  public NokeyActivityVehicleSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout airControlLayout, QuaririaTextView airControlTitleTips,
      ConstraintLayout bleConnectOpenTruckLayout, AppCompatImageView ivChannelSetArrow,
      FrameLayout jwxkLayout, QuaririaTextView keyStudyTv, SwitchButton leaveAwayAlert,
      QuaririaTextView leaveAwayAlertTitle, QuaririaTextView leaveAwayAlertTitleTips,
      ConstraintLayout leaveAwayLayout, QuaririaTextView leaveAwayLockAlertTitle,
      QuaririaTextView leaveAwayLockAlertTitleTips, SwitchButton leaveLockAlert,
      FrameLayout llBleDoctor, ConstraintLayout llTrunkSwitch, ConstraintLayout locationLayout,
      QuaririaTextView locationTitleTips, ConstraintLayout locationTrackLayout,
      ConstraintLayout lockCloseWindowLayout, ConstraintLayout lockCloseWindowLayout2,
      ConstraintLayout lockRingLayout, ConstraintLayout remoteControlLayout,
      QuaririaTextView remoteTitleTips, RelativeLayout rlChannelSet, SwitchButton sbLocationTrack,
      ConstraintLayout smartLockLayout, SwitchButton svAirControlBtn,
      SwitchButton svBleConnectOpenTruckBtn, SwitchButton svLockCloseWindowBtn,
      SwitchButton svLockCloseWindowBtn2, SwitchButton svLockRingBtn, SwitchButton svRemoteBtn,
      SwitchButton svTrunkBtn, SwitchButton svWashModeBtn, SwitchButton svWindowControlBtn,
      TopTitleView topTitleView, QuaririaTextView transferVehicleTitle, QuaririaTextView trunkTitleTips,
      QuaririaTextView tvAirControlTitle, QuaririaTextView tvChannelSet, SwitchButton tvLocationBtn,
      QuaririaTextView tvLocationTitle, QuaririaTextView tvLocationTrackDes,
      QuaririaTextView tvLocationTrackTitle, QuaririaTextView tvRemoteTitle,
      QuaririaTextView tvTipsBleConnectOpenTruck, QuaririaTextView tvTipsLockCloseWindow,
      QuaririaTextView tvTipsLockCloseWindow2, QuaririaTextView tvTipsLockRing,
      QuaririaTextView tvTipsWashMode, QuaririaTextView tvTitleBleConnectOpenTruck,
      QuaririaTextView tvTitleLockCloseWindow, QuaririaTextView tvTitleLockCloseWindow2,
      QuaririaTextView tvTitleLockRing, QuaririaTextView tvTitleWashMode, QuaririaTextView tvTrunkTitle,
      QuaririaTextView tvWindowControlTitle, ImageView vehicleColorArrow,
      QuaririaTextView vehicleColorLabelTextView, FrameLayout vehicleColorLayout,
      QuaririaTextView vehicleDriveTitle, QuaririaTextView vehicleModelNameTextView,
      QuaririaTextView vehicleModelNameTitle, FrameLayout vehicleNameLayout,
      QuaririaTextView vehicleNameTitle, QuaririaTextView vehicleNameValue,
      QuaririaTextView vehicleSeriesNameTextView, QuaririaTextView vehicleSettingBtnSetting,
      QuaririaTextView vehicleSnTitle, ConstraintLayout washModeLayout,
      ConstraintLayout windowControlLayout, QuaririaTextView windowControlTitleTips) {
    // _localFieldCount tells ViewDataBinding how many observable fields the layout may listen to,
    // so it can size its listener storage. The root view is kept by the base class and returned by
    // getRoot().
    super(_bindingComponent, _root, _localFieldCount);
    this.airControlLayout = airControlLayout;
    this.airControlTitleTips = airControlTitleTips;
    this.bleConnectOpenTruckLayout = bleConnectOpenTruckLayout;
    this.ivChannelSetArrow = ivChannelSetArrow;
    this.jwxkLayout = jwxkLayout;
    this.keyStudyTv = keyStudyTv;
    this.leaveAwayAlert = leaveAwayAlert;
    this.leaveAwayAlertTitle = leaveAwayAlertTitle;
    this.leaveAwayAlertTitleTips = leaveAwayAlertTitleTips;
    this.leaveAwayLayout = leaveAwayLayout;
    this.leaveAwayLockAlertTitle = leaveAwayLockAlertTitle;
    this.leaveAwayLockAlertTitleTips = leaveAwayLockAlertTitleTips;
    this.leaveLockAlert = leaveLockAlert;
    this.llBleDoctor = llBleDoctor;
    this.llTrunkSwitch = llTrunkSwitch;
    this.locationLayout = locationLayout;
    this.locationTitleTips = locationTitleTips;
    this.locationTrackLayout = locationTrackLayout;
    this.lockCloseWindowLayout = lockCloseWindowLayout;
    this.lockCloseWindowLayout2 = lockCloseWindowLayout2;
    this.lockRingLayout = lockRingLayout;
    this.remoteControlLayout = remoteControlLayout;
    this.remoteTitleTips = remoteTitleTips;
    this.rlChannelSet = rlChannelSet;
    this.sbLocationTrack = sbLocationTrack;
    this.smartLockLayout = smartLockLayout;
    this.svAirControlBtn = svAirControlBtn;
    this.svBleConnectOpenTruckBtn = svBleConnectOpenTruckBtn;
    this.svLockCloseWindowBtn = svLockCloseWindowBtn;
    this.svLockCloseWindowBtn2 = svLockCloseWindowBtn2;
    this.svLockRingBtn = svLockRingBtn;
    this.svRemoteBtn = svRemoteBtn;
    this.svTrunkBtn = svTrunkBtn;
    this.svWashModeBtn = svWashModeBtn;
    this.svWindowControlBtn = svWindowControlBtn;
    this.topTitleView = topTitleView;
    this.transferVehicleTitle = transferVehicleTitle;
    this.trunkTitleTips = trunkTitleTips;
    this.tvAirControlTitle = tvAirControlTitle;
    this.tvChannelSet = tvChannelSet;
    this.tvLocationBtn = tvLocationBtn;
    this.tvLocationTitle = tvLocationTitle;
    this.tvLocationTrackDes = tvLocationTrackDes;
    this.tvLocationTrackTitle = tvLocationTrackTitle;
    this.tvRemoteTitle = tvRemoteTitle;
    this.tvTipsBleConnectOpenTruck = tvTipsBleConnectOpenTruck;
    this.tvTipsLockCloseWindow = tvTipsLockCloseWindow;
    this.tvTipsLockCloseWindow2 = tvTipsLockCloseWindow2;
    this.tvTipsLockRing = tvTipsLockRing;
    this.tvTipsWashMode = tvTipsWashMode;
    this.tvTitleBleConnectOpenTruck = tvTitleBleConnectOpenTruck;
    this.tvTitleLockCloseWindow = tvTitleLockCloseWindow;
    this.tvTitleLockCloseWindow2 = tvTitleLockCloseWindow2;
    this.tvTitleLockRing = tvTitleLockRing;
    this.tvTitleWashMode = tvTitleWashMode;
    this.tvTrunkTitle = tvTrunkTitle;
    this.tvWindowControlTitle = tvWindowControlTitle;
    this.vehicleColorArrow = vehicleColorArrow;
    this.vehicleColorLabelTextView = vehicleColorLabelTextView;
    this.vehicleColorLayout = vehicleColorLayout;
    this.vehicleDriveTitle = vehicleDriveTitle;
    this.vehicleModelNameTextView = vehicleModelNameTextView;
    this.vehicleModelNameTitle = vehicleModelNameTitle;
    this.vehicleNameLayout = vehicleNameLayout;
    this.vehicleNameTitle = vehicleNameTitle;
    this.vehicleNameValue = vehicleNameValue;
    this.vehicleSeriesNameTextView = vehicleSeriesNameTextView;
    this.vehicleSettingBtnSetting = vehicleSettingBtnSetting;
    this.vehicleSnTitle = vehicleSnTitle;
    this.washModeLayout = washModeLayout;
    this.windowControlLayout = windowControlLayout;
    this.windowControlTitleTips = windowControlTitleTips;
  }

  /**
   * The subclass implements storing the activity and scheduling a rebind for expressions that use
   * it; null is accepted per the annotation.
   */
  public abstract void setPage(@Nullable VehicleSettingActivity page);

  /**
   * Reads mPage directly, so it returns null until something assigns the field.
   */
  @Nullable
  public VehicleSettingActivity getPage() {
    return mPage;
  }

  /**
   * Same contract as setPage but for the view model; null is accepted.
   */
  public abstract void setModel(@Nullable VehicleSettingViewModel model);

  /**
   * Reads mModel directly; the result is null until a setter assigns it.
   */
  @Nullable
  public VehicleSettingViewModel getModel() {
    return mModel;
  }

  /**
   * Inflates with no parent by chaining to the two-argument overload with the default component.
   * That overload passes a null root and attachToRoot false, so the root's layout params are not
   * built from any parent.
   */
  @NonNull
  public static NokeyActivityVehicleSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NokeyActivityVehicleSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil.getDefaultComponent() and keeps the caller's root and attachToRoot.
    // With attachToRoot true the inflated layout is added to root; with false, root is used only
    // for the layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NokeyActivityVehicleSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.nokey_activity_vehicle_setting and maps its views into a
    // binding. The explicit type argument gives the return type without a cast. The non-deprecated
    // overloads call this with the default component.
    return ViewDataBinding.<NokeyActivityVehicleSettingBinding>inflateInternal(inflater, R.layout.nokey_activity_vehicle_setting, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NokeyActivityVehicleSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves as the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<NokeyActivityVehicleSettingBinding>inflateInternal(inflater, R.layout.nokey_activity_vehicle_setting, null, false, component);
  }

  /**
   * For a view that was already inflated from this layout, such as a content view set by the
   * activity; the default component is supplied.
   */
  public static NokeyActivityVehicleSettingBinding bind(@NonNull View view) {
    // Chains to the deprecated two-argument bind with DataBindingUtil.getDefaultComponent().
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivityVehicleSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout's id so the library can choose the binding for it, then casts the
    // returned ViewDataBinding to this type.
    return (NokeyActivityVehicleSettingBinding)bind(component, view, R.layout.nokey_activity_vehicle_setting);
  }
}
