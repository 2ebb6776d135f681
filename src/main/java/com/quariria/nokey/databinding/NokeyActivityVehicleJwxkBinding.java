/*
 * Typed handle on the nokey_activity_vehicle_jwxk layout, exposing four QuaririaTextView views as
 * final fields and no variables. The static inflate and bind overloads that take no component
 * forward DataBindingUtil.getDefaultComponent() to the deprecated overloads, and those call
 * ViewDataBinding to inflate the layout or bind a view. The class is abstract, so what callers
 * receive is an instance of a concrete subclass.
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
 * Binding for layout nokey_activity_vehicle_jwxk.
 */
public abstract class NokeyActivityVehicleJwxkBinding extends ViewDataBinding {
  @NonNull
  public final com.quariria.nokey.widget.QuaririaTextView modelCodeTextView;

  @NonNull
  public final com.quariria.nokey.widget.QuaririaTextView scrambledCodeTextView;

  @NonNull
  public final com.quariria.nokey.widget.QuaririaTextView titleBackView;

  @NonNull
  public final com.quariria.nokey.widget.QuaririaTextView titleNextView;

  /**
   * The subclass passes 0 for _localFieldCount because the layout observes nothing; the four views
   * arrive already found in the view tree.
   */
  protected NokeyActivityVehicleJwxkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.quariria.nokey.widget.QuaririaTextView modelCodeTextView,
      com.quariria.nokey.widget.QuaririaTextView scrambledCodeTextView,
      com.quariria.nokey.widget.QuaririaTextView titleBackView,
      com.quariria.nokey.widget.QuaririaTextView titleNextView) {
    // The parent keeps the root view and the component, and this class keeps only the typed
    // children.
    super(_bindingComponent, _root, _localFieldCount);
    this.modelCodeTextView = modelCodeTextView;
    this.scrambledCodeTextView = scrambledCodeTextView;
    this.titleBackView = titleBackView;
    this.titleNextView = titleNextView;
  }

  @NonNull
  public static NokeyActivityVehicleJwxkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component installed through DataBindingUtil.setDefaultComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static NokeyActivityVehicleJwxkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates against root, attaching only when attachToRoot is true, and returns the binding for
    // the new view tree.
    return ViewDataBinding.<NokeyActivityVehicleJwxkBinding>inflateInternal(inflater, R.layout.nokey_activity_vehicle_jwxk, root, attachToRoot, component);
  }

  @NonNull
  public static NokeyActivityVehicleJwxkBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload, but with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NokeyActivityVehicleJwxkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the view is not attached and the caller must add getRoot() to a
    // container.
    return ViewDataBinding.<NokeyActivityVehicleJwxkBinding>inflateInternal(inflater, R.layout.nokey_activity_vehicle_jwxk, null, false, component);
  }

  public static NokeyActivityVehicleJwxkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivityVehicleJwxkBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view already inflated from this layout; the cast narrows the result
    // to this type.
    return (NokeyActivityVehicleJwxkBinding)bind(component, view, R.layout.nokey_activity_vehicle_jwxk);
  }
}
