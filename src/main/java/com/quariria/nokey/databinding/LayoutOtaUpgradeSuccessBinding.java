/*
 * Holds typed references to the children of the layout_ota_upgrade_success data-binding layout and
 * offers static inflate and bind methods. Instances cannot be built directly: ViewDataBinding
 * creates the concrete binding registered for this layout id, and that binding's constructor fills
 * the five final fields. Overloads lacking a component parameter use DataBindingUtil's default
 * component and forward to the deprecated forms.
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
import com.quariria.nokey.widget.QuaririaTextView;

public abstract class LayoutOtaUpgradeSuccessBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final QuaririaTextView tvContent;

  @NonNull
  public final QuaririaTextView tvFinish;

  @NonNull
  public final QuaririaTextView tvStatus;

  /**
   * The base class sizes its tracking of observed fields by _localFieldCount.
   */
  public LayoutOtaUpgradeSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivStatus, RelativeLayout rlContent, QuaririaTextView tvContent,
      QuaririaTextView tvFinish, QuaririaTextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStatus = ivStatus;
    this.rlContent = rlContent;
    this.tvContent = tvContent;
    this.tvFinish = tvFinish;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static LayoutOtaUpgradeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutOtaUpgradeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOtaUpgradeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only informs the layout params; the view is returned
    // unattached.
    return ViewDataBinding.<LayoutOtaUpgradeSuccessBinding>inflateInternal(inflater, R.layout.layout_ota_upgrade_success, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutOtaUpgradeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as passing a null root and false.
    return ViewDataBinding.<LayoutOtaUpgradeSuccessBinding>inflateInternal(inflater, R.layout.layout_ota_upgrade_success, null, false, component);
  }

  public static LayoutOtaUpgradeSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOtaUpgradeSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a layout_ota_upgrade_success tree; the generic result is cast to
    // this class.
    return (LayoutOtaUpgradeSuccessBinding)bind(component, view, R.layout.layout_ota_upgrade_success);
  }
}
