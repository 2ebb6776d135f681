/*
 * Declares the binding type for the UserUnRegistSuccess screen. It holds the title view and
 * tvUnRegist, which a subclass supplies, plus model and page variables. Static inflate and bind
 * methods build or attach a binding for the nokey_activity_user_un_regist_success layout. The
 * setters are abstract, so each subclass decides which changes trigger a rebind.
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
import com.quariria.nokey.ui.user.UserUnRegistSuccessActivity;
import com.quariria.nokey.ui.user.model.UserUnRegistSuccessViewModel;
import com.quariria.nokey.ui.widget.TopTitleView;
import com.quariria.nokey.widget.QuaririaTextView;

public abstract class NokeyActivityUserUnRegistSuccessBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected UserUnRegistSuccessViewModel mModel;

  @Bindable
  protected UserUnRegistSuccessActivity mPage;

  // views
  @NonNull
  public final TopTitleView titleView;

  @NonNull
  public final QuaririaTextView tvUnRegist;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The views arrive
   * already found and cast, so this constructor only stores them.
   */
  public NokeyActivityUserUnRegistSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TopTitleView titleView, QuaririaTextView tvUnRegist) {
        super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.tvUnRegist = tvUnRegist;
  }

  public @Nullable UserUnRegistSuccessViewModel getModel() {
    return mModel;
  }

  public @Nullable UserUnRegistSuccessActivity getPage() {
    return mPage;
  }

  /**
   * Abstract so the subclass chooses whether a new model marks the binding dirty.
   */
  public abstract void setModel(@Nullable UserUnRegistSuccessViewModel model);

  public abstract void setPage(@Nullable UserUnRegistSuccessActivity page);

  @NonNull
  public static NokeyActivityUserUnRegistSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which stays null unless one was registered through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NokeyActivityUserUnRegistSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NokeyActivityUserUnRegistSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (NokeyActivityUserUnRegistSuccessBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.nokey_activity_user_un_regist_success, null, false, component);
  }

  @Deprecated
  @NonNull
  public static NokeyActivityUserUnRegistSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflate overloads all end here or in the one above, with the same layout resource, which
    // is why the result can be cast to this type.
    return (NokeyActivityUserUnRegistSuccessBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.nokey_activity_user_un_regist_success, root, attachToRoot, component);
  }

  public static NokeyActivityUserUnRegistSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivityUserUnRegistSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view tree that is already inflated; it must come from this layout for the cast to
    // hold.
    return (NokeyActivityUserUnRegistSuccessBinding)ViewDataBinding.bind(component, view, R.layout.nokey_activity_user_un_regist_success);
  }
}
