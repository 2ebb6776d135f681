/*
 * Holds typed references to the views of R.layout.nokey_activity_nokey_login, plus two bindable
 * variables, a page and a model, whose setters a concrete subclass implements. Callers get an
 * instance through inflate, which creates the views, or through bind, which wraps a tree already
 * inflated from that layout. The overloads without a component forward to the deprecated ones with
 * DataBindingUtil.getDefaultComponent(), and those call the base class with the layout id. The
 * views are fixed at construction, while the page and model can be replaced later.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;
import com.quariria.nokey.ui.login.LoginActivity;
import com.quariria.nokey.ui.login.LoginViewModel;
import com.quariria.nokey.widget.QuaririaTextView;

/**
 * Abstract because the variable setters and the binding pass are left to a subclass; this type
 * only fixes the field names and types callers compile against.
 */
public abstract class NokeyActivityNokeyLoginBinding extends ViewDataBinding {
  /**
   * Every view field is final and set once in the constructor, so it keeps pointing at the view
   * found when the binding was made.
   */
  @NonNull
  public final AppCompatImageView agreementIcon;

  @NonNull
  public final QuaririaTextView appNameTv;

  @NonNull
  public final QuaririaTextView bottomPrivacyTv;

  @NonNull
  public final QuaririaTextView buildInfoTxt;

  @NonNull
  public final AppCompatEditText captcha;

  @NonNull
  public final QuaririaTextView captchaButton;

  @NonNull
  public final QuaririaTextView captchaButtonEmail;

  @NonNull
  public final QuaririaTextView changeLanguageTv;

  @NonNull
  public final QuaririaTextView checkLoginMethodTv;

  @NonNull
  public final QuaririaTextView countryCode;

  @NonNull
  public final QuaririaTextView createAccountTextView;

  @NonNull
  public final AppCompatEditText emailAddressEditText;

  @NonNull
  public final AppCompatEditText emailCaptcha;

  @NonNull
  public final ConstraintLayout emailCaptchaLayout;

  @NonNull
  public final ConstraintLayout emailLayout;

  @NonNull
  public final LinearLayout emailLoginLayout;

  @NonNull
  public final QuaririaTextView forgetPasswordTv;

  /**
   * A constraint helper rather than a visible widget; it takes its position from the views it
   * references.
   */
  @NonNull
  public final Barrier inputBarrier;

  @NonNull
  public final Space inputLine;

  @NonNull
  public final AppCompatImageView ivTriangleUp;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final QuaririaTextView loginButton;

  @NonNull
  public final QuaririaTextView loginDevAccountAction;

  @NonNull
  public final AppCompatEditText mobile;

  @NonNull
  public final ConstraintLayout mobileLayout;

  @NonNull
  public final ConstraintLayout mobileLoginLayout;

  @NonNull
  public final AppCompatEditText passwordEditText;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView smallTopImg;

  @NonNull
  public final QuaririaTextView tvAgreementHint;

  @NonNull
  public final AppCompatImageView tvCleanMobile;

  @NonNull
  public final QuaririaTextView tvLabel;

  @NonNull
  public final QuaririaTextView tvWelcome;

  /**
   * Nothing in this class assigns mPage or mModel, so both stay null until the subclass's setter
   * stores a value.
   */
  @Bindable
  protected LoginActivity mPage;

  @Bindable
  protected LoginViewModel mModel;

  /**
   * The subclass passes views from its bindings array in exactly this parameter order. Many
   * parameters share QuaririaTextView, AppCompatEditText or ConstraintLayout, so a reorder on one
   * side only still compiles but assigns the wrong view to a field.
   */
  public NokeyActivityNokeyLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView agreementIcon, QuaririaTextView appNameTv, QuaririaTextView bottomPrivacyTv,
      QuaririaTextView buildInfoTxt, AppCompatEditText captcha, QuaririaTextView captchaButton,
      QuaririaTextView captchaButtonEmail, QuaririaTextView changeLanguageTv,
      QuaririaTextView checkLoginMethodTv, QuaririaTextView countryCode,
      QuaririaTextView createAccountTextView, AppCompatEditText emailAddressEditText,
      AppCompatEditText emailCaptcha, ConstraintLayout emailCaptchaLayout,
      ConstraintLayout emailLayout, LinearLayout emailLoginLayout, QuaririaTextView forgetPasswordTv,
      Barrier inputBarrier, Space inputLine, AppCompatImageView ivTriangleUp,
      LinearLayout llAgreement, QuaririaTextView loginButton, QuaririaTextView loginDevAccountAction,
      AppCompatEditText mobile, ConstraintLayout mobileLayout, ConstraintLayout mobileLoginLayout,
      AppCompatEditText passwordEditText, ConstraintLayout rootView, ImageView smallTopImg,
      QuaririaTextView tvAgreementHint, AppCompatImageView tvCleanMobile, QuaririaTextView tvLabel,
      QuaririaTextView tvWelcome) {
    // The base class sizes its table of observed fields from the local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementIcon = agreementIcon;
    this.appNameTv = appNameTv;
    this.bottomPrivacyTv = bottomPrivacyTv;
    this.buildInfoTxt = buildInfoTxt;
    this.captcha = captcha;
    this.captchaButton = captchaButton;
    this.captchaButtonEmail = captchaButtonEmail;
    this.changeLanguageTv = changeLanguageTv;
    this.checkLoginMethodTv = checkLoginMethodTv;
    this.countryCode = countryCode;
    this.createAccountTextView = createAccountTextView;
    this.emailAddressEditText = emailAddressEditText;
    this.emailCaptcha = emailCaptcha;
    this.emailCaptchaLayout = emailCaptchaLayout;
    this.emailLayout = emailLayout;
    this.emailLoginLayout = emailLoginLayout;
    this.forgetPasswordTv = forgetPasswordTv;
    this.inputBarrier = inputBarrier;
    this.inputLine = inputLine;
    this.ivTriangleUp = ivTriangleUp;
    this.llAgreement = llAgreement;
    this.loginButton = loginButton;
    this.loginDevAccountAction = loginDevAccountAction;
    this.mobile = mobile;
    this.mobileLayout = mobileLayout;
    this.mobileLoginLayout = mobileLoginLayout;
    this.passwordEditText = passwordEditText;
    this.rootView = rootView;
    this.smallTopImg = smallTopImg;
    this.tvAgreementHint = tvAgreementHint;
    this.tvCleanMobile = tvCleanMobile;
    this.tvLabel = tvLabel;
    this.tvWelcome = tvWelcome;
  }

  /**
   * Left to the subclass; getPage only reads back whatever that implementation stored in mPage.
   */
  public abstract void setPage(@Nullable LoginActivity page);

  @Nullable
  public LoginActivity getPage() {
    return mPage;
  }

  public abstract void setModel(@Nullable LoginViewModel model);

  @Nullable
  public LoginViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static NokeyActivityNokeyLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the app-wide default component, which is null unless one was installed through
    // DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NokeyActivityNokeyLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the root comes back detached, and layout parameters
    // it declares for a parent are not applied until the caller adds it to one.
    return ViewDataBinding.<NokeyActivityNokeyLoginBinding>inflateInternal(inflater, R.layout.nokey_activity_nokey_login, null, false, component);
  }

  @NonNull
  public static NokeyActivityNokeyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NokeyActivityNokeyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the parent supplies layout parameters but the
    // view is not added; with true it is added, and the binding still wraps the inflated layout's
    // root rather than the parent.
    return ViewDataBinding.<NokeyActivityNokeyLoginBinding>inflateInternal(inflater, R.layout.nokey_activity_nokey_login, root, attachToRoot, component);
  }

  public static NokeyActivityNokeyLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivityNokeyLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a tree inflated from the login layout; the base class
    // builds the binding for that layout id and the result is cast to this type.
    return (NokeyActivityNokeyLoginBinding)bind(component, view, R.layout.nokey_activity_nokey_login);
  }
}
