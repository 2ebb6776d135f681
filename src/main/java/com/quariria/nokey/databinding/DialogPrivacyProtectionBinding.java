/*
 * Declares the data-binding base for the dialog_privacy_protection layout: eight text views as
 * final fields plus two bindable variables, a page and a model. The class is abstract, so a
 * concrete subclass supplies setPage, setModel and the binding logic. The static inflate and bind
 * overloads delegate to ViewDataBinding and return whatever binding it creates for this layout.
 * The overloads without a component argument pass DataBindingUtil's default component, and the
 * deprecated ones let the caller pass a component.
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
import com.quariria.nokey.ui.login.PrivacyProtectionDialog;
import com.quariria.nokey.ui.login.PrivacyProtectionViewModel;
import com.quariria.nokey.widget.QuaririaTextView;

public abstract class DialogPrivacyProtectionBinding extends ViewDataBinding {
  @NonNull
  public final QuaririaTextView tvDialogPrivacyProtectionCancel;

  @NonNull
  public final QuaririaTextView tvDialogPrivacyProtectionConfirm;

  @NonNull
  public final QuaririaTextView tvDialogPrivacyProtectionContent1;

  @NonNull
  public final QuaririaTextView tvDialogPrivacyProtectionContent2;

  @NonNull
  public final QuaririaTextView tvDialogPrivacyProtectionContent3;

  @NonNull
  public final QuaririaTextView tvDialogPrivacyProtectionContent4;

  @NonNull
  public final QuaririaTextView tvDialogPrivacyProtectionHead;

  @NonNull
  public final QuaririaTextView tvDialogPrivacyProtectionTitle;

  @Bindable
  protected PrivacyProtectionDialog mPage;

  /**
   * Same pattern as mPage: a bindable variable read directly by getModel, null until assigned.
   */
  @Bindable
  protected PrivacyProtectionViewModel mModel;

  public DialogPrivacyProtectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QuaririaTextView tvDialogPrivacyProtectionCancel,
      QuaririaTextView tvDialogPrivacyProtectionConfirm,
      QuaririaTextView tvDialogPrivacyProtectionContent1,
      QuaririaTextView tvDialogPrivacyProtectionContent2,
      QuaririaTextView tvDialogPrivacyProtectionContent3,
      QuaririaTextView tvDialogPrivacyProtectionContent4,
      QuaririaTextView tvDialogPrivacyProtectionHead, QuaririaTextView tvDialogPrivacyProtectionTitle) {
    // The root, component and local field count go to ViewDataBinding and are not stored here.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDialogPrivacyProtectionCancel = tvDialogPrivacyProtectionCancel;
    this.tvDialogPrivacyProtectionConfirm = tvDialogPrivacyProtectionConfirm;
    this.tvDialogPrivacyProtectionContent1 = tvDialogPrivacyProtectionContent1;
    this.tvDialogPrivacyProtectionContent2 = tvDialogPrivacyProtectionContent2;
    this.tvDialogPrivacyProtectionContent3 = tvDialogPrivacyProtectionContent3;
    this.tvDialogPrivacyProtectionContent4 = tvDialogPrivacyProtectionContent4;
    this.tvDialogPrivacyProtectionHead = tvDialogPrivacyProtectionHead;
    this.tvDialogPrivacyProtectionTitle = tvDialogPrivacyProtectionTitle;
  }

  /**
   * Abstract, so how the page is stored and when the views refresh depend on the subclass.
   */
  public abstract void setPage(@Nullable PrivacyProtectionDialog page);

  @Nullable
  public PrivacyProtectionDialog getPage() {
    return mPage;
  }

  public abstract void setModel(@Nullable PrivacyProtectionViewModel model);

  @Nullable
  public PrivacyProtectionViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static DialogPrivacyProtectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPrivacyProtectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The type argument fixes the return type; inflateInternal inflates the layout and returns the
    // binding created for it.
    return ViewDataBinding.<DialogPrivacyProtectionBinding>inflateInternal(inflater, R.layout.dialog_privacy_protection, null, false, component);
  }

  @NonNull
  public static DialogPrivacyProtectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaching follows attachToRoot; the component is the default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPrivacyProtectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPrivacyProtectionBinding>inflateInternal(inflater, R.layout.dialog_privacy_protection, root, attachToRoot, component);
  }

  public static DialogPrivacyProtectionBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPrivacyProtectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the inherited bind which binding to build for view, and the cast narrows
    // the ViewDataBinding it returns.
    return (DialogPrivacyProtectionBinding)bind(component, view, R.layout.dialog_privacy_protection);
  }
}
