/*
 * Declares the data binding type for layout_input_vin_single, which holds its single value text
 * view and provides the static entry points that create or attach a binding. The forms without a
 * component argument pass the library's default binding component. Every inflate path ends in
 * ViewDataBinding.inflateInternal with this layout's id, and bind goes through the library's bind
 * with the same id.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;
import com.quariria.nokey.widget.QuaririaTextView;

public abstract class LayoutInputVinSingleBinding extends ViewDataBinding {
  @NonNull
  public final QuaririaTextView tvValue;

  public LayoutInputVinSingleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QuaririaTextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvValue = tvValue;
  }

  @NonNull
  public static LayoutInputVinSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutInputVinSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutInputVinSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Here attachToRoot is handed to the library, so the library attaches the view. The
    // view-binding holders instead always inflate detached and add the view themselves.
    return ViewDataBinding.<LayoutInputVinSingleBinding>inflateInternal(inflater, R.layout.layout_input_vin_single, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutInputVinSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means the view comes back detached and without parent
    // layout params.
    return ViewDataBinding.<LayoutInputVinSingleBinding>inflateInternal(inflater, R.layout.layout_input_vin_single, null, false, component);
  }

  public static LayoutInputVinSingleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutInputVinSingleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding the library returns for this layout id is of this type.
    return (LayoutInputVinSingleBinding)bind(component, view, R.layout.layout_input_vin_single);
  }
}
