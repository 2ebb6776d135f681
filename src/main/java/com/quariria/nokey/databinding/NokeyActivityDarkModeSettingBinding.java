/*
 * Holds typed references to four views of the nokey_activity_dark_mode_setting layout: two image
 * views and two constraint-layout containers, named in dark and light pairs. Static inflate and
 * bind methods produce a binding from a LayoutInflater or from an existing view. Each overload
 * without a component argument adds DataBindingUtil's default component and forwards. The overload
 * that takes a component hands this layout's resource id to ViewDataBinding, which creates the
 * concrete subclass. That subclass fills all four fields from the mapped view tree, in the order
 * of this constructor's parameters.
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
 * Binding for layout nokey_activity_dark_mode_setting.
 */
public abstract class NokeyActivityDarkModeSettingBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivDarkMode;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivLightMode;

  /**
   * Each field is final and assigned once in the constructor, so every reference belongs to a
   * single inflated tree for the binding's whole life.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout modeDarkContainer;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout modeLightContainer;

  /**
   * The parameter order matters. The implementation passes its array slots 1 to 4 in exactly this
   * order, so reordering these parameters without matching the casts there would assign a view to
   * the wrong field.
   */
  protected NokeyActivityDarkModeSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView ivDarkMode,
      androidx.appcompat.widget.AppCompatImageView ivLightMode,
      androidx.constraintlayout.widget.ConstraintLayout modeDarkContainer,
      androidx.constraintlayout.widget.ConstraintLayout modeLightContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDarkMode = ivDarkMode;
    this.ivLightMode = ivLightMode;
    this.modeDarkContainer = modeDarkContainer;
    this.modeLightContainer = modeLightContainer;
  }

  @NonNull
  public static NokeyActivityDarkModeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false lets root lend layout parameters without adding the view. True adds the
    // inflated tree to root straight away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static NokeyActivityDarkModeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NokeyActivityDarkModeSettingBinding>inflateInternal(inflater, R.layout.nokey_activity_dark_mode_setting, root, attachToRoot, component);
  }

  @NonNull
  public static NokeyActivityDarkModeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the caller adds the returned root view to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NokeyActivityDarkModeSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NokeyActivityDarkModeSettingBinding>inflateInternal(inflater, R.layout.nokey_activity_dark_mode_setting, null, false, component);
  }

  public static NokeyActivityDarkModeSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivityDarkModeSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The library builds the binding class registered for this layout id, so the cast matches when
    // view came from nokey_activity_dark_mode_setting.
    return (NokeyActivityDarkModeSettingBinding)bind(component, view, R.layout.nokey_activity_dark_mode_setting);
  }
}
