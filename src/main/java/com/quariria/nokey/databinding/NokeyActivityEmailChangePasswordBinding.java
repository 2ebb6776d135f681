/*
 * Declares the typed views of the email change-password screen, a @Bindable LoginViewModel
 * variable, and the static inflate and bind entry points for the
 * nokey_activity_email_change_password layout. The concrete subclass fills the view fields through
 * this constructor, stores the model through setModel, and reads it back through getModel. The
 * entry points reach ViewDataBinding's inflateInternal or bind, using DataBindingUtil's default
 * component when none is given.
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

public abstract class NokeyActivityEmailChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final QuaririaTextView captchaButtonEmail;

  @NonNull
  public final QuaririaTextView confirmButton;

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

  @Bindable
  protected LoginViewModel mModel;

  /**
   * Arguments arrive in the same order as the fields. Several share a type, so a caller that swaps
   * two of the same type would compile and bind them to the wrong fields.
   */
  public NokeyActivityEmailChangePasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QuaririaTextView captchaButtonEmail, QuaririaTextView confirmButton,
      AppCompatEditText emailCaptcha, ConstraintLayout emailCaptchaLayout, QuaririaTextView label1Tv,
      QuaririaTextView label2Tv, AppCompatEditText password2EditText,
      AppCompatEditText passwordEditText, TopTitleView topTitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.captchaButtonEmail = captchaButtonEmail;
    this.confirmButton = confirmButton;
    this.emailCaptcha = emailCaptcha;
    this.emailCaptchaLayout = emailCaptchaLayout;
    this.label1Tv = label1Tv;
    this.label2Tv = label2Tv;
    this.password2EditText = password2EditText;
    this.passwordEditText = passwordEditText;
    this.topTitleView = topTitleView;
  }

  /**
   * The subclass stores the value, marks it dirty and requests a rebind, so the text fields
   * refresh from the new model.
   */
  public abstract void setModel(@Nullable LoginViewModel model);

  @Nullable
  public LoginViewModel getModel() {
    // Returns the stored reference as is, which is null before any setModel call.
    return mModel;
  }

  @NonNull
  public static NokeyActivityEmailChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NokeyActivityEmailChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NokeyActivityEmailChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NokeyActivityEmailChangePasswordBinding>inflateInternal(inflater, R.layout.nokey_activity_email_change_password, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NokeyActivityEmailChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached, so the root element's layout params are not applied
    // by any parent.
    return ViewDataBinding.<NokeyActivityEmailChangePasswordBinding>inflateInternal(inflater, R.layout.nokey_activity_email_change_password, null, false, component);
  }

  public static NokeyActivityEmailChangePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivityEmailChangePasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view came from this layout.
    return (NokeyActivityEmailChangePasswordBinding)bind(component, view, R.layout.nokey_activity_email_change_password);
  }
}
