/*
 * Declares the data binding type for layout_key_pair_vw_confirm_car, exposing its car brand,
 * content title and next text views plus a page variable of type KeyPairForVWActivity. setPage is
 * abstract; the Impl subclass stores mPage and requests a rebind, and getPage returns the last
 * value stored. The static inflate and bind methods pass this layout's id to the library, using
 * the default binding component unless one is supplied.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;
import com.quariria.nokey.ui.keypair.vw.KeyPairForVWActivity;
import com.quariria.nokey.widget.QuaririaTextView;

public abstract class LayoutKeyPairVwConfirmCarBinding extends ViewDataBinding {
  @NonNull
  public final QuaririaTextView tvCarBrand;

  @NonNull
  public final QuaririaTextView tvContentTitle;

  @NonNull
  public final QuaririaTextView tvNext;

  @Bindable
  protected KeyPairForVWActivity mPage;

  public LayoutKeyPairVwConfirmCarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QuaririaTextView tvCarBrand, QuaririaTextView tvContentTitle,
      QuaririaTextView tvNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCarBrand = tvCarBrand;
    this.tvContentTitle = tvContentTitle;
    this.tvNext = tvNext;
  }

  public abstract void setPage(@Nullable KeyPairForVWActivity Page);

  /**
   * This is null until setPage is called.
   */
  @Nullable
  public KeyPairForVWActivity getPage() {
    return mPage;
  }

  @NonNull
  public static LayoutKeyPairVwConfirmCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutKeyPairVwConfirmCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutKeyPairVwConfirmCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is handed to the library, so a true value with a non-null root attaches the
    // view during inflation.
    return ViewDataBinding.<LayoutKeyPairVwConfirmCarBinding>inflateInternal(inflater, R.layout.layout_key_pair_vw_confirm_car, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutKeyPairVwConfirmCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutKeyPairVwConfirmCarBinding>inflateInternal(inflater, R.layout.layout_key_pair_vw_confirm_car, null, false, component);
  }

  public static LayoutKeyPairVwConfirmCarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutKeyPairVwConfirmCarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding the library returns for this layout id is of this type.
    return (LayoutKeyPairVwConfirmCarBinding)bind(component, view, R.layout.layout_key_pair_vw_confirm_car);
  }
}
