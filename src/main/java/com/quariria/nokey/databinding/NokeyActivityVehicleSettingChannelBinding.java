/*
 * Exposes the five identified views of the channel setting layout: two CheckBoxes, two
 * RelativeLayouts and a TopTitleView. Static inflate and bind factories hand
 * R.layout.nokey_activity_vehicle_setting_channel to the data binding library, which builds the
 * concrete subclass. The class declares no bindable variables, so callers only read its views.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;
import com.quariria.nokey.ui.widget.TopTitleView;

public abstract class NokeyActivityVehicleSettingChannelBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbChannel1;

  @NonNull
  public final CheckBox cbChannel2;

  @NonNull
  public final RelativeLayout rlChannel1;

  @NonNull
  public final RelativeLayout rlChannel2;

  @NonNull
  public final TopTitleView topTitleView;

  /**
   * Parameter order must match the subclass call, which passes views by slot index. cbChannel1 and
   * cbChannel2 share a type, as do the two RelativeLayouts, so a swap would still compile.
   */
  public NokeyActivityVehicleSettingChannelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbChannel1, CheckBox cbChannel2, RelativeLayout rlChannel1,
      RelativeLayout rlChannel2, TopTitleView topTitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbChannel1 = cbChannel1;
    this.cbChannel2 = cbChannel2;
    this.rlChannel1 = rlChannel1;
    this.rlChannel2 = rlChannel2;
    this.topTitleView = topTitleView;
  }

  @NonNull
  public static NokeyActivityVehicleSettingChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the component overload with the default component, which inflates with a null root
    // and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NokeyActivityVehicleSettingChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NokeyActivityVehicleSettingChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the channel layout and returns it as this type; the non-deprecated
    // overload supplies the default component.
    return ViewDataBinding.<NokeyActivityVehicleSettingChannelBinding>inflateInternal(inflater, R.layout.nokey_activity_vehicle_setting_channel, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NokeyActivityVehicleSettingChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NokeyActivityVehicleSettingChannelBinding>inflateInternal(inflater, R.layout.nokey_activity_vehicle_setting_channel, null, false, component);
  }

  public static NokeyActivityVehicleSettingChannelBinding bind(@NonNull View view) {
    // Wraps a view already inflated from the channel layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivityVehicleSettingChannelBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the library pick the binding for this layout; the result is cast to this
    // type.
    return (NokeyActivityVehicleSettingChannelBinding)bind(component, view, R.layout.nokey_activity_vehicle_setting_channel);
  }
}
