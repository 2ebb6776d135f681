/*
 * Holds direct references to the seven views of the unbind-success screen layout and builds them
 * through static factories. Each factory resolves the same layout resource,
 * R.layout.nokey_activity_vehicle_setting_unbind_success. The one-argument inflate and bind
 * overloads fill in DataBindingUtil's default component and delegate to the overloads that take
 * one explicitly. The layout declares no bindable variables, so callers only read the view fields
 * after inflating or binding.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;
import com.quariria.nokey.ui.widget.TopTitleView;
import com.quariria.nokey.widget.QuaririaTextView;

public abstract class NokeyActivityVehicleSettingUnbindSuccessBinding extends ViewDataBinding {
  @NonNull
  public final ImageView qrCodeImage;

  @NonNull
  public final QuaririaTextView saveToAlbum;

  @NonNull
  public final TopTitleView topTitleView;

  @NonNull
  public final QuaririaTextView tvLabel1;

  @NonNull
  public final QuaririaTextView tvLabel2;

  @NonNull
  public final QuaririaTextView tvLabel3;

  @NonNull
  public final QuaririaTextView tvSNLabel;

  /**
   * The views arrive already located by the concrete subclass, and the base class only keeps them;
   * _localFieldCount tells ViewDataBinding how many observable fields to track.
   */
  public NokeyActivityVehicleSettingUnbindSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView qrCodeImage, QuaririaTextView saveToAlbum,
      TopTitleView topTitleView, QuaririaTextView tvLabel1, QuaririaTextView tvLabel2,
      QuaririaTextView tvLabel3, QuaririaTextView tvSNLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qrCodeImage = qrCodeImage;
    this.saveToAlbum = saveToAlbum;
    this.topTitleView = topTitleView;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvLabel3 = tvLabel3;
    this.tvSNLabel = tvSNLabel;
  }

  @NonNull
  public static NokeyActivityVehicleSettingUnbindSuccessBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses whatever component DataBindingUtil currently holds as the default, so every binding
    // built this way shares the same binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NokeyActivityVehicleSettingUnbindSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller gets a detached root, for
    // example to pass to setContentView; layout_* attributes on the root are not applied here.
    return ViewDataBinding.<NokeyActivityVehicleSettingUnbindSuccessBinding>inflateInternal(inflater, R.layout.nokey_activity_vehicle_setting_unbind_success, null, false, component);
  }

  @NonNull
  public static NokeyActivityVehicleSettingUnbindSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NokeyActivityVehicleSettingUnbindSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated layout is added to root before the
    // binding is returned.
    return ViewDataBinding.<NokeyActivityVehicleSettingUnbindSuccessBinding>inflateInternal(inflater, R.layout.nokey_activity_vehicle_setting_unbind_success, root, attachToRoot, component);
  }

  public static NokeyActivityVehicleSettingUnbindSuccessBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivityVehicleSettingUnbindSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view belongs to the unbind-success layout, because the same layout id
    // is passed to ViewDataBinding.bind.
    return (NokeyActivityVehicleSettingUnbindSuccessBinding)bind(component, view, R.layout.nokey_activity_vehicle_setting_unbind_success);
  }
}
