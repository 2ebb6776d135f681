/*
 * Declares the typed view fields of the layout_ota_upgrade_fail data-binding layout and the static
 * entry points that create instances. The class is abstract: every inflate and bind path goes
 * through ViewDataBinding, which produces the concrete binding for this layout id. The fields are
 * filled only by the constructor that binding calls. The overloads without a component argument
 * fetch the default component from DataBindingUtil and delegate to the deprecated variants.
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

public abstract class LayoutOtaUpgradeFailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final QuaririaTextView tvContactCustomer;

  @NonNull
  public final QuaririaTextView tvContent;

  @NonNull
  public final QuaririaTextView tvStatus;

  @NonNull
  public final QuaririaTextView tvTryAgain;

  /**
   * Stores the resolved child views after the base class has taken the component, root and local
   * field count; each field is final and never reassigned.
   */
  public LayoutOtaUpgradeFailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivStatus, RelativeLayout rlContent, QuaririaTextView tvContactCustomer,
      QuaririaTextView tvContent, QuaririaTextView tvStatus, QuaririaTextView tvTryAgain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStatus = ivStatus;
    this.rlContent = rlContent;
    this.tvContactCustomer = tvContactCustomer;
    this.tvContent = tvContent;
    this.tvStatus = tvStatus;
    this.tvTryAgain = tvTryAgain;
  }

  @NonNull
  public static LayoutOtaUpgradeFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutOtaUpgradeFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOtaUpgradeFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to create; root and attachToRoot behave as
    // in LayoutInflater.
    return ViewDataBinding.<LayoutOtaUpgradeFailBinding>inflateInternal(inflater, R.layout.layout_ota_upgrade_fail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutOtaUpgradeFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null root and no attachment.
    return ViewDataBinding.<LayoutOtaUpgradeFailBinding>inflateInternal(inflater, R.layout.layout_ota_upgrade_fail, null, false, component);
  }

  public static LayoutOtaUpgradeFailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOtaUpgradeFailBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view that must have been inflated from layout_ota_upgrade_fail; the result
    // is cast to this type.
    return (LayoutOtaUpgradeFailBinding)bind(component, view, R.layout.layout_ota_upgrade_fail);
  }
}
