/*
 * Typed handle for the key-generation layout: the constructor stores fifteen view references once,
 * and a page variable of KydzKeyGenerationActivity is held here while its setter is left abstract.
 * Each static inflate overload either supplies DataBindingUtil's default component or takes one,
 * then calls inflateInternal with this layout's id; bind wraps a view that is already inflated.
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

/**
 * Binding for layout nokey_activity_lite_vehicle_key_generation; its Impl maps the views and variables.
 */
public abstract class NokeyActivityLiteVehicleKeyGenerationBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView bleBondStateAction;

  @NonNull
  public final android.widget.LinearLayout bleBondStateLayout;

  @NonNull
  public final android.widget.TextView errorFocusTv;

  @NonNull
  public final android.widget.LinearLayout errorLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView keyPic;

  @NonNull
  public final com.quariria.nokey.widget.QuaririaTextView nextStep;

  @NonNull
  public final com.quariria.nokey.widget.QuaririaTextView processTv;

  @NonNull
  public final android.widget.TextView showDetailAction;

  @NonNull
  public final com.quariria.nokey.ui.widget.TopTitleView topTitleView;

  @NonNull
  public final com.quariria.nokey.widget.QuaririaTextView tvCarFrequency;

  @NonNull
  public final com.quariria.nokey.widget.QuaririaTextView tvCarName;

  @NonNull
  public final com.quariria.nokey.widget.QuaririaTextView tvCarV1;

  @NonNull
  public final com.quariria.nokey.widget.QuaririaTextView tvCarV2;

  @NonNull
  public final com.quariria.nokey.widget.QuaririaTextView tvCarV3;

  @NonNull
  public final com.quariria.nokey.widget.QuaririaTextView tvCarV4;

  /**
   * Protected so the concrete setPage can store it; getPage returns whatever was last stored, or
   * null before any call.
   */
  @Bindable
  protected com.quariria.nokey.ui.kydz.KydzKeyGenerationActivity mPage;

  protected NokeyActivityLiteVehicleKeyGenerationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView bleBondStateAction,
      android.widget.LinearLayout bleBondStateLayout,
      android.widget.TextView errorFocusTv,
      android.widget.LinearLayout errorLayout,
      androidx.appcompat.widget.AppCompatImageView keyPic,
      com.quariria.nokey.widget.QuaririaTextView nextStep,
      com.quariria.nokey.widget.QuaririaTextView processTv,
      android.widget.TextView showDetailAction,
      com.quariria.nokey.ui.widget.TopTitleView topTitleView,
      com.quariria.nokey.widget.QuaririaTextView tvCarFrequency,
      com.quariria.nokey.widget.QuaririaTextView tvCarName,
      com.quariria.nokey.widget.QuaririaTextView tvCarV1,
      com.quariria.nokey.widget.QuaririaTextView tvCarV2,
      com.quariria.nokey.widget.QuaririaTextView tvCarV3,
      com.quariria.nokey.widget.QuaririaTextView tvCarV4) {
    // _localFieldCount tells the base class how many observable values the subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.bleBondStateAction = bleBondStateAction;
    this.bleBondStateLayout = bleBondStateLayout;
    this.errorFocusTv = errorFocusTv;
    this.errorLayout = errorLayout;
    this.keyPic = keyPic;
    this.nextStep = nextStep;
    this.processTv = processTv;
    this.showDetailAction = showDetailAction;
    // The fields are final, so they refer to the same views for the binding's whole life; adding a
    // view means a new constructor argument here and in every call to this constructor.
    this.topTitleView = topTitleView;
    this.tvCarFrequency = tvCarFrequency;
    this.tvCarName = tvCarName;
    this.tvCarV1 = tvCarV1;
    this.tvCarV2 = tvCarV2;
    this.tvCarV3 = tvCarV3;
    this.tvCarV4 = tvCarV4;
  }

  @Nullable
  public com.quariria.nokey.ui.kydz.KydzKeyGenerationActivity getPage() {
    return mPage;
  }

  public abstract void setPage(@Nullable com.quariria.nokey.ui.kydz.KydzKeyGenerationActivity page);

  @NonNull
  public static NokeyActivityLiteVehicleKeyGenerationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the component set with DataBindingUtil.setDefaultComponent, which is null if
    // none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static NokeyActivityLiteVehicleKeyGenerationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<NokeyActivityLiteVehicleKeyGenerationBinding>inflateInternal(inflater, R.layout.nokey_activity_lite_vehicle_key_generation, root, attachToRoot, component);
  }

  @NonNull
  public static NokeyActivityLiteVehicleKeyGenerationBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument overload with the default component, which inflates without a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NokeyActivityLiteVehicleKeyGenerationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the root view comes back detached, with no parent layout
    // parameters applied; the caller must add it to a hierarchy or set it as content.
    return ViewDataBinding.<NokeyActivityLiteVehicleKeyGenerationBinding>inflateInternal(inflater, R.layout.nokey_activity_lite_vehicle_key_generation, null, false, component);
  }

  public static NokeyActivityLiteVehicleKeyGenerationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivityLiteVehicleKeyGenerationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated nokey_activity_lite_vehicle_key_generation; the
    // base result is cast to this type.
    return (NokeyActivityLiteVehicleKeyGenerationBinding)bind(component, view, R.layout.nokey_activity_lite_vehicle_key_generation);
  }
}
