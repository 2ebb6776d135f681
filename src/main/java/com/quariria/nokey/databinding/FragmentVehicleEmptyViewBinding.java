/*
 * Declares the typed view holder for the empty vehicle page. It exposes the add-vehicle button,
 * the slogan and user images, three LinearLayout buttons, the content and slogan containers, three
 * guidelines and a title text. Bindable model and page variables are kept in protected fields that
 * the concrete subclass writes. Static inflate and bind factories load or wrap this layout and
 * return the abstract type, and callers then use the public fields directly instead of calling
 * findViewById.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;
import com.quariria.nokey.ui.v2.control.VehicleEmptyFragment;
import com.quariria.nokey.ui.v2.control.model.VehicleEmptyViewModel;
import com.quariria.nokey.widget.QuaririaTextView;

public abstract class FragmentVehicleEmptyViewBinding extends ViewDataBinding {
  @NonNull
  public final QuaririaTextView addVehicleButton;

  @NonNull
  public final AppCompatImageView appSloganIcon;

  @NonNull
  public final LinearLayout appSoftwareButton;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final ConstraintLayout emptyLayoutSloganPage;

  @NonNull
  public final ImageView fullImgIv;

  @NonNull
  public final Guideline guidelineHorizontal13;

  @NonNull
  public final Guideline guidelineHorizontal23;

  @NonNull
  public final Guideline guidelineVertical12;

  @NonNull
  public final QuaririaTextView iServiceTitle;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final LinearLayout productHardwareButton;

  @NonNull
  public final LinearLayout securityProtocolButton;

  /**
   * Only the subclass setter assigns this field, and getModel returns whatever was stored last,
   * including null.
   */
  @Bindable
  protected VehicleEmptyViewModel mModel;

  /**
   * The page supplies the click handler for the add-vehicle button once the subclass binds it.
   */
  @Bindable
  protected VehicleEmptyFragment mPage;

  /**
   * The order of the parameters fixes which array slot the subclass passes for each view, so
   * reordering the fields here would require matching changes in the subclass call.
   */
  public FragmentVehicleEmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QuaririaTextView addVehicleButton, AppCompatImageView appSloganIcon,
      LinearLayout appSoftwareButton, LinearLayout contentContainer,
      ConstraintLayout emptyLayoutSloganPage, ImageView fullImgIv, Guideline guidelineHorizontal13,
      Guideline guidelineHorizontal23, Guideline guidelineVertical12,
      QuaririaTextView iServiceTitle, ImageView ivUser, LinearLayout productHardwareButton,
      LinearLayout securityProtocolButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addVehicleButton = addVehicleButton;
    this.appSloganIcon = appSloganIcon;
    this.appSoftwareButton = appSoftwareButton;
    this.contentContainer = contentContainer;
    this.emptyLayoutSloganPage = emptyLayoutSloganPage;
    this.fullImgIv = fullImgIv;
    this.guidelineHorizontal13 = guidelineHorizontal13;
    this.guidelineHorizontal23 = guidelineHorizontal23;
    this.guidelineVertical12 = guidelineVertical12;
    this.iServiceTitle = iServiceTitle;
    this.ivUser = ivUser;
    this.productHardwareButton = productHardwareButton;
    this.securityProtocolButton = securityProtocolButton;
  }

  @NonNull
  public static FragmentVehicleEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and forwards to the deprecated four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVehicleEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent view, so the returned root is not attached to any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use this when the layout was inflated elsewhere. The view must come from this layout for the
   * binding to be built.
   */
  public static FragmentVehicleEmptyViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVehicleEmptyViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind looks up the layout id and builds the matching binding class, and the
    // result is cast to this type.
    return (FragmentVehicleEmptyViewBinding)bind(component, view, R.layout.fragment_vehicle_empty_view);
  }

  @Deprecated
  @NonNull
  public static FragmentVehicleEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding happen together. The parent and attach flag are passed to the inflater
    // unchanged.
    return (FragmentVehicleEmptyViewBinding)inflateInternal(inflater, R.layout.fragment_vehicle_empty_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentVehicleEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Works as the overload above, but with a fixed null parent and no attachment.
    return (FragmentVehicleEmptyViewBinding)inflateInternal(inflater, R.layout.fragment_vehicle_empty_view, null, false, component);
  }

  @Nullable
  public VehicleEmptyViewModel getModel() {
    return mModel;
  }

  /**
   * Implemented by the subclass, which stores the value without scheduling a rebind.
   */
  public abstract void setModel(@Nullable VehicleEmptyViewModel model);

  @Nullable
  public VehicleEmptyFragment getPage() {
    return mPage;
  }

  /**
   * Implemented by the subclass, which stores the page, marks it dirty and requests a rebind so
   * that the button listener is updated.
   */
  public abstract void setPage(@Nullable VehicleEmptyFragment page);
}
