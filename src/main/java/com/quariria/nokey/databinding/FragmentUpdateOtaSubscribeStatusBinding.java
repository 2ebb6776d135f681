/*
 * Abstract data-binding holder for the fragment_update_ota_subscribe_status layout, exposing nine
 * views with ids, among them a circular progress indicator, an image view, two LinearLayouts and
 * five text views. It also holds two bindable variables, a page and a model. The static inflate
 * and bind factories all pass this layout's id to ViewDataBinding, which returns a concrete
 * subclass instance. That subclass implements both setters and applies variable changes to the
 * views, so the variables are set on an instance obtained from a factory.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.quariria.nokey.R;
import com.quariria.nokey.ui.setting.fragment.UpdateOtaSubscribeStatusFragment;
import com.quariria.nokey.ui.setting.model.UpdateOtaSubscribeStatusViewModel;
import com.quariria.nokey.widget.QuaririaTextView;

public abstract class FragmentUpdateOtaSubscribeStatusBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivHeadState;

  @NonNull
  public final LinearLayout llUpdateIng;

  @NonNull
  public final LinearLayout llUpdateResult;

  @NonNull
  public final CircularProgressIndicator progressBarOtaDetail;

  @NonNull
  public final QuaririaTextView tvConfirm;

  @NonNull
  public final QuaririaTextView tvFailNotice;

  @NonNull
  public final QuaririaTextView tvUpdateHint;

  @NonNull
  public final QuaririaTextView tvUpdateIngBottomHint;

  @NonNull
  public final QuaririaTextView tvUpdateState;

  /**
   * Assigned only through the subclass's setPage; getPage returns the field as it stands, null
   * until set.
   */
  @Bindable
  protected UpdateOtaSubscribeStatusFragment mPage;

  /**
   * Assigned only through the subclass's setModel and returned unchanged by getModel.
   */
  @Bindable
  protected UpdateOtaSubscribeStatusViewModel mModel;

  /**
   * The views arrive already resolved from the subclass's bindings array; they are stored once in
   * final fields and never change afterwards.
   */
  public FragmentUpdateOtaSubscribeStatusBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivHeadState, LinearLayout llUpdateIng,
      LinearLayout llUpdateResult, CircularProgressIndicator progressBarOtaDetail,
      QuaririaTextView tvConfirm, QuaririaTextView tvFailNotice, QuaririaTextView tvUpdateHint,
      QuaririaTextView tvUpdateIngBottomHint, QuaririaTextView tvUpdateState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeadState = ivHeadState;
    this.llUpdateIng = llUpdateIng;
    this.llUpdateResult = llUpdateResult;
    this.progressBarOtaDetail = progressBarOtaDetail;
    this.tvConfirm = tvConfirm;
    this.tvFailNotice = tvFailNotice;
    this.tvUpdateHint = tvUpdateHint;
    this.tvUpdateIngBottomHint = tvUpdateIngBottomHint;
    this.tvUpdateState = tvUpdateState;
  }

  /**
   * The concrete binding decides whether setting this variable schedules a rebind.
   */
  public abstract void setPage(@Nullable UpdateOtaSubscribeStatusFragment page);

  @Nullable
  public UpdateOtaSubscribeStatusFragment getPage() {
    return mPage;
  }

  public abstract void setModel(@Nullable UpdateOtaSubscribeStatusViewModel model);

  @Nullable
  public UpdateOtaSubscribeStatusViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentUpdateOtaSubscribeStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUpdateOtaSubscribeStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the inflated root is not added to root, but root still provides its
    // layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_update_ota_subscribe_status, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUpdateOtaSubscribeStatusBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUpdateOtaSubscribeStatusBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the root gets no container layout
    // parameters and must be added to a parent by the caller.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_update_ota_subscribe_status, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of building a new tree.
   */
  public static FragmentUpdateOtaSubscribeStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUpdateOtaSubscribeStatusBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type; the binding built is chosen by the layout id, not by the
    // view's class.
    return (FragmentUpdateOtaSubscribeStatusBinding)bind(component, view, R.layout.fragment_update_ota_subscribe_status);
  }
}
