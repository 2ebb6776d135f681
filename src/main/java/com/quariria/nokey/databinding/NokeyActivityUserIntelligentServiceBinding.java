/*
 * Declares the binding for the intelligent service screen. It exposes by field a scroll container,
 * a web view, two lists, a nested price binding and a set of text and image views. It also carries
 * a view model and a page as bindable variables. The setters are abstract, so refresh behaviour
 * lives in a subclass, while the getters only return the stored fields. Every inflate and bind
 * overload ends in the framework call for the one layout resource named here.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quariria.android.webview.QuaririaWebView;
import com.quariria.nokey.R;
import com.quariria.nokey.ui.user.UserIntelligentServiceActivity;
import com.quariria.nokey.ui.user.model.UserInteligentServiceModel;
import com.quariria.nokey.widget.QuaririaTextView;

public abstract class NokeyActivityUserIntelligentServiceBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout flContainer;

  @NonNull
  public final ConstraintLayout flRenewBtn;

  @NonNull
  public final AppCompatImageView ivVehicleModel;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final QuaririaWebView payWebView;

  /**
   * A child binding rather than a view: the price section comes from an included layout, so its
   * own views are reached through this object.
   */
  @NonNull
  public final NokeyLayoutVipBottomCouponPriceBinding priceLayout;

  @NonNull
  public final RecyclerView rvNavigate;

  @NonNull
  public final RecyclerView rvServiceRenew;

  @NonNull
  public final View spacer;

  @NonNull
  public final AppCompatImageView topTitleView;

  @NonNull
  public final QuaririaTextView tvBottomHint;

  @NonNull
  public final QuaririaTextView tvBottomHint4g;

  @NonNull
  public final QuaririaTextView tvBottomHintTitle;

  @NonNull
  public final QuaririaTextView tvConfirm;

  @NonNull
  public final QuaririaTextView tvHintService;

  @NonNull
  public final QuaririaTextView tvNavigateHint;

  @NonNull
  public final QuaririaTextView tvRenewBottomHint;

  @NonNull
  public final QuaririaTextView tvServiceRenew;

  @NonNull
  public final QuaririaTextView tvVehicleName;

  @NonNull
  public final QuaririaTextView tvVehicleTime;

  /**
   * Holds whatever setModel last stored. getModel returns it as is, so callers must handle a null
   * model.
   */
  @Bindable
  protected UserInteligentServiceModel mModel;

  @Bindable
  protected UserIntelligentServiceActivity mPage;

  /**
   * Fields are assigned in parameter order. Many parameters share the type QuaririaTextView, so
   * passing two of them in the wrong order compiles but binds the wrong views.
   */
  public NokeyActivityUserIntelligentServiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout flContainer, ConstraintLayout flRenewBtn,
      AppCompatImageView ivVehicleModel, NestedScrollView nestedScrollView, QuaririaWebView payWebView,
      NokeyLayoutVipBottomCouponPriceBinding priceLayout, RecyclerView rvNavigate,
      RecyclerView rvServiceRenew, View spacer, AppCompatImageView topTitleView,
      QuaririaTextView tvBottomHint, QuaririaTextView tvBottomHint4g, QuaririaTextView tvBottomHintTitle,
      QuaririaTextView tvConfirm, QuaririaTextView tvHintService, QuaririaTextView tvNavigateHint,
      QuaririaTextView tvRenewBottomHint, QuaririaTextView tvServiceRenew,
      QuaririaTextView tvVehicleName, QuaririaTextView tvVehicleTime) {
    // The local field count passed up decides how many observable sources the subclass can
    // register; the other parameters only fill fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.flRenewBtn = flRenewBtn;
    this.ivVehicleModel = ivVehicleModel;
    this.nestedScrollView = nestedScrollView;
    this.payWebView = payWebView;
    this.priceLayout = priceLayout;
    this.rvNavigate = rvNavigate;
    this.rvServiceRenew = rvServiceRenew;
    this.spacer = spacer;
    this.topTitleView = topTitleView;
    this.tvBottomHint = tvBottomHint;
    this.tvBottomHint4g = tvBottomHint4g;
    this.tvBottomHintTitle = tvBottomHintTitle;
    this.tvConfirm = tvConfirm;
    this.tvHintService = tvHintService;
    this.tvNavigateHint = tvNavigateHint;
    this.tvRenewBottomHint = tvRenewBottomHint;
    this.tvServiceRenew = tvServiceRenew;
    this.tvVehicleName = tvVehicleName;
    this.tvVehicleTime = tvVehicleTime;
  }

  /**
   * Abstract so that the subclass can mark its views dirty when the model changes. The getter
   * below only reads the field and starts no binding.
   */
  public abstract void setModel(@Nullable UserInteligentServiceModel model);

  @Nullable
  public UserInteligentServiceModel getModel() {
    return mModel;
  }

  /**
   * The subclass alone decides whether a new page causes any refresh.
   */
  public abstract void setPage(@Nullable UserIntelligentServiceActivity page);

  @Nullable
  public UserIntelligentServiceActivity getPage() {
    return mPage;
  }

  @NonNull
  public static NokeyActivityUserIntelligentServiceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Both non-deprecated overloads pass DataBindingUtil's default component, while the deprecated
    // ones accept an explicit component instead.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NokeyActivityUserIntelligentServiceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NokeyActivityUserIntelligentServiceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root, and the returned binding still
    // refers to the layout's own root view.
    return ViewDataBinding.<NokeyActivityUserIntelligentServiceBinding>inflateInternal(inflater, R.layout.nokey_activity_user_intelligent_service, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NokeyActivityUserIntelligentServiceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with no attach yields a detached tree, suitable for an activity's
    // setContentView.
    return ViewDataBinding.<NokeyActivityUserIntelligentServiceBinding>inflateInternal(inflater, R.layout.nokey_activity_user_intelligent_service, null, false, component);
  }

  public static NokeyActivityUserIntelligentServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivityUserIntelligentServiceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only when the view came from this layout, since the framework chooses the
    // concrete binding class from the layout id.
    return (NokeyActivityUserIntelligentServiceBinding)bind(component, view, R.layout.nokey_activity_user_intelligent_service);
  }
}
