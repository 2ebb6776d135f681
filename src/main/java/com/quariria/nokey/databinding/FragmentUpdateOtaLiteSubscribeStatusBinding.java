/*
 * Typed handle to the views of the fragment_update_ota_lite_subscribe_status layout, plus two
 * bindable variables: a LiteUpdateOtaSubscribeStatusViewModel (mModel) and a
 * LiteUpdateOtaSubscribeStatusFragment (mPage). The static inflate methods create the view tree,
 * bind wraps an existing one, and the short overloads add DataBindingUtil's default component.
 * Views are fixed at construction. The variables are read through getModel and getPage and written
 * only through the abstract setters, so a subclass decides what each assignment triggers in the
 * bound views.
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
import com.quariria.nokey.ui.setting.fragment.LiteUpdateOtaSubscribeStatusFragment;
import com.quariria.nokey.ui.setting.model.LiteUpdateOtaSubscribeStatusViewModel;
import com.quariria.nokey.widget.QuaririaTextView;

public abstract class FragmentUpdateOtaLiteSubscribeStatusBinding extends ViewDataBinding {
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

  @Bindable
  protected LiteUpdateOtaSubscribeStatusViewModel mModel;

  /**
   * The subclass reads this when wiring tvConfirm's click; a null value leaves the button with no
   * listener.
   */
  @Bindable
  protected LiteUpdateOtaSubscribeStatusFragment mPage;

  /**
   * The subclass passes a local field count of 0, since it observes nothing.
   */
  public FragmentUpdateOtaLiteSubscribeStatusBinding(Object _bindingComponent, View _root,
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

  @NonNull
  public static FragmentUpdateOtaLiteSubscribeStatusBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the overload that takes a component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUpdateOtaLiteSubscribeStatusBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent lets the root take its layout params from it; attachToRoot adds the tree to
    // the parent at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUpdateOtaLiteSubscribeStatusBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout named here and returns the binding the library maps to
    // it.
    return ViewDataBinding.<FragmentUpdateOtaLiteSubscribeStatusBinding>inflateInternal(inflater, R.layout.fragment_update_ota_lite_subscribe_status, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentUpdateOtaLiteSubscribeStatusBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentUpdateOtaLiteSubscribeStatusBinding>inflateInternal(inflater, R.layout.fragment_update_ota_lite_subscribe_status, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentUpdateOtaLiteSubscribeStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUpdateOtaLiteSubscribeStatusBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view.
    return (FragmentUpdateOtaLiteSubscribeStatusBinding)bind(component, view, R.layout.fragment_update_ota_lite_subscribe_status);
  }

  /**
   * Returns the last value given to setModel, or null before any call.
   */
  @Nullable
  public LiteUpdateOtaSubscribeStatusViewModel getModel() {
    return mModel;
  }

  @Nullable
  public LiteUpdateOtaSubscribeStatusFragment getPage() {
    return mPage;
  }

  /**
   * Implementations decide whether an assignment marks the binding dirty and schedules a rebind.
   */
  public abstract void setModel(@Nullable LiteUpdateOtaSubscribeStatusViewModel model);

  public abstract void setPage(@Nullable LiteUpdateOtaSubscribeStatusFragment page);
}
