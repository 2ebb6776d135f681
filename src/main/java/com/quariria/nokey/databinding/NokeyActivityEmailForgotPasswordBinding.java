/*
 * Gives typed access to the views of the email forgot-password screen and to its LoginViewModel
 * variable. A subclass hands in the already-found views through the constructor, and they are kept
 * in final fields. The subclass must implement setModel, which writes mModel, the field getModel
 * reads back. The static inflate and bind overloads all end in ViewDataBinding.inflateInternal or
 * bind with the same layout. A caller therefore chooses only between inflating fresh and attaching
 * to an existing view, and which binding component to use.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;
import com.quariria.nokey.ui.login.LoginViewModel;
import com.quariria.nokey.ui.widget.TopTitleView;
import com.quariria.nokey.widget.QuaririaTextView;

public abstract class NokeyActivityEmailForgotPasswordBinding extends ViewDataBinding {
  @NonNull
  public final QuaririaTextView captchaButtonEmail;

  @NonNull
  public final QuaririaTextView confirmButton;

  @NonNull
  public final AppCompatEditText emailAddressEditText;

  @NonNull
  public final AppCompatEditText emailCaptcha;

  @NonNull
  public final ConstraintLayout emailCaptchaLayout;

  @NonNull
  public final QuaririaTextView label1Tv;

  @NonNull
  public final QuaririaTextView label2Tv;

  @NonNull
  public final AppCompatEditText password2EditText;

  @NonNull
  public final AppCompatEditText passwordEditText;

  @NonNull
  public final TopTitleView topTitleView;

  /**
   * Current model, null until setModel is called and again after setModel(null); protected so the
   * subclass can write it and read it from its text listeners.
   */
  @Bindable
  protected LoginViewModel mModel;

  /**
   * Views arrive already cast, in declaration order; _localFieldCount tells the base class how
   * many observable slots the subclass tracks, and the Impl passes 4.
   */
  public NokeyActivityEmailForgotPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QuaririaTextView captchaButtonEmail, QuaririaTextView confirmButton,
      AppCompatEditText emailAddressEditText, AppCompatEditText emailCaptcha,
      ConstraintLayout emailCaptchaLayout, QuaririaTextView label1Tv, QuaririaTextView label2Tv,
      AppCompatEditText password2EditText, AppCompatEditText passwordEditText,
      TopTitleView topTitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.captchaButtonEmail = captchaButtonEmail;
    this.confirmButton = confirmButton;
    this.emailAddressEditText = emailAddressEditText;
    this.emailCaptcha = emailCaptcha;
    this.emailCaptchaLayout = emailCaptchaLayout;
    this.label1Tv = label1Tv;
    this.label2Tv = label2Tv;
    this.password2EditText = password2EditText;
    this.passwordEditText = passwordEditText;
    this.topTitleView = topTitleView;
  }

  /**
   * Implementations store the model and schedule a rebind; null is accepted and leaves the fields
   * unbound.
   */
  public abstract void setModel(@Nullable LoginViewModel model);

  @Nullable
  public LoginViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static NokeyActivityEmailForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated hierarchy is added to root; with false root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NokeyActivityEmailForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NokeyActivityEmailForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NokeyActivityEmailForgotPasswordBinding>inflateInternal(inflater, R.layout.nokey_activity_email_forgot_password, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NokeyActivityEmailForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned root has default layout parameters and sits in no
    // hierarchy until the caller adds it.
    return ViewDataBinding.<NokeyActivityEmailForgotPasswordBinding>inflateInternal(inflater, R.layout.nokey_activity_email_forgot_password, null, false, component);
  }

  public static NokeyActivityEmailForgotPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivityEmailForgotPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view is expected to be the root of a hierarchy inflated from this layout; the result is cast
    // to this type.
    return (NokeyActivityEmailForgotPasswordBinding)bind(component, view, R.layout.nokey_activity_email_forgot_password);
  }
}
