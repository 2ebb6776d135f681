/*
 * Declares the two view fields of the offline guide layout and the static ways to get a binding
 * for it. A binding comes either from inflating the layout anew or from wrapping a view that is
 * already inflated. Each overload fills in what the caller left out and passes the call on: the
 * default component from DataBindingUtil, a null parent, or false for attaching. Every path ends
 * in ViewDataBinding's inflateInternal or bind with this layout's resource id.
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

public abstract class NokeyActivityVehicleOfflineGuideBinding extends ViewDataBinding {
    @NonNull
    public final com.quariria.nokey.widget.QuaririaTextView networkDoctor;
    @NonNull
    public final com.quariria.nokey.ui.widget.TopTitleView topTitleView;
    /**
     * Stores each view once in a final field, so a subclass must supply both views here and cannot
     * swap them later.
     */
    public NokeyActivityVehicleOfflineGuideBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.quariria.nokey.widget.QuaririaTextView networkDoctor
        , com.quariria.nokey.ui.widget.TopTitleView topTitleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.networkDoctor = networkDoctor;
        this.topTitleView = topTitleView;
    }

  @NonNull
  public static NokeyActivityVehicleOfflineGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Adds the default component and continues to the two-argument overload, which inflates
    // without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static NokeyActivityVehicleOfflineGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static NokeyActivityVehicleOfflineGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NokeyActivityVehicleOfflineGuideBinding>inflateInternal(inflater, R.layout.nokey_activity_vehicle_offline_guide, root, attachToRoot, component);
  }
  @NonNull
  @Deprecated
  public static NokeyActivityVehicleOfflineGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the new view comes back unattached and the layout
    // params of its XML root are not applied.
    return ViewDataBinding.<NokeyActivityVehicleOfflineGuideBinding>inflateInternal(inflater, R.layout.nokey_activity_vehicle_offline_guide, null, false, component);
  }
  public static NokeyActivityVehicleOfflineGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static NokeyActivityVehicleOfflineGuideBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this layout id on the given view and casts the result to this
    // class.
    return (NokeyActivityVehicleOfflineGuideBinding)bind(component, view, R.layout.nokey_activity_vehicle_offline_guide);
  }
}
