/*
 * Typed handle for the payment result layout: it exposes the two views found by id, holds the
 * model and page variables behind getters with abstract setters, and offers static inflate and
 * bind entry points that all pass this layout's id to the base class. Views written by binding
 * expressions are not exposed as fields.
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
 * Binding for layout nokey_activity_payment_reslut.
 */
public abstract class NokeyActivityPaymentReslutBinding extends ViewDataBinding {
  @NonNull
  public final com.quariria.nokey.widget.QuaririaTextView payDateTv;

  @NonNull
  public final com.quariria.nokey.widget.QuaririaTextView paymentValidTv;

  /**
   * Both variables start null; getModel and getPage return the last stored value.
   */
  @Bindable
  protected com.quariria.nokey.ui.user.model.UserPaymentResultViewModel mModel;

  @Bindable
  protected com.quariria.nokey.ui.user.PaymentResultActivity mPage;

  protected NokeyActivityPaymentReslutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.quariria.nokey.widget.QuaririaTextView payDateTv,
      com.quariria.nokey.widget.QuaririaTextView paymentValidTv) {
    // _localFieldCount sizes the base class's table of observable values watched by the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.payDateTv = payDateTv;
    this.paymentValidTv = paymentValidTv;
  }

  @Nullable
  public com.quariria.nokey.ui.user.model.UserPaymentResultViewModel getModel() {
    return mModel;
  }

  /**
   * Callers set the model through this method or through setVariable with BR.model.
   */
  public abstract void setModel(@Nullable com.quariria.nokey.ui.user.model.UserPaymentResultViewModel model);

  @Nullable
  public com.quariria.nokey.ui.user.PaymentResultActivity getPage() {
    return mPage;
  }

  public abstract void setPage(@Nullable com.quariria.nokey.ui.user.PaymentResultActivity page);

  @NonNull
  public static NokeyActivityPaymentReslutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, null unless one was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static NokeyActivityPaymentReslutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and, when attachToRoot is true, also becomes the parent.
    return ViewDataBinding.<NokeyActivityPaymentReslutBinding>inflateInternal(inflater, R.layout.nokey_activity_payment_reslut, root, attachToRoot, component);
  }

  @NonNull
  public static NokeyActivityPaymentReslutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NokeyActivityPaymentReslutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the overload above with a null parent and no attachment.
    return ViewDataBinding.<NokeyActivityPaymentReslutBinding>inflateInternal(inflater, R.layout.nokey_activity_payment_reslut, null, false, component);
  }

  public static NokeyActivityPaymentReslutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivityPaymentReslutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated nokey_activity_payment_reslut; the base result is
    // cast to this type.
    return (NokeyActivityPaymentReslutBinding)bind(component, view, R.layout.nokey_activity_payment_reslut);
  }
}
