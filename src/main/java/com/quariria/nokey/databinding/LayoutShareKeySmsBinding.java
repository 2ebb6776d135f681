/*
 * Declares the data-binding holder for the layout_share_key_sms layout. It has six view references
 * plus two bindable variables: a ShareToMobileViewModel as model and a ShareToMobileFragment as
 * page. The class is abstract, and setModel and setPage are left to the concrete binding, which
 * pushes the variables into the views. The static inflate and bind methods route through
 * ViewDataBinding with the default binding component unless one is passed, and they cast the
 * result to this type.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;
import com.quariria.nokey.ui.share.fragment.ShareToMobileFragment;
import com.quariria.nokey.ui.share.fragment.ShareToMobileViewModel;
import com.quariria.nokey.widget.QuaririaTextView;

public abstract class LayoutShareKeySmsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clShareKeyRootView;

  @NonNull
  public final AppCompatEditText etMobile;

  @NonNull
  public final LinearLayout flMobile;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivMobile;

  @NonNull
  public final QuaririaTextView tvShareToSms;

  /**
   * Stored by the concrete setModel and read back through getModel; it is null until set.
   */
  @Bindable
  protected ShareToMobileViewModel mModel;

  @Bindable
  protected ShareToMobileFragment mPage;

  /**
   * _localFieldCount tells the base class how many observable fields the layout may watch at once.
   */
  public LayoutShareKeySmsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clShareKeyRootView, AppCompatEditText etMobile, LinearLayout flMobile,
      AppCompatImageView ivClose, AppCompatImageView ivMobile, QuaririaTextView tvShareToSms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clShareKeyRootView = clShareKeyRootView;
    this.etMobile = etMobile;
    this.flMobile = flMobile;
    this.ivClose = ivClose;
    this.ivMobile = ivMobile;
    this.tvShareToSms = tvShareToSms;
  }

  public abstract void setModel(@Nullable ShareToMobileViewModel model);

  @Nullable
  public ShareToMobileViewModel getModel() {
    return mModel;
  }

  public abstract void setPage(@Nullable ShareToMobileFragment page);

  @Nullable
  public ShareToMobileFragment getPage() {
    return mPage;
  }

  @NonNull
  public static LayoutShareKeySmsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutShareKeySmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // The layout id lets the base class build the matching concrete binding, and the cast assumes
    // that binding is this type.
    return (LayoutShareKeySmsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_share_key_sms, null, false, _bindingComponent);
  }

  @NonNull
  public static LayoutShareKeySmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutShareKeySmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object _bindingComponent) {
    // Attaching is left to the base class, which receives attachToParent directly instead of
    // calling addView here.
    return (LayoutShareKeySmsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_share_key_sms, parent, attachToParent, _bindingComponent);
  }

  public static LayoutShareKeySmsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutShareKeySmsBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The cast assumes the view is the root of a layout_share_key_sms inflation.
    return (LayoutShareKeySmsBinding)bind(_bindingComponent, view, R.layout.layout_share_key_sms);
  }
}
