/*
 * Typed handle over the dialog_smartlock_requirement_guide layout, exposing three row containers
 * with their state text views plus two action texts, tvToComplete and tvToLater, as public final
 * fields. No bindable variables are declared. DialogSmartlockRequirementGuideBindingImpl locates
 * the views and hands them to the constructor, and each static inflate or bind overload finishes
 * in ViewDataBinding, which inflates or walks the tree for this layout id.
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
 * Binding for layout dialog_smartlock_requirement_guide.
 */
public abstract class DialogSmartlockRequirementGuideBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout bleBondLayout;

  @NonNull
  public final com.quariria.nokey.widget.QuaririaTextView bleBondState;

  @NonNull
  public final android.widget.LinearLayout bleEnableLayout;

  @NonNull
  public final com.quariria.nokey.widget.QuaririaTextView bleEnableState;

  @NonNull
  public final android.widget.LinearLayout blePermissionLayout;

  @NonNull
  public final com.quariria.nokey.widget.QuaririaTextView blePermissionState;

  @NonNull
  public final com.quariria.nokey.widget.QuaririaTextView tvToComplete;

  @NonNull
  public final com.quariria.nokey.widget.QuaririaTextView tvToLater;

  /**
   * The subclass passes bindings slots 1 to 8 in exactly this order, so reordering these
   * parameters would silently attach fields to the wrong views wherever the types match.
   */
  protected DialogSmartlockRequirementGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout bleBondLayout,
      com.quariria.nokey.widget.QuaririaTextView bleBondState,
      android.widget.LinearLayout bleEnableLayout,
      com.quariria.nokey.widget.QuaririaTextView bleEnableState,
      android.widget.LinearLayout blePermissionLayout,
      com.quariria.nokey.widget.QuaririaTextView blePermissionState,
      com.quariria.nokey.widget.QuaririaTextView tvToComplete,
      com.quariria.nokey.widget.QuaririaTextView tvToLater) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bleBondLayout = bleBondLayout;
    this.bleBondState = bleBondState;
    this.bleEnableLayout = bleEnableLayout;
    this.bleEnableState = bleEnableState;
    this.blePermissionLayout = blePermissionLayout;
    this.blePermissionState = blePermissionState;
    this.tvToComplete = tvToComplete;
    this.tvToLater = tvToLater;
  }

  /**
   * Supplies the default component from DataBindingUtil, null when the app never set one, and
   * delegates to the four-argument overload.
   */
  @NonNull
  public static DialogSmartlockRequirementGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static DialogSmartlockRequirementGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout becomes a child of root; either way the
    // returned binding wraps the layout's own root view.
    return ViewDataBinding.<DialogSmartlockRequirementGuideBinding>inflateInternal(inflater, R.layout.dialog_smartlock_requirement_guide, root, attachToRoot, component);
  }

  /**
   * No parent is passed, so the root is left detached and without parent layout params; the caller
   * attaches it.
   */
  @NonNull
  public static DialogSmartlockRequirementGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSmartlockRequirementGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogSmartlockRequirementGuideBinding>inflateInternal(inflater, R.layout.dialog_smartlock_requirement_guide, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from this layout, using the default component.
   */
  public static DialogSmartlockRequirementGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSmartlockRequirementGuideBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSmartlockRequirementGuideBinding)bind(component, view, R.layout.dialog_smartlock_requirement_guide);
  }
}
