/*
 * Declares the typed binding for the nokey_activity_vehicle_smart_custom layout. It holds final
 * references to five views and to the two bindable variables, model and page, that the layout
 * reads. Each static inflate and bind factory ends in ViewDataBinding.inflateInternal or bind with
 * that one layout id, and uses the default component from DataBindingUtil when the caller passes
 * none. Setting model or page is left abstract so the concrete subclass can mark its dirty flags
 * and schedule a rebind; the getters return the last value stored.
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
import com.quariria.nokey.ui.v2.control.VehicleSmartLockCustomActivity;
import com.quariria.nokey.ui.v2.control.model.VehicleSmartLockCustomViewModel;
import com.quariria.nokey.ui.widget.TopTitleView;
import com.quariria.nokey.widget.QuaririaTextView;

public abstract class NokeyActivityVehicleSmartCustomBinding extends ViewDataBinding {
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

  /**
   * Holds whatever setModel last stored and is null until then; getModel returns it unchanged, as
   * getPage does for mPage below.
   */
  @Bindable
  protected VehicleSmartLockCustomViewModel mModel;

  @Bindable
  protected VehicleSmartLockCustomActivity mPage;

  /**
   * Called by the subclass with views it has already found in the inflated tree; _localFieldCount
   * sizes the slots the base class uses to watch observable fields.
   */
  public NokeyActivityVehicleSmartCustomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imgDes, TopTitleView topTitleViewSmartCustom,
      QuaririaTextView tvIKnow, QuaririaTextView tvTest, QuaririaTextView tvVehicleSmartUnlockHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgDes = imgDes;
    this.topTitleViewSmartCustom = topTitleViewSmartCustom;
    this.tvIKnow = tvIKnow;
    this.tvTest = tvTest;
    this.tvVehicleSmartUnlockHead = tvVehicleSmartUnlockHead;
  }

  public abstract void setModel(@Nullable VehicleSmartLockCustomViewModel model);

  @Nullable
  public VehicleSmartLockCustomViewModel getModel() {
    return mModel;
  }

  public abstract void setPage(@Nullable VehicleSmartLockCustomActivity page);

  @Nullable
  public VehicleSmartLockCustomActivity getPage() {
    return mPage;
  }

  @NonNull
  public static NokeyActivityVehicleSmartCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and passes the call to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NokeyActivityVehicleSmartCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, through the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NokeyActivityVehicleSmartCustomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NokeyActivityVehicleSmartCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned binding wraps the layout inflated from this id; with attachToRoot true the new
    // tree is added to root.
    return ViewDataBinding.<NokeyActivityVehicleSmartCustomBinding>inflateInternal(inflater, R.layout.nokey_activity_vehicle_smart_custom, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NokeyActivityVehicleSmartCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false for attachToRoot, so the returned tree has no parent.
    return ViewDataBinding.<NokeyActivityVehicleSmartCustomBinding>inflateInternal(inflater, R.layout.nokey_activity_vehicle_smart_custom, null, false, component);
  }

  @Deprecated
  public static NokeyActivityVehicleSmartCustomBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of this layout, since bind looks up the binding
    // for that layout id.
    return (NokeyActivityVehicleSmartCustomBinding)bind(component, view, R.layout.nokey_activity_vehicle_smart_custom);
  }
}
