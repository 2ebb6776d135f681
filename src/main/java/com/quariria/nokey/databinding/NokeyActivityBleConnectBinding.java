/*
 * Declares the handles for the Bluetooth connection screen and the static inflate and bind entry
 * points that create them. Most fields are views, but the four include fields hold nested
 * LayoutSetItemBinding objects, so callers reach the views of the included rows through those
 * objects. Every inflate overload resolves to inflateInternal with the ble_connect layout
 * resource, and every bind overload resolves to the parent bind with that same resource. The
 * overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;
import com.quariria.nokey.ui.widget.TopTitleView;
import com.quariria.nokey.widget.QuaririaTextView;

public abstract class NokeyActivityBleConnectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBleState;

  /**
   * Holds the binding of an included set-item layout rather than a view. Its inner views are
   * reached through this nested object, and the same applies to includeOta, includeSmartLock and
   * includeStartLimit.
   */
  @NonNull
  public final LayoutSetItemBinding includeCustomSetting;

  @NonNull
  public final LayoutSetItemBinding includeOta;

  @NonNull
  public final LayoutSetItemBinding includeSmartLock;

  @NonNull
  public final LayoutSetItemBinding includeStartLimit;

  /**
   * Holds a separate block with its own tvRequestPermissionBtn, apart from the main content, so
   * callers can show or hide that block as one view.
   */
  @NonNull
  public final RelativeLayout noBlePermissionLayout;

  @NonNull
  public final TopTitleView topTitleView;

  @NonNull
  public final QuaririaTextView tvBleBond;

  @NonNull
  public final QuaririaTextView tvBleRepair;

  @NonNull
  public final QuaririaTextView tvBleState;

  @NonNull
  public final QuaririaTextView tvBleStateHint;

  @NonNull
  public final QuaririaTextView tvRequestPermissionBtn;

  @NonNull
  public final QuaririaTextView tvRestart;

  /**
   * Parameters follow alphabetical field order, not layout order. Four parameters share the
   * LayoutSetItemBinding type and six share the QuaririaTextView type, so a subclass that swaps
   * two of them still compiles but fills the wrong field.
   */
  public NokeyActivityBleConnectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgBleState, LayoutSetItemBinding includeCustomSetting,
      LayoutSetItemBinding includeOta, LayoutSetItemBinding includeSmartLock,
      LayoutSetItemBinding includeStartLimit, RelativeLayout noBlePermissionLayout,
      TopTitleView topTitleView, QuaririaTextView tvBleBond, QuaririaTextView tvBleRepair,
      QuaririaTextView tvBleState, QuaririaTextView tvBleStateHint,
      QuaririaTextView tvRequestPermissionBtn, QuaririaTextView tvRestart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBleState = imgBleState;
    this.includeCustomSetting = includeCustomSetting;
    this.includeOta = includeOta;
    this.includeSmartLock = includeSmartLock;
    this.includeStartLimit = includeStartLimit;
    this.noBlePermissionLayout = noBlePermissionLayout;
    this.topTitleView = topTitleView;
    this.tvBleBond = tvBleBond;
    this.tvBleRepair = tvBleRepair;
    this.tvBleState = tvBleState;
    this.tvBleStateHint = tvBleStateHint;
    this.tvRequestPermissionBtn = tvRequestPermissionBtn;
    this.tvRestart = tvRestart;
  }

  @NonNull
  public static NokeyActivityBleConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the overload that inflates with a null parent and no
    // attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NokeyActivityBleConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaching needs a non-null root. With attachToRoot false, root only supplies LayoutParams
    // for the inflated root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NokeyActivityBleConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated inflate overloads end here or in the next one. Both use the ble_connect
    // layout, so a binding from any entry point has the same fields.
    return ViewDataBinding.<NokeyActivityBleConnectBinding>inflateInternal(inflater, R.layout.nokey_activity_ble_connect, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NokeyActivityBleConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NokeyActivityBleConnectBinding>inflateInternal(inflater, R.layout.nokey_activity_ble_connect, null, false, component);
  }

  public static NokeyActivityBleConnectBinding bind(@NonNull View view) {
    // Reads an already inflated ble_connect view into a binding, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivityBleConnectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the library building a subclass of this type for the ble_connect
    // resource id.
    return (NokeyActivityBleConnectBinding)bind(component, view, R.layout.nokey_activity_ble_connect);
  }
}
