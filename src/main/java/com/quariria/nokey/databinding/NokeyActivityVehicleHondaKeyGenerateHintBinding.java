/*
 * Exposes nextStep, the one typed view of the nokey_activity_vehicle_honda_key_generate_hint
 * layout, and gives static factories that either inflate that layout or attach to a view already
 * inflated from it. The overloads without a component pass DataBindingUtil.getDefaultComponent()
 * to the deprecated overloads, and those hand the work to ViewDataBinding. This class is abstract,
 * so each factory returns an instance of a concrete subclass.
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
 * Binding for layout nokey_activity_vehicle_honda_key_generate_hint.
 */
public abstract class NokeyActivityVehicleHondaKeyGenerateHintBinding extends ViewDataBinding {
  /**
   * Final and set only in the constructor, so it points at the same view for as long as the
   * binding lives.
   */
  @NonNull
  public final com.quariria.nokey.widget.QuaririaTextView nextStep;

  /**
   * _localFieldCount is the number of observable slots the subclass will register; the subclass
   * passes 0 because this layout observes nothing.
   */
  protected NokeyActivityVehicleHondaKeyGenerateHintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.quariria.nokey.widget.QuaririaTextView nextStep) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextStep = nextStep;
  }

  @NonNull
  public static NokeyActivityVehicleHondaKeyGenerateHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component installed through DataBindingUtil.setDefaultComponent, which may be null,
    // so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static NokeyActivityVehicleHondaKeyGenerateHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout against root, attaches it only when attachToRoot is
    // true, and returns the binding built for the new view tree.
    return ViewDataBinding.<NokeyActivityVehicleHondaKeyGenerateHintBinding>inflateInternal(inflater, R.layout.nokey_activity_vehicle_honda_key_generate_hint, root, attachToRoot, component);
  }

  @NonNull
  public static NokeyActivityVehicleHondaKeyGenerateHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NokeyActivityVehicleHondaKeyGenerateHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the XML root's layout params are not resolved against a container and the
    // view stays unattached, so the caller must add getRoot() to a parent.
    return ViewDataBinding.<NokeyActivityVehicleHondaKeyGenerateHintBinding>inflateInternal(inflater, R.layout.nokey_activity_vehicle_honda_key_generate_hint, null, false, component);
  }

  public static NokeyActivityVehicleHondaKeyGenerateHintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivityVehicleHondaKeyGenerateHintBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the layout id up through data binding to build the matching binding for an existing
    // view; the cast narrows the result to this type.
    return (NokeyActivityVehicleHondaKeyGenerateHintBinding)bind(component, view, R.layout.nokey_activity_vehicle_honda_key_generate_hint);
  }
}
