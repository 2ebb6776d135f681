/*
 * Exposes the switch, the back and title text views and the title bar container of the car 3D
 * layout as typed fields. Callers get an instance either by inflating the layout or by binding a
 * view tree that already exists. The short inflate and bind overloads supply DataBindingUtil's
 * default component and forward to the deprecated overloads. Those overloads hand the fixed layout
 * id to ViewDataBinding, and a subclass passes the found views into the constructor, which only
 * stores them.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;
import com.quariria.nokey.widget.QuaririaTextView;
import com.quariria.nokey.widget.SwitchButton;

public abstract class NokeyActivityCar3dBinding extends ViewDataBinding {
  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final QuaririaTextView titleBackView;

  @NonNull
  public final QuaririaTextView titleTextView;

  @NonNull
  public final RelativeLayout topTitleView;

  public NokeyActivityCar3dBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchButton switchButton, QuaririaTextView titleBackView, QuaririaTextView titleTextView,
      RelativeLayout topTitleView) {
    // The parent constructor runs first; the views are then kept as final fields that stay fixed
    // for the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.switchButton = switchButton;
    this.titleBackView = titleBackView;
    this.titleTextView = titleTextView;
    this.topTitleView = topTitleView;
  }

  @NonNull
  public static NokeyActivityCar3dBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NokeyActivityCar3dBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NokeyActivityCar3dBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding setup happen in one call; the generic type only fixes the return type.
    return ViewDataBinding.<NokeyActivityCar3dBinding>inflateInternal(inflater, R.layout.nokey_activity_car_3d, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NokeyActivityCar3dBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is detached and its root has no parent-derived layout
    // parameters.
    return ViewDataBinding.<NokeyActivityCar3dBinding>inflateInternal(inflater, R.layout.nokey_activity_car_3d, null, false, component);
  }

  public static NokeyActivityCar3dBinding bind(@NonNull View view) {
    // Wraps a view that was inflated elsewhere; view must be the root of the car 3D layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivityCar3dBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns a binding already attached to view when one exists, otherwise creates one for this
    // layout id; the cast fails if view belongs to another layout.
    return (NokeyActivityCar3dBinding)bind(component, view, R.layout.nokey_activity_car_3d);
  }
}
