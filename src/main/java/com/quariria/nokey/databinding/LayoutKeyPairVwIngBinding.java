/*
 * Gives typed access to a circular progress indicator and a time-count text view in
 * layout_key_pair_vw_ing through the data binding library. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout's resource id. The bind overloads wrap a view
 * that is already inflated. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The concrete subclass passes the looked-up views to the
 * protected constructor, which stores them in final fields.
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

/**
 * Binding for layout layout_key_pair_vw_ing.
 */
public abstract class LayoutKeyPairVwIngBinding extends ViewDataBinding {
  /**
   * The view with id pb_key_pair_progress, which is a Material CircularProgressIndicator.
   */
  @NonNull
  public final com.google.android.material.progressindicator.CircularProgressIndicator pbKeyPairProgress;

  /**
   * The view with id tv_time_count.
   */
  @NonNull
  public final com.quariria.nokey.widget.QuaririaTextView tvTimeCount;

  /**
   * LayoutKeyPairVwIngBindingImpl passes 0 for _localFieldCount and the views in the order of its
   * bindings array.
   */
  protected LayoutKeyPairVwIngBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.progressindicator.CircularProgressIndicator pbKeyPairProgress,
      com.quariria.nokey.widget.QuaririaTextView tvTimeCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pbKeyPairProgress = pbKeyPairProgress;
    this.tvTimeCount = tvTimeCount;
  }

  @NonNull
  public static LayoutKeyPairVwIngBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static LayoutKeyPairVwIngBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root. With null and false, it is
    // returned detached.
    return ViewDataBinding.<LayoutKeyPairVwIngBinding>inflateInternal(inflater, R.layout.layout_key_pair_vw_ing, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutKeyPairVwIngBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned layout is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutKeyPairVwIngBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, root attributes that need a parent's layout params are not applied.
    return ViewDataBinding.<LayoutKeyPairVwIngBinding>inflateInternal(inflater, R.layout.layout_key_pair_vw_ing, null, false, component);
  }

  public static LayoutKeyPairVwIngBinding bind(@NonNull View view) {
    // Uses the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutKeyPairVwIngBinding bind(@NonNull View view, @Nullable Object component) {
    // The data binding library picks the binding from this layout's id, and the result is cast to
    // this type.
    return (LayoutKeyPairVwIngBinding)bind(component, view, R.layout.layout_key_pair_vw_ing);
  }
}
