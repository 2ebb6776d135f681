/*
 * Declares the typed view holder for the alternate empty vehicle layout. It exposes the
 * add-vehicle button, a RelativeLayout content container and two images as final fields, and it
 * keeps a shared VehicleEmptyViewModel along with a page of its own type as bindable variables.
 * Static factories inflate this layout or bind an existing view and return the abstract type. The
 * concrete subclass supplies the views to the constructor and implements both setters.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;
import com.quariria.nokey.ui.v2.control.VehicleEmptyFragmentPt;
import com.quariria.nokey.ui.v2.control.model.VehicleEmptyViewModel;
import com.quariria.nokey.widget.QuaririaTextView;

public abstract class FragmentVehicleEmptyViewPtBinding extends ViewDataBinding {
  @NonNull
  public final QuaririaTextView addVehicleButton;

  @NonNull
  public final RelativeLayout contentContainer;

  @NonNull
  public final ImageView imgTopSlogan;

  @NonNull
  public final ImageView ivUser;

  @Bindable
  protected VehicleEmptyViewModel mModel;

  /**
   * Typed to a page class different from the one in the other empty layout, so the page from one
   * layout cannot be set on the other.
   */
  @Bindable
  protected VehicleEmptyFragmentPt mPage;

  /**
   * The subclass supplies the views in this parameter order. The base constructor records the
   * component, the root and the observed field count.
   */
  public FragmentVehicleEmptyViewPtBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QuaririaTextView addVehicleButton, RelativeLayout contentContainer,
      ImageView imgTopSlogan, ImageView ivUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addVehicleButton = addVehicleButton;
    this.contentContainer = contentContainer;
    this.imgTopSlogan = imgTopSlogan;
    this.ivUser = ivUser;
  }

  @NonNull
  public static FragmentVehicleEmptyViewPtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVehicleEmptyViewPtBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentVehicleEmptyViewPtBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVehicleEmptyViewPtBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for an already-inflated view of this layout and casts the result to this
    // type.
    return (FragmentVehicleEmptyViewPtBinding)bind(component, view, R.layout.fragment_vehicle_empty_view_pt);
  }

  @Deprecated
  @NonNull
  public static FragmentVehicleEmptyViewPtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout resource and binds it, honouring the given parent and attach flag.
    return (FragmentVehicleEmptyViewPtBinding)inflateInternal(inflater, R.layout.fragment_vehicle_empty_view_pt, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentVehicleEmptyViewPtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return (FragmentVehicleEmptyViewPtBinding)inflateInternal(inflater, R.layout.fragment_vehicle_empty_view_pt, null, false, component);
  }

  @Nullable
  public VehicleEmptyViewModel getModel() {
    return mModel;
  }

  public abstract void setModel(@Nullable VehicleEmptyViewModel model);

  @Nullable
  public VehicleEmptyFragmentPt getPage() {
    return mPage;
  }

  /**
   * Implemented by the subclass to store the page.
   */
  public abstract void setPage(@Nullable VehicleEmptyFragmentPt page);
}
