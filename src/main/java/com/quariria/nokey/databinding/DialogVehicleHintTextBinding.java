/*
 * Declares the typed handle for dialog_vehicle_hint_text: three text view fields, the model and
 * page variables, and static factories. The inflate overloads without a component pass
 * DataBindingUtil's default component to their deprecated counterparts, which inflate the layout
 * through inflateInternal. bind wraps a view already inflated from the same layout. The model and
 * page setters are left to the concrete subclass, which also records the change and schedules a
 * rebind. The getters here return the stored values, which stay null until a setter runs.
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
 * Binding for layout dialog_vehicle_hint_text.
 */
public abstract class DialogVehicleHintTextBinding extends ViewDataBinding {
  @NonNull
  public final com.quariria.nokey.widget.QuaririaTextView tvDialogContent;

  @NonNull
  public final com.quariria.nokey.widget.QuaririaTextView tvDialogKnow;

  @NonNull
  public final com.quariria.nokey.widget.QuaririaTextView tvDialogTitle;

  @Bindable
  protected com.quariria.nokey.ui.dialog.hint.OrderHintViewModel mModel;

  @Bindable
  protected com.quariria.nokey.ui.dialog.hint.OrderVehicleHintDialog mPage;

  protected DialogVehicleHintTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.quariria.nokey.widget.QuaririaTextView tvDialogContent,
      com.quariria.nokey.widget.QuaririaTextView tvDialogKnow,
      com.quariria.nokey.widget.QuaririaTextView tvDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDialogContent = tvDialogContent;
    this.tvDialogKnow = tvDialogKnow;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Nullable
  public com.quariria.nokey.ui.dialog.hint.OrderHintViewModel getModel() {
    return mModel;
  }

  public abstract void setModel(@Nullable com.quariria.nokey.ui.dialog.hint.OrderHintViewModel model);

  @Nullable
  public com.quariria.nokey.ui.dialog.hint.OrderVehicleHintDialog getPage() {
    return mPage;
  }

  public abstract void setPage(@Nullable com.quariria.nokey.ui.dialog.hint.OrderVehicleHintDialog page);

  @NonNull
  public static DialogVehicleHintTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static DialogVehicleHintTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogVehicleHintTextBinding>inflateInternal(inflater, R.layout.dialog_vehicle_hint_text, root, attachToRoot, component);
  }

  @NonNull
  public static DialogVehicleHintTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVehicleHintTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root's layout attributes are not
    // turned into layout parameters and the caller must add getRoot() to a container itself.
    return ViewDataBinding.<DialogVehicleHintTextBinding>inflateInternal(inflater, R.layout.dialog_vehicle_hint_text, null, false, component);
  }

  public static DialogVehicleHintTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogVehicleHintTextBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the library builds this layout's binding for the existing view, then
    // casts the result to this type.
    return (DialogVehicleHintTextBinding)bind(component, view, R.layout.dialog_vehicle_hint_text);
  }
}
