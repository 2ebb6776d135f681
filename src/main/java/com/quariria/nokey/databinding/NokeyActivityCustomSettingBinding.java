/*
 * Holds typed references to the views of the nokey_activity_custom_setting layout: two radio
 * buttons and the radio group that contains them. It also offers static ways to get a binding,
 * either by inflating that layout or by wrapping a view that was already inflated from it. Each
 * inflate or bind overload without a component argument forwards to the matching overload, passing
 * DataBindingUtil's default component. That overload then calls into ViewDataBinding with this
 * layout's resource id. The fields are filled once, by the subclass constructor, from the view
 * tree it maps.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;

/**
 * Binding for layout nokey_activity_custom_setting.
 */
public abstract class NokeyActivityCustomSettingBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RadioButton bleAutoConnectPlan1;

  @NonNull
  public final android.widget.RadioButton bleAutoConnectPlan2;

  /**
   * Like both radio buttons, this is final and set once by the constructor, so a binding stays
   * tied to the one view tree it was built from.
   */
  @NonNull
  public final android.widget.RadioGroup bleAutoConnectPlanGroup;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields
   * from it. The implementation passes 0 because this layout observes nothing.
   */
  protected NokeyActivityCustomSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.RadioButton bleAutoConnectPlan1,
      android.widget.RadioButton bleAutoConnectPlan2,
      android.widget.RadioGroup bleAutoConnectPlanGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bleAutoConnectPlan1 = bleAutoConnectPlan1;
    this.bleAutoConnectPlan2 = bleAutoConnectPlan2;
    this.bleAutoConnectPlanGroup = bleAutoConnectPlanGroup;
  }

  @NonNull
  public static NokeyActivityCustomSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static NokeyActivityCustomSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NokeyActivityCustomSettingBinding>inflateInternal(inflater, R.layout.nokey_activity_custom_setting, root, attachToRoot, component);
  }

  @NonNull
  public static NokeyActivityCustomSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no container layout parameters until the
    // caller adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NokeyActivityCustomSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NokeyActivityCustomSettingBinding>inflateInternal(inflater, R.layout.nokey_activity_custom_setting, null, false, component);
  }

  public static NokeyActivityCustomSettingBinding bind(@NonNull View view) {
    // Meant for a view already inflated from nokey_activity_custom_setting. The layout id passed
    // on picks which binding class the library builds.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivityCustomSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (NokeyActivityCustomSettingBinding)bind(component, view, R.layout.nokey_activity_custom_setting);
  }
}
