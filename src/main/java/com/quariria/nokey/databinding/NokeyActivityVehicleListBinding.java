/*
 * Typed handle on the nokey_activity_vehicle_list layout, exposing six views as final fields:
 * carNumTv, recyclerView, switchBtn, titleBackView, titleNextView and viewPager. It declares no
 * variables, so callers fill these views from code. The static overloads that take no component
 * pass DataBindingUtil.getDefaultComponent() to the deprecated overloads, which inflate the layout
 * or bind a view through ViewDataBinding and return an instance of a concrete subclass.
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
 * Binding for layout nokey_activity_vehicle_list.
 */
public abstract class NokeyActivityVehicleListBinding extends ViewDataBinding {
  @NonNull
  public final com.quariria.nokey.widget.QuaririaTextView carNumTv;

  /**
   * No adapter is bound from the layout, so the caller must set one on this list itself.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView switchBtn;

  @NonNull
  public final com.quariria.nokey.widget.QuaririaTextView titleBackView;

  @NonNull
  public final com.quariria.nokey.widget.QuaririaTextView titleNextView;

  /**
   * Like recyclerView, it gets no adapter from the layout; the caller must supply one.
   */
  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  /**
   * The subclass passes 0 for _localFieldCount because nothing is observed; the views arrive
   * already found in the tree.
   */
  protected NokeyActivityVehicleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.quariria.nokey.widget.QuaririaTextView carNumTv,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      androidx.appcompat.widget.AppCompatImageView switchBtn,
      com.quariria.nokey.widget.QuaririaTextView titleBackView,
      com.quariria.nokey.widget.QuaririaTextView titleNextView,
      androidx.viewpager2.widget.ViewPager2 viewPager) {
    // The parent keeps the root view and the component, and this constructor keeps only the typed
    // children.
    super(_bindingComponent, _root, _localFieldCount);
    this.carNumTv = carNumTv;
    this.recyclerView = recyclerView;
    this.switchBtn = switchBtn;
    this.titleBackView = titleBackView;
    this.titleNextView = titleNextView;
    this.viewPager = viewPager;
  }

  @NonNull
  public static NokeyActivityVehicleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component installed through DataBindingUtil.setDefaultComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static NokeyActivityVehicleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates against root, attaching only when attachToRoot is true, and returns the binding for
    // the new view tree.
    return ViewDataBinding.<NokeyActivityVehicleListBinding>inflateInternal(inflater, R.layout.nokey_activity_vehicle_list, root, attachToRoot, component);
  }

  @NonNull
  public static NokeyActivityVehicleListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload, but with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NokeyActivityVehicleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the view stays unattached and the caller must add getRoot() to a
    // container.
    return ViewDataBinding.<NokeyActivityVehicleListBinding>inflateInternal(inflater, R.layout.nokey_activity_vehicle_list, null, false, component);
  }

  public static NokeyActivityVehicleListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivityVehicleListBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view already inflated from this layout; the cast narrows the result
    // to this type.
    return (NokeyActivityVehicleListBinding)bind(component, view, R.layout.nokey_activity_vehicle_list);
  }
}
