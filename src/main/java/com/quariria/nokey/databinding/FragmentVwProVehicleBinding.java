/*
 * Declares the typed handle for fragment_vw_pro_vehicle: five SmallCommandViewVwSdk command views,
 * a constraint Group, a back image, a frame layout and three text views. Each is a final field set
 * once in the constructor. The layout has no variables, so callers work with the views directly.
 * Inflate overloads without a component forward DataBindingUtil's default component to the
 * deprecated overloads, which inflate through inflateInternal. bind wraps a view already inflated
 * from this layout.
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
 * Binding for layout fragment_vw_pro_vehicle.
 */
public abstract class FragmentVwProVehicleBinding extends ViewDataBinding {
  @NonNull
  public final com.quariria.nokey.ui.v2.control.view.SmallCommandViewVwSdk commandEngine;

  @NonNull
  public final com.quariria.nokey.ui.v2.control.view.SmallCommandViewVwSdk commandLock;

  @NonNull
  public final com.quariria.nokey.ui.v2.control.view.SmallCommandViewVwSdk commandSearch;

  @NonNull
  public final com.quariria.nokey.ui.v2.control.view.SmallCommandViewVwSdk commandTrunk;

  @NonNull
  public final com.quariria.nokey.ui.v2.control.view.SmallCommandViewVwSdk commandWindow;

  /**
   * A constraint Group draws nothing itself; setting its visibility applies to the views it lists
   * in the layout, so they show or hide together.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group conditionUpdateTimeGroup;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgBack;

  @NonNull
  public final android.widget.FrameLayout rvLayout;

  @NonNull
  public final com.quariria.nokey.widget.QuaririaTextView tvConditionUpdateTime;

  @NonNull
  public final com.quariria.nokey.widget.QuaririaTextView tvKeyStatus;

  @NonNull
  public final com.quariria.nokey.widget.QuaririaTextView tvOnlineStatus;

  /**
   * Parameters follow the slot order of the subclass's id table, slots 1 to 11. Reordering one
   * side without the other hands views to the wrong fields and fails on the casts.
   */
  protected FragmentVwProVehicleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.quariria.nokey.ui.v2.control.view.SmallCommandViewVwSdk commandEngine,
      com.quariria.nokey.ui.v2.control.view.SmallCommandViewVwSdk commandLock,
      com.quariria.nokey.ui.v2.control.view.SmallCommandViewVwSdk commandSearch,
      com.quariria.nokey.ui.v2.control.view.SmallCommandViewVwSdk commandTrunk,
      com.quariria.nokey.ui.v2.control.view.SmallCommandViewVwSdk commandWindow,
      androidx.constraintlayout.widget.Group conditionUpdateTimeGroup,
      androidx.appcompat.widget.AppCompatImageView imgBack,
      android.widget.FrameLayout rvLayout,
      com.quariria.nokey.widget.QuaririaTextView tvConditionUpdateTime,
      com.quariria.nokey.widget.QuaririaTextView tvKeyStatus,
      com.quariria.nokey.widget.QuaririaTextView tvOnlineStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commandEngine = commandEngine;
    this.commandLock = commandLock;
    this.commandSearch = commandSearch;
    this.commandTrunk = commandTrunk;
    this.commandWindow = commandWindow;
    this.conditionUpdateTimeGroup = conditionUpdateTimeGroup;
    this.imgBack = imgBack;
    this.rvLayout = rvLayout;
    this.tvConditionUpdateTime = tvConditionUpdateTime;
    this.tvKeyStatus = tvKeyStatus;
    this.tvOnlineStatus = tvOnlineStatus;
  }

  @NonNull
  public static FragmentVwProVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds getRoot()
    // itself; with true, the view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static FragmentVwProVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVwProVehicleBinding>inflateInternal(inflater, R.layout.fragment_vw_pro_vehicle, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVwProVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVwProVehicleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place getRoot() in a
    // container.
    return ViewDataBinding.<FragmentVwProVehicleBinding>inflateInternal(inflater, R.layout.fragment_vw_pro_vehicle, null, false, component);
  }

  public static FragmentVwProVehicleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVwProVehicleBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets the library build this layout's binding for the given view, and
    // the result is cast to this type.
    return (FragmentVwProVehicleBinding)bind(component, view, R.layout.fragment_vw_pro_vehicle);
  }
}
