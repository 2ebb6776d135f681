/*
 * Declares typed handles for the views of the email account-creation layout and one bindable
 * LoginViewModel variable, leaving setModel to a concrete subclass. Its constructor only stores
 * the ten views passed in. The static inflate and bind methods pass the layout resource
 * nokey_activity_create_account_email to ViewDataBinding and cast the result to this type. The
 * overloads without a component argument use DataBindingUtil's default component and otherwise
 * behave like their deprecated counterparts.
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

public abstract class NokeyActivityCreateAccountEmailBinding extends ViewDataBinding {
  @NonNull
  public final QuaririaTextView captchaButtonEmail;

  @NonNull
  public final QuaririaTextView createAccount;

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
   * Only a subclass's setModel writes this field, so getModel returns null before the first call.
   */
  @Bindable
  protected LoginViewModel mModel;

  public NokeyActivityCreateAccountEmailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QuaririaTextView captchaButtonEmail, QuaririaTextView createAccount,
      AppCompatEditText emailAddressEditText, AppCompatEditText emailCaptcha,
      ConstraintLayout emailCaptchaLayout, QuaririaTextView label1Tv, QuaririaTextView label2Tv,
      AppCompatEditText password2EditText, AppCompatEditText passwordEditText,
      TopTitleView topTitleView) {
    // The local field count is forwarded so the superclass knows how many observable fields the
    // subclass will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.captchaButtonEmail = captchaButtonEmail;
    this.createAccount = createAccount;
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
   * Subclasses decide whether storing the model schedules a rebind of the views.
   */
  public abstract void setModel(@Nullable LoginViewModel model);

  @Nullable
  public LoginViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static NokeyActivityCreateAccountEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NokeyActivityCreateAccountEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null it supplies layout params for the inflated tree, and attachToRoot
    // decides whether the tree is also added to it.
    return ViewDataBinding.<NokeyActivityCreateAccountEmailBinding>inflateInternal(inflater, R.layout.nokey_activity_create_account_email, root, attachToRoot, component);
  }

  @NonNull
  public static NokeyActivityCreateAccountEmailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NokeyActivityCreateAccountEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the returned root stands alone and is not added to any
    // container.
    return ViewDataBinding.<NokeyActivityCreateAccountEmailBinding>inflateInternal(inflater, R.layout.nokey_activity_create_account_email, null, false, component);
  }

  public static NokeyActivityCreateAccountEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivityCreateAccountEmailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout; the layout id selects the binding class the cast
    // expects.
    return (NokeyActivityCreateAccountEmailBinding)bind(component, view, R.layout.nokey_activity_create_account_email);
  }
}
