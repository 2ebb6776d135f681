/*
 * Defines the typed view holder for the nokey_activity_vehicle_more_set layout: six public final
 * view fields and a set of static inflate and bind factories. Each factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout's resource id. The
 * overloads without a component argument supply DataBindingUtil.getDefaultComponent(). The class
 * is abstract, so the object a factory returns is a subclass instance that filled these fields
 * through the constructor.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.ui.widget.TopTitleView;
import com.quariria.nokey.widget.QuaririaTextView;
import com.quariria.nokey.widget.SwitchButton;

public abstract class NokeyActivityVehicleMoreSetBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout keyPairLayout;

  @NonNull
  public final View keyPairLayoutClick;

  @NonNull
  public final QuaririaTextView keyPairLayoutContent;

  @NonNull
  public final SwitchButton keyPairLayoutSw;

  @NonNull
  public final QuaririaTextView keyPairLayoutTitle;

  @NonNull
  public final TopTitleView topTitleView;

  /**
   * The views arrive already looked up and are only stored here. A subclass must pass them in
   * exactly this parameter order, because two of them share the QuaririaTextView type and a swap
   * would still compile.
   */
  public NokeyActivityVehicleMoreSetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout keyPairLayout, View keyPairLayoutClick,
      QuaririaTextView keyPairLayoutContent, SwitchButton keyPairLayoutSw,
      QuaririaTextView keyPairLayoutTitle, TopTitleView topTitleView) {
    // _localFieldCount goes straight to ViewDataBinding; the subclass in this document passes 0.
    // The fields are final, so this constructor is the only place each view can be assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.keyPairLayout = keyPairLayout;
    this.keyPairLayoutClick = keyPairLayoutClick;
    this.keyPairLayoutContent = keyPairLayoutContent;
    this.keyPairLayoutSw = keyPairLayoutSw;
    this.keyPairLayoutTitle = keyPairLayoutTitle;
    this.topTitleView = topTitleView;
  }

  @NonNull
  public static NokeyActivityVehicleMoreSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, so the layout id is named in only two of the factories.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NokeyActivityVehicleMoreSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the returned root is detached, and the caller must add it
    // to a container or set it as content.
    return ViewDataBinding.<NokeyActivityVehicleMoreSetBinding>inflateInternal(inflater, com.quariria.nokey.R.layout.nokey_activity_vehicle_more_set, null, false, component);
  }

  @NonNull
  public static NokeyActivityVehicleMoreSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the same root and attach arguments and only adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NokeyActivityVehicleMoreSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false only lends layout parameters to the inflated view.
    // With true, the view is also added to root.
    return ViewDataBinding.<NokeyActivityVehicleMoreSetBinding>inflateInternal(inflater, com.quariria.nokey.R.layout.nokey_activity_vehicle_more_set, root, attachToRoot, component);
  }

  public static NokeyActivityVehicleMoreSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivityVehicleMoreSetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the cast is needed; the layout id tells it
    // which layout the view came from.
    return (NokeyActivityVehicleMoreSetBinding)bind(component, view, com.quariria.nokey.R.layout.nokey_activity_vehicle_more_set);
  }
}
