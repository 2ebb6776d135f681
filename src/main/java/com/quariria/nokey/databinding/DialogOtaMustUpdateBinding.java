/*
 * Typed handle over the dialog_ota_must_update layout that exposes three text views as public
 * final fields and two bindable variables, a MustUpdateOtaViewModel and a MustUpdateOtaDialog. A
 * subclass finds the views, passes them through the constructor and implements setModel and
 * setPage, while getModel and getPage only read the protected fields. Every static inflate and
 * bind overload ends in ViewDataBinding, which inflates or walks this layout and returns it typed
 * as this class.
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
 * Binding for layout dialog_ota_must_update; its Impl maps the views and variables.
 */
public abstract class DialogOtaMustUpdateBinding extends ViewDataBinding {
  @NonNull
  public final com.quariria.nokey.widget.QuaririaTextView tvDialogMustUpdateAfter;

  @NonNull
  public final com.quariria.nokey.widget.QuaririaTextView tvDialogMustUpdateGoOpen;

  @NonNull
  public final com.quariria.nokey.widget.QuaririaTextView tvUpdateContent;

  /**
   * Protected so the subclass setter can assign it; getModel returns whatever was last stored, or
   * null before any assignment.
   */
  @Bindable
  protected com.quariria.nokey.ui.v2.control.model.MustUpdateOtaViewModel mModel;

  @Bindable
  protected com.quariria.nokey.ui.v2.control.MustUpdateOtaDialog mPage;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks and goes to
   * ViewDataBinding unchanged; the three views are stored exactly as passed, so the subclass must
   * supply them in this order.
   */
  protected DialogOtaMustUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.quariria.nokey.widget.QuaririaTextView tvDialogMustUpdateAfter,
      com.quariria.nokey.widget.QuaririaTextView tvDialogMustUpdateGoOpen,
      com.quariria.nokey.widget.QuaririaTextView tvUpdateContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDialogMustUpdateAfter = tvDialogMustUpdateAfter;
    this.tvDialogMustUpdateGoOpen = tvDialogMustUpdateGoOpen;
    this.tvUpdateContent = tvUpdateContent;
  }

  @Nullable
  public com.quariria.nokey.ui.v2.control.model.MustUpdateOtaViewModel getModel() {
    return mModel;
  }

  public abstract void setModel(@Nullable com.quariria.nokey.ui.v2.control.model.MustUpdateOtaViewModel model);

  @Nullable
  public com.quariria.nokey.ui.v2.control.MustUpdateOtaDialog getPage() {
    return mPage;
  }

  public abstract void setPage(@Nullable com.quariria.nokey.ui.v2.control.MustUpdateOtaDialog page);

  /**
   * Adds the app-wide default component from DataBindingUtil, which is null unless one was
   * installed, then defers to the four-argument overload.
   */
  @NonNull
  public static DialogOtaMustUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static DialogOtaMustUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogOtaMustUpdateBinding>inflateInternal(inflater, R.layout.dialog_ota_must_update, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout's root is not attached and gets no layout params from a
   * container; the caller adds the root view itself.
   */
  @NonNull
  public static DialogOtaMustUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOtaMustUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogOtaMustUpdateBinding>inflateInternal(inflater, R.layout.dialog_ota_must_update, null, false, component);
  }

  /**
   * For a view tree already inflated from dialog_ota_must_update, bound with the default
   * component.
   */
  public static DialogOtaMustUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogOtaMustUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogOtaMustUpdateBinding)bind(component, view, R.layout.dialog_ota_must_update);
  }
}
