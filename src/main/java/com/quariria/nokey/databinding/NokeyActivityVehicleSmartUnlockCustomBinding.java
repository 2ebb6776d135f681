/*
 * Holds typed references to five views of the nokey_activity_vehicle_smart_unlock_custom layout
 * and two bindable variables, a VehicleSmartUnLockCustomViewModel and a
 * VehicleSmartUnLockCustomActivity. The static inflate and bind helpers all pass that layout id to
 * ViewDataBinding. The object they return is the concrete subclass, which implements the abstract
 * setters. Callers get a binding, then call setModel and setPage. The getters only read the stored
 * fields back, and those fields stay null until the setters run.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;
import com.quariria.nokey.ui.v2.control.VehicleSmartUnLockCustomActivity;
import com.quariria.nokey.ui.v2.control.model.VehicleSmartUnLockCustomViewModel;
import com.quariria.nokey.ui.widget.TopTitleView;
import com.quariria.nokey.widget.QuaririaTextView;

public abstract class NokeyActivityVehicleSmartUnlockCustomBinding extends ViewDataBinding {
  /**
   * Each view field is final and is assigned once in the constructor from the views the subclass
   * resolves, so it stays fixed for the binding's lifetime.
   */
  @NonNull
  public final AppCompatImageView imgDes;

  @NonNull
  public final TopTitleView topTitleViewSmartCustom;

  @NonNull
  public final QuaririaTextView tvIKnow;

  @NonNull
  public final QuaririaTextView tvTest;

  @NonNull
  public final QuaririaTextView tvVehicleSmartUnlockHead;

  @Bindable
  protected VehicleSmartUnLockCustomViewModel mModel;

  /**
   * Only setPage writes this field, and executeBindings reads it to decide whether a click
   * listener is attached.
   */
  @Bindable
  protected VehicleSmartUnLockCustomActivity mPage;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the smart-unlock
   * implementation passes 1 for its loading LiveData, and the views must arrive in this parameter
   * order.
   */
  public NokeyActivityVehicleSmartUnlockCustomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imgDes, TopTitleView topTitleViewSmartCustom,
      QuaririaTextView tvIKnow, QuaririaTextView tvTest, QuaririaTextView tvVehicleSmartUnlockHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgDes = imgDes;
    this.topTitleViewSmartCustom = topTitleViewSmartCustom;
    this.tvIKnow = tvIKnow;
    this.tvTest = tvTest;
    this.tvVehicleSmartUnlockHead = tvVehicleSmartUnlockHead;
  }

  /**
   * Abstract so the implementation can mark a dirty bit and schedule a rebind along with storing
   * the value; a null model makes the layout act as if loading were false.
   */
  public abstract void setModel(@Nullable VehicleSmartUnLockCustomViewModel model);

  @Nullable
  public VehicleSmartUnLockCustomViewModel getModel() {
    return mModel;
  }

  public abstract void setPage(@Nullable VehicleSmartUnLockCustomActivity page);

  @Nullable
  public VehicleSmartUnLockCustomActivity getPage() {
    return mPage;
  }

  /**
   * Uses the default component; root supplies layout parameters and, when attachToRoot is true,
   * becomes the parent of the inflated view.
   */
  @NonNull
  public static NokeyActivityVehicleSmartUnlockCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NokeyActivityVehicleSmartUnlockCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NokeyActivityVehicleSmartUnlockCustomBinding>inflateInternal(inflater, R.layout.nokey_activity_vehicle_smart_unlock_custom, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container until it
   * is added to one.
   */
  @NonNull
  public static NokeyActivityVehicleSmartUnlockCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NokeyActivityVehicleSmartUnlockCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NokeyActivityVehicleSmartUnlockCustomBinding>inflateInternal(inflater, R.layout.nokey_activity_vehicle_smart_unlock_custom, null, false, component);
  }

  /**
   * view must be the root of an inflated nokey_activity_vehicle_smart_unlock_custom layout for the
   * cast in the two-argument form to hold.
   */
  public static NokeyActivityVehicleSmartUnlockCustomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivityVehicleSmartUnlockCustomBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (NokeyActivityVehicleSmartUnlockCustomBinding)bind(component, view, R.layout.nokey_activity_vehicle_smart_unlock_custom);
  }
}
