/*
 * Declares the view references and bindable variables for the OTA subscribe screen's binding, plus
 * static factories that inflate or bind that layout. Every inflate and bind overload ends in
 * inflateInternal or bind with R.layout.nokey_activity_update_ota_subscribe. The overloads without
 * a component argument pass DataBindingUtil.getDefaultComponent(). The model and page setters are
 * abstract, so the concrete subclass decides whether setting them marks anything for rebinding.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;
import com.quariria.nokey.ui.setting.UpdateOtaSubscribeActivity;
import com.quariria.nokey.ui.setting.model.UpdateOtaSubscribeViewModel;
import com.quariria.nokey.ui.widget.TopTitleView;
import com.quariria.nokey.widget.QuaririaTextView;

/**
 * Fields are final and assigned once in the constructor from the views found in the inflated
 * layout.
 */
public abstract class NokeyActivityUpdateOtaSubscribeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final AppCompatImageView imgTopLogo;

  @NonNull
  public final AppCompatImageView ivActivityUpdateOtaSubscribeNokkeeOs;

  @NonNull
  public final LinearLayout llRootView;

  @NonNull
  public final ConstraintLayout topContentLayout;

  @NonNull
  public final TopTitleView topTitleView;

  @NonNull
  public final QuaririaTextView tvActivityUpdateOtaSubscribeTime;

  @NonNull
  public final QuaririaTextView tvActivityUpdateOtaSubscribeVersion;

  /**
   * Holds the view model last passed to setModel; getModel returns it, and it stays null until one
   * is set.
   */
  @Bindable
  protected UpdateOtaSubscribeViewModel mModel;

  @Bindable
  protected UpdateOtaSubscribeActivity mPage;

  /**
   * _localFieldCount is the number of observable fields the subclass may register; the view
   * arguments are stored unchanged.
   */
  public NokeyActivityUpdateOtaSubscribeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout contentLayout, FrameLayout fragmentContainer,
      AppCompatImageView imgTopLogo, AppCompatImageView ivActivityUpdateOtaSubscribeNokkeeOs,
      LinearLayout llRootView, ConstraintLayout topContentLayout, TopTitleView topTitleView,
      QuaririaTextView tvActivityUpdateOtaSubscribeTime,
      QuaririaTextView tvActivityUpdateOtaSubscribeVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.fragmentContainer = fragmentContainer;
    this.imgTopLogo = imgTopLogo;
    this.ivActivityUpdateOtaSubscribeNokkeeOs = ivActivityUpdateOtaSubscribeNokkeeOs;
    this.llRootView = llRootView;
    this.topContentLayout = topContentLayout;
    this.topTitleView = topTitleView;
    this.tvActivityUpdateOtaSubscribeTime = tvActivityUpdateOtaSubscribeTime;
    this.tvActivityUpdateOtaSubscribeVersion = tvActivityUpdateOtaSubscribeVersion;
  }

  public abstract void setModel(@Nullable UpdateOtaSubscribeViewModel model);

  @Nullable
  public UpdateOtaSubscribeViewModel getModel() {
    return mModel;
  }

  public abstract void setPage(@Nullable UpdateOtaSubscribeActivity page);

  @Nullable
  public UpdateOtaSubscribeActivity getPage() {
    return mPage;
  }

  @NonNull
  public static NokeyActivityUpdateOtaSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the overload that takes a component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NokeyActivityUpdateOtaSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NokeyActivityUpdateOtaSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot only takes effect with a non-null root; when not attaching, root still supplies
    // layout parameters.
    return ViewDataBinding.<NokeyActivityUpdateOtaSubscribeBinding>inflateInternal(inflater, R.layout.nokey_activity_update_ota_subscribe, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NokeyActivityUpdateOtaSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view has no parent and gets no layout
    // parameters from one.
    return ViewDataBinding.<NokeyActivityUpdateOtaSubscribeBinding>inflateInternal(inflater, R.layout.nokey_activity_update_ota_subscribe, null, false, component);
  }

  public static NokeyActivityUpdateOtaSubscribeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivityUpdateOtaSubscribeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of this layout; bind looks up the binding class by the
    // layout id.
    return (NokeyActivityUpdateOtaSubscribeBinding)bind(component, view, R.layout.nokey_activity_update_ota_subscribe);
  }
}
