/*
 * Declares the typed view handles and the two bindable variables for the control-timeout settings
 * screen, leaving setModel and setPage to a concrete subclass. Seven fields hold bindings of the
 * same included row layout and one holds the title bar, and the constructor only stores what the
 * subclass passes in. The static inflate and bind methods hand the layout resource
 * nokey_activity_control_timeout_setting to ViewDataBinding and cast the result to this type. The
 * overloads without a component fill in DataBindingUtil's default component.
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
import com.quariria.nokey.ui.setting.controltime.ControlTimeoutSettingActivity;
import com.quariria.nokey.ui.setting.controltime.ControlTimeoutSettingViewModel;
import com.quariria.nokey.ui.widget.TopTitleView;

public abstract class NokeyActivityControlTimeoutSettingBinding extends ViewDataBinding {
  @NonNull
  public final LayoutControlTimeSettingBinding lockCloseWindowLayout;

  @NonNull
  public final LayoutControlTimeSettingBinding lockLayout;

  @NonNull
  public final LayoutControlTimeSettingBinding searchLayout;

  @NonNull
  public final TopTitleView topTitleView;

  @NonNull
  public final LayoutControlTimeSettingBinding truck1Layout;

  @NonNull
  public final LayoutControlTimeSettingBinding truck2Layout;

  @NonNull
  public final LayoutControlTimeSettingBinding truckLayout;

  @NonNull
  public final LayoutControlTimeSettingBinding unLockLayout;

  /**
   * Written only by the subclass's setModel; getModel returns null until that is called.
   */
  @Bindable
  protected ControlTimeoutSettingViewModel mModel;

  @Bindable
  protected ControlTimeoutSettingActivity mPage;

  public NokeyActivityControlTimeoutSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutControlTimeSettingBinding lockCloseWindowLayout,
      LayoutControlTimeSettingBinding lockLayout, LayoutControlTimeSettingBinding searchLayout,
      TopTitleView topTitleView, LayoutControlTimeSettingBinding truck1Layout,
      LayoutControlTimeSettingBinding truck2Layout, LayoutControlTimeSettingBinding truckLayout,
      LayoutControlTimeSettingBinding unLockLayout) {
    // Tells the superclass how many observable local fields the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.lockCloseWindowLayout = lockCloseWindowLayout;
    this.lockLayout = lockLayout;
    this.searchLayout = searchLayout;
    this.topTitleView = topTitleView;
    this.truck1Layout = truck1Layout;
    this.truck2Layout = truck2Layout;
    this.truckLayout = truckLayout;
    this.unLockLayout = unLockLayout;
  }

  /**
   * Subclasses decide whether storing the model also schedules a rebind.
   */
  public abstract void setModel(@Nullable ControlTimeoutSettingViewModel model);

  @Nullable
  public ControlTimeoutSettingViewModel getModel() {
    return mModel;
  }

  public abstract void setPage(@Nullable ControlTimeoutSettingActivity page);

  @Nullable
  public ControlTimeoutSettingActivity getPage() {
    return mPage;
  }

  @NonNull
  public static NokeyActivityControlTimeoutSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so this matches the deprecated overload below called with
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NokeyActivityControlTimeoutSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NokeyActivityControlTimeoutSettingBinding>inflateInternal(inflater, R.layout.nokey_activity_control_timeout_setting, root, attachToRoot, component);
  }

  @NonNull
  public static NokeyActivityControlTimeoutSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NokeyActivityControlTimeoutSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root gets no layout params
    // from a container and is not added to any view.
    return ViewDataBinding.<NokeyActivityControlTimeoutSettingBinding>inflateInternal(inflater, R.layout.nokey_activity_control_timeout_setting, null, false, component);
  }

  public static NokeyActivityControlTimeoutSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivityControlTimeoutSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of this layout; the layout id tells ViewDataBinding
    // which binding class to build.
    return (NokeyActivityControlTimeoutSettingBinding)bind(component, view, R.layout.nokey_activity_control_timeout_setting);
  }
}
