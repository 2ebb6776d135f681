/*
 * A data-binding base for item_update_ota_firmware_detail that exposes two images and two text
 * views and carries one bindable OtaDetailSubFirmwaresBean. The class is abstract: a subclass
 * supplies setItemBean, and getItemBean reads the protected field that subclass writes. Each
 * non-deprecated factory forwards to a deprecated overload with
 * DataBindingUtil.getDefaultComponent(), and those overloads hand the layout ID to
 * ViewDataBinding's inflateInternal or bind, which create the concrete instance.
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
import com.quariria.nokey.network.entity.OtaDetailSubFirmwaresBean;
import com.quariria.nokey.widget.QuaririaTextView;

public abstract class ItemUpdateOtaFirmwareDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivStateTop;

  @NonNull
  public final AppCompatImageView lineStateTop;

  @NonNull
  public final QuaririaTextView tvStateTop;

  @NonNull
  public final QuaririaTextView tvStateTopHint;

  @Bindable
  protected OtaDetailSubFirmwaresBean mItemBean;

  public ItemUpdateOtaFirmwareDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivStateTop, AppCompatImageView lineStateTop,
      QuaririaTextView tvStateTop, QuaririaTextView tvStateTopHint) {
    // The component, root view and local field count go to ViewDataBinding unchanged; the four
    // view references are stored only after the superclass is set up.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStateTop = ivStateTop;
    this.lineStateTop = lineStateTop;
    this.tvStateTop = tvStateTop;
    this.tvStateTopHint = tvStateTopHint;
  }

  /**
   * Left abstract because storing the bean and refreshing the views is done by the concrete
   * subclass; null is allowed.
   */
  public abstract void setItemBean(@Nullable OtaDetailSubFirmwaresBean itemBean);

  @Nullable
  public OtaDetailSubFirmwaresBean getItemBean() {
    // Returns whatever setItemBean last stored, or null if no bean has been set.
    return mItemBean;
  }

  @NonNull
  public static ItemUpdateOtaFirmwareDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemUpdateOtaFirmwareDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemUpdateOtaFirmwareDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemUpdateOtaFirmwareDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding created for it; attachToRoot
    // decides whether the new view is added to root.
    return ViewDataBinding.<ItemUpdateOtaFirmwareDetailBinding>inflateInternal(inflater, R.layout.item_update_ota_firmware_detail, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemUpdateOtaFirmwareDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no root and no attachment, so the inflated view is left detached and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<ItemUpdateOtaFirmwareDetailBinding>inflateInternal(inflater, R.layout.item_update_ota_firmware_detail, null, false, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemUpdateOtaFirmwareDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding for this layout ID on the given view, and the cast
    // narrows the result to this type.
    return (ItemUpdateOtaFirmwareDetailBinding)bind(component, view, R.layout.item_update_ota_firmware_detail);
  }
}
