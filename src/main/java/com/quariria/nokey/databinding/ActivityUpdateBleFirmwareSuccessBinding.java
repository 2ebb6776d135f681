/*
 * Typed view access for the activity_update_ble_firmware_success layout: exposes its back-home
 * text view, holds a bindable view model, and offers static inflate and bind calls through the
 * library's default component.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;
import com.quariria.nokey.ui.setting.model.UpdateBleFirmwareSuccessViewModel;

public abstract class ActivityUpdateBleFirmwareSuccessBinding extends ViewDataBinding {
  @Bindable
  protected UpdateBleFirmwareSuccessViewModel mViewModel;

  @NonNull
  public final TextView btnBackHome;

  public ActivityUpdateBleFirmwareSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnBackHome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBackHome = btnBackHome;
  }

  public @Nullable UpdateBleFirmwareSuccessViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Left abstract so the concrete binding decides what setting the view model does.
   */
  public abstract void setViewModel(@Nullable UpdateBleFirmwareSuccessViewModel viewModel);

  @NonNull
  public static ActivityUpdateBleFirmwareSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates by layout id; the returned binding is cast to this type, and attachToRoot decides
    // whether the root is added to the given parent.
    return (ActivityUpdateBleFirmwareSuccessBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.activity_update_ble_firmware_success, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityUpdateBleFirmwareSuccessBinding bind(@NonNull View view) {
    // Expects the root view of this layout, already inflated.
    return (ActivityUpdateBleFirmwareSuccessBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_update_ble_firmware_success);
  }
}
