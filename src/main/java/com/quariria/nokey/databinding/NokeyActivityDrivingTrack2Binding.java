/*
 * Binds the nokey_activity_driving_track2 layout, which exposes no view fields and no variables,
 * so the only things a caller gets are the root view and the binding lifecycle. Static inflate
 * overloads create the tree from a LayoutInflater, and bind overloads wrap a view already inflated
 * from this layout. The overloads without a component argument add DataBindingUtil's default
 * component and forward. The rest hand this layout's resource id to ViewDataBinding.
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
 * Binding for layout nokey_activity_driving_track2.
 */
public abstract class NokeyActivityDrivingTrack2Binding extends ViewDataBinding {
  /**
   * With no view fields, the constructor only passes its arguments to ViewDataBinding.
   */
  protected NokeyActivityDrivingTrack2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static NokeyActivityDrivingTrack2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false means root only supplies layout parameters, and the caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static NokeyActivityDrivingTrack2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NokeyActivityDrivingTrack2Binding>inflateInternal(inflater, R.layout.nokey_activity_driving_track2, root, attachToRoot, component);
  }

  @NonNull
  public static NokeyActivityDrivingTrack2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NokeyActivityDrivingTrack2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false: the returned root view is detached and has no container layout
    // parameters.
    return ViewDataBinding.<NokeyActivityDrivingTrack2Binding>inflateInternal(inflater, R.layout.nokey_activity_driving_track2, null, false, component);
  }

  public static NokeyActivityDrivingTrack2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivityDrivingTrack2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library building the class registered for this layout id.
    return (NokeyActivityDrivingTrack2Binding)bind(component, view, R.layout.nokey_activity_driving_track2);
  }
}
