/*
 * Data binding base type for the dialog_ble_create_bond_guide layout, exposing its image, title,
 * content and two action text views as final fields. Callers use the static inflate and bind
 * methods, which pass the layout id to ViewDataBinding and get back the concrete binding
 * registered for that layout. The subclass supplies the view lookups and the binding lifecycle.
 * The non-deprecated inflate overloads and the one-argument bind fill in DataBindingUtil's default
 * component and delegate to the deprecated overloads.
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
import com.quariria.nokey.widget.QuaririaTextView;

public abstract class DialogBleCreateBondGuideBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  @NonNull
  public final QuaririaTextView tvContent;

  @NonNull
  public final QuaririaTextView tvTitle;

  @NonNull
  public final QuaririaTextView tvToComplete;

  @NonNull
  public final QuaririaTextView tvToLater;

  /**
   * The view arguments arrive already resolved by the subclass. _localFieldCount is the number of
   * observable fields the superclass tracks, and the subclass passes zero.
   */
  public DialogBleCreateBondGuideBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView img, QuaririaTextView tvContent, QuaririaTextView tvTitle,
      QuaririaTextView tvToComplete, QuaririaTextView tvToLater) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.tvToComplete = tvToComplete;
    this.tvToLater = tvToLater;
  }

  @NonNull
  public static DialogBleCreateBondGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBleCreateBondGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBleCreateBondGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBleCreateBondGuideBinding>inflateInternal(inflater, R.layout.dialog_ble_create_bond_guide, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogBleCreateBondGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogBleCreateBondGuideBinding>inflateInternal(inflater, R.layout.dialog_ble_create_bond_guide, null, false, component);
  }

  public static DialogBleCreateBondGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBleCreateBondGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id, not the view, selects which binding class is built; the result is then cast
    // down to this type.
    return (DialogBleCreateBondGuideBinding)bind(component, view, R.layout.dialog_ble_create_bond_guide);
  }
}
