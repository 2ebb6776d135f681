/*
 * Declares the data-binding type for R.layout.nokey_item_textview_arrow, with an arrow image view
 * and a title text view as final fields. Every inflate and bind overload ends in a static
 * ViewDataBinding call with this layout id. Unless a component is passed, they use the default
 * component from DataBindingUtil. The object returned is a concrete subclass, which fills the two
 * fields through this constructor.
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

public abstract class NokeyItemTextviewArrowBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView itemArrow;

  @NonNull
  public final QuaririaTextView itemTitle;

  /**
   * Called by the subclass with views it has already found; _localFieldCount goes to
   * ViewDataBinding unchanged and sets how many observable fields it tracks.
   */
  public NokeyItemTextviewArrowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView itemArrow, QuaririaTextView itemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemArrow = itemArrow;
    this.itemTitle = itemTitle;
  }

  @NonNull
  public static NokeyItemTextviewArrowBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload with a component, using whatever DataBindingUtil holds as default.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NokeyItemTextviewArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NokeyItemTextviewArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates this layout with the given parent and attach flag and returns the
    // binding built for it, typed by the generic argument.
    return ViewDataBinding.<NokeyItemTextviewArrowBinding>inflateInternal(inflater, R.layout.nokey_item_textview_arrow, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static NokeyItemTextviewArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NokeyItemTextviewArrowBinding>inflateInternal(inflater, R.layout.nokey_item_textview_arrow, null, false, component);
  }

  public static NokeyItemTextviewArrowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyItemTextviewArrowBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind builds the binding for this layout id from an existing view, and the
    // result is cast to this type.
    return (NokeyItemTextviewArrowBinding)bind(component, view, R.layout.nokey_item_textview_arrow);
  }
}
