/*
 * Declares the binding type for nokey_activity_bind_new_email, exposing the layout's edit texts,
 * labels, captcha layout, buttons and title view, plus a bindable LoginViewModel. The static bind
 * and inflate overloads pass the layout id to ViewDataBinding, which creates the concrete
 * subclass, and cast the result to this type. Callers supply the model through the abstract
 * setModel, which a subclass implements. getModel returns the mModel field, which is null until
 * something assigns it.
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

public abstract class NokeyActivityBindNewEmailBinding extends ViewDataBinding {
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

  @Bindable
  protected LoginViewModel mModel;

  /**
   * Only stores the view references; they are resolved from the view tree before this constructor
   * runs, and _localFieldCount goes to ViewDataBinding unchanged.
   */
  public NokeyActivityBindNewEmailBinding(Object _bindingComponent, View _root,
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

  @Nullable
  public LoginViewModel getModel() {
    // Null until a model has been assigned.
    return mModel;
  }

  /**
   * Abstract, so the concrete subclass decides how the model is stored and which bindings it marks
   * for update.
   */
  public abstract void setModel(@Nullable LoginViewModel model);

  public static NokeyActivityBindNewEmailBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component with the two-argument form.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivityBindNewEmailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for this view; the cast narrows
    // the general result.
    return (NokeyActivityBindNewEmailBinding)bind(component, view, R.layout.nokey_activity_bind_new_email);
  }

  @NonNull
  public static NokeyActivityBindNewEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NokeyActivityBindNewEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot true needs a non-null root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NokeyActivityBindNewEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and builds its binding in one step; root and
    // attachToRoot are passed on unchanged.
    return (NokeyActivityBindNewEmailBinding)inflateInternal(inflater, R.layout.nokey_activity_bind_new_email, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NokeyActivityBindNewEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the returned root is detached and the caller must add it to
    // a view tree.
    return (NokeyActivityBindNewEmailBinding)inflateInternal(inflater, R.layout.nokey_activity_bind_new_email, null, false, component);
  }
}
