/*
 * Abstract binding for the lite-vehicle settings layout, holding a non-null reference to each of
 * its views, captured once in the constructor. It also holds two bindable variables, a view model
 * and a page activity, which only a subclass can change through the abstract setters. The static
 * inflate and bind factories fill in DataBindingUtil's default component where none is given, then
 * delegate to ViewDataBinding.inflateInternal or bind with the settings layout id. The
 * data-binding mapper uses that id to build the concrete implementation.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;
import com.quariria.nokey.ui.setting.LiteVehicleSettingActivity;
import com.quariria.nokey.ui.setting.model.LiteVehicleSettingViewModel;
import com.quariria.nokey.ui.widget.TopTitleView;
import com.quariria.nokey.widget.QuaririaTextView;
import com.quariria.nokey.widget.SwitchButton;

/**
 * Callers get an instance only through the static factories, because the implementation class is
 * chosen by the layout id.
 */
public abstract class NokeyActivityLiteVehicleSettingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgVinArrow;

  @NonNull
  public final AppCompatImageView ivControlTime;

  @NonNull
  public final ConstraintLayout llLockCloseWindow;

  @NonNull
  public final LinearLayout llTrunkControlConfig;

  @NonNull
  public final ConstraintLayout llTrunkSwitch;

  @NonNull
  public final QuaririaTextView lockCloseWindowTitleTips;

  @NonNull
  public final RadioButton rbDoubleClick;

  @NonNull
  public final RadioButton rbLongClick;

  @NonNull
  public final RadioGroup rgTrunkControlConfig;

  @NonNull
  public final QuaririaTextView searchTitleTips;

  @NonNull
  public final SwitchButton svLockCloseWindowBtn;

  @NonNull
  public final SwitchButton svTrunkBtn;

  @NonNull
  public final TopTitleView topTitleView;

  @NonNull
  public final QuaririaTextView transferVehicleTitle;

  @NonNull
  public final QuaririaTextView trunkTitleTips;

  @NonNull
  public final QuaririaTextView tvControlTimeTips;

  @NonNull
  public final QuaririaTextView tvControlTimeTitle;

  @NonNull
  public final QuaririaTextView tvLockCloseWindowTitle;

  @NonNull
  public final SwitchButton tvSearchBtn;

  @NonNull
  public final QuaririaTextView tvSearchTitle;

  @NonNull
  public final QuaririaTextView tvTrunkTitle;

  @NonNull
  public final QuaririaTextView tvVinValue;

  @NonNull
  public final QuaririaTextView vehicleDriveTitle;

  @NonNull
  public final QuaririaTextView vehicleModelNameTitle;

  @NonNull
  public final QuaririaTextView vehicleModelNameValue;

  @NonNull
  public final QuaririaTextView vehicleNameTitle;

  @NonNull
  public final QuaririaTextView vehicleNameValue;

  @NonNull
  public final QuaririaTextView vehicleSettingBtnSetting;

  @NonNull
  public final QuaririaTextView vehicleSnTitle;

  @Bindable
  protected LiteVehicleSettingViewModel mModel;

  /**
   * Set only through the subclass's setPage; getPage returns whatever was last stored, or null
   * before any call.
   */
  @Bindable
  protected LiteVehicleSettingActivity mPage;

  public NokeyActivityLiteVehicleSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgVinArrow, AppCompatImageView ivControlTime, ConstraintLayout llLockCloseWindow,
      LinearLayout llTrunkControlConfig, ConstraintLayout llTrunkSwitch,
      QuaririaTextView lockCloseWindowTitleTips, RadioButton rbDoubleClick, RadioButton rbLongClick,
      RadioGroup rgTrunkControlConfig, QuaririaTextView searchTitleTips, SwitchButton svLockCloseWindowBtn,
      SwitchButton svTrunkBtn, TopTitleView topTitleView, QuaririaTextView transferVehicleTitle,
      QuaririaTextView trunkTitleTips, QuaririaTextView tvControlTimeTips, QuaririaTextView tvControlTimeTitle,
      QuaririaTextView tvLockCloseWindowTitle, SwitchButton tvSearchBtn, QuaririaTextView tvSearchTitle,
      QuaririaTextView tvTrunkTitle, QuaririaTextView tvVinValue, QuaririaTextView vehicleDriveTitle,
      QuaririaTextView vehicleModelNameTitle, QuaririaTextView vehicleModelNameValue, QuaririaTextView vehicleNameTitle,
      QuaririaTextView vehicleNameValue, QuaririaTextView vehicleSettingBtnSetting, QuaririaTextView vehicleSnTitle) {
    // _localFieldCount is the number of observable fields the subclass tracks; ViewDataBinding
    // uses it to size its listener storage.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVinArrow = imgVinArrow;
    this.ivControlTime = ivControlTime;
    this.llLockCloseWindow = llLockCloseWindow;
    this.llTrunkControlConfig = llTrunkControlConfig;
    this.llTrunkSwitch = llTrunkSwitch;
    this.lockCloseWindowTitleTips = lockCloseWindowTitleTips;
    this.rbDoubleClick = rbDoubleClick;
    this.rbLongClick = rbLongClick;
    this.rgTrunkControlConfig = rgTrunkControlConfig;
    this.searchTitleTips = searchTitleTips;
    this.svLockCloseWindowBtn = svLockCloseWindowBtn;
    this.svTrunkBtn = svTrunkBtn;
    this.topTitleView = topTitleView;
    this.transferVehicleTitle = transferVehicleTitle;
    this.trunkTitleTips = trunkTitleTips;
    this.tvControlTimeTips = tvControlTimeTips;
    this.tvControlTimeTitle = tvControlTimeTitle;
    this.tvLockCloseWindowTitle = tvLockCloseWindowTitle;
    this.tvSearchBtn = tvSearchBtn;
    this.tvSearchTitle = tvSearchTitle;
    this.tvTrunkTitle = tvTrunkTitle;
    this.tvVinValue = tvVinValue;
    this.vehicleDriveTitle = vehicleDriveTitle;
    this.vehicleModelNameTitle = vehicleModelNameTitle;
    this.vehicleModelNameValue = vehicleModelNameValue;
    this.vehicleNameTitle = vehicleNameTitle;
    this.vehicleNameValue = vehicleNameValue;
    this.vehicleSettingBtnSetting = vehicleSettingBtnSetting;
    this.vehicleSnTitle = vehicleSnTitle;
  }

  /**
   * Implementations are expected to store the value in mModel and schedule a rebind, as setPage
   * does in the sibling implementation in this package.
   */
  public abstract void setModel(@Nullable LiteVehicleSettingViewModel model);

  @Nullable
  public LiteVehicleSettingViewModel getModel() {
    // Returns null until setModel has been called.
    return mModel;
  }

  public abstract void setPage(@Nullable LiteVehicleSettingActivity page);

  @Nullable
  public LiteVehicleSettingActivity getPage() {
    return mPage;
  }

  @NonNull
  public static NokeyActivityLiteVehicleSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters; with attachToRoot true the inflated view is also added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NokeyActivityLiteVehicleSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so no layout parameters from a container are
    // applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an already inflated view instead of inflating a new one; the view should come from the
   * settings layout so the mapper can match it.
   */
  public static NokeyActivityLiteVehicleSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NokeyActivityLiteVehicleSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // DataBindingUtil.getDefaultComponent returns null unless an app-wide component was set, so
    // the non-deprecated overloads usually pass null here.
    return ViewDataBinding.<NokeyActivityLiteVehicleSettingBinding>inflateInternal(inflater, R.layout.nokey_activity_lite_vehicle_setting, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NokeyActivityLiteVehicleSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with a null root and attachToRoot false, so the view
    // comes back detached.
    return ViewDataBinding.<NokeyActivityLiteVehicleSettingBinding>inflateInternal(inflater, R.layout.nokey_activity_lite_vehicle_setting, null, false, component);
  }

  @Deprecated
  public static NokeyActivityLiteVehicleSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The static bind inherited from ViewDataBinding looks up the binding class by layout id; the
    // cast relies on that id being this layout.
    return (NokeyActivityLiteVehicleSettingBinding)bind(component, view, R.layout.nokey_activity_lite_vehicle_setting);
  }
}
