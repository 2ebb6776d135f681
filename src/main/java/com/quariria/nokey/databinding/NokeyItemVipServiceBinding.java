/*
 * Declares the data-binding type for R.layout.nokey_item_vip_service, giving access to an icon
 * image view and a label text view. Each inflate overload goes to ViewDataBinding.inflateInternal
 * with this layout id, and each bind overload goes to ViewDataBinding.bind. When the caller passes
 * no component, they use the default one from DataBindingUtil. A subclass instance comes back and
 * fills both fields through the constructor.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;
import com.quariria.nokey.widget.QuaririaTextView;

public abstract class NokeyItemVipServiceBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView itemIcon;

  @NonNull
  public final QuaririaTextView itemLabel;

  /**
   * The subclass passes in views it already found; the parent type keeps _localFieldCount to size
   * its field listeners.
   */
  public NokeyItemVipServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView itemIcon, QuaririaTextView itemLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemIcon = itemIcon;
    this.itemLabel = itemLabel;
  }

  @NonNull
  public static NokeyItemVipServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no container layout params are
    // applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NokeyItemVipServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NokeyItemVipServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The parent and attach flag go to the inflater with this layout id, and the typed binding for
    // the result is returned.
    return ViewDataBinding.<NokeyItemVipServiceBinding>inflateInternal(inflater, R.layout.nokey_item_vip_service, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static NokeyItemVipServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NokeyItemVipServiceBinding>inflateInternal(inflater, R.layout.nokey_item_vip_service, null, false, component);
  }

  public static NokeyItemVipServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyItemVipServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout; the generic result is cast to this type.
    return (NokeyItemVipServiceBinding)bind(component, view, R.layout.nokey_item_vip_service);
  }
}
