/*
 * Data binding base for the layout nokey_fragment_tika_login_email_pwd that exposes twelve of its
 * views as final fields. Each bind and inflate method passes that layout's resource id to
 * ViewDataBinding's bind or inflateInternal and casts the result to this type. The non-deprecated
 * overloads only add DataBindingUtil.getDefaultComponent() and forward to a deprecated overload
 * with the same view or inflater arguments. A subclass must locate the views and pass them to the
 * constructor, which stores them once.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;
import com.quariria.nokey.widget.QuaririaTextView;

public abstract class NokeyFragmentTikaLoginEmailPwdBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImg;

  @NonNull
  public final Guideline buttonGuide;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final QuaririaTextView forgetPasswordTv;

  @NonNull
  public final AppCompatEditText inputData;

  @NonNull
  public final Guideline inputGuide;

  @NonNull
  public final ConstraintLayout inputLayout;

  @NonNull
  public final QuaririaTextView loginButton;

  @NonNull
  public final ImageView smallTopImg;

  @NonNull
  public final QuaririaTextView tvInfo;

  @NonNull
  public final QuaririaTextView tvTargetValue;

  @NonNull
  public final QuaririaTextView tvWelcome;

  /**
   * Several parameters share a type: two ImageViews, two Guidelines, two ConstraintLayouts and
   * five QuaririaTextViews. A swap among them compiles but binds the wrong view.
   */
  public NokeyFragmentTikaLoginEmailPwdBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backImg, Guideline buttonGuide, ConstraintLayout contentView,
      QuaririaTextView forgetPasswordTv, AppCompatEditText inputData, Guideline inputGuide,
      ConstraintLayout inputLayout, QuaririaTextView loginButton, ImageView smallTopImg,
      QuaririaTextView tvInfo, QuaririaTextView tvTargetValue, QuaririaTextView tvWelcome) {
    // Must run before the field assignments, as Java requires. _localFieldCount goes to
    // ViewDataBinding untouched, and the Impl supplies 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.backImg = backImg;
    this.buttonGuide = buttonGuide;
    this.contentView = contentView;
    this.forgetPasswordTv = forgetPasswordTv;
    this.inputData = inputData;
    this.inputGuide = inputGuide;
    this.inputLayout = inputLayout;
    this.loginButton = loginButton;
    this.smallTopImg = smallTopImg;
    this.tvInfo = tvInfo;
    this.tvTargetValue = tvTargetValue;
    this.tvWelcome = tvWelcome;
  }

  @Deprecated
  public static NokeyFragmentTikaLoginEmailPwdBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The resource id tells the library which layout the view belongs to, and the returned binding
    // is cast to this abstract type.
    return (NokeyFragmentTikaLoginEmailPwdBinding)bind(component, view, R.layout.nokey_fragment_tika_login_email_pwd);
  }

  public static NokeyFragmentTikaLoginEmailPwdBinding bind(@NonNull View view) {
    // Default-component shorthand for the deprecated bind above.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NokeyFragmentTikaLoginEmailPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Shares one inflation path with the other inflate overloads, all through inflateInternal with
    // this layout id.
    return (NokeyFragmentTikaLoginEmailPwdBinding)inflateInternal(inflater, R.layout.nokey_fragment_tika_login_email_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static NokeyFragmentTikaLoginEmailPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the caller's root and attachToRoot unchanged and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NokeyFragmentTikaLoginEmailPwdBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null root and attachToRoot false, so the view has no parent until the caller
    // adds binding.getRoot() somewhere.
    return (NokeyFragmentTikaLoginEmailPwdBinding)inflateInternal(inflater, R.layout.nokey_fragment_tika_login_email_pwd, null, false, component);
  }

  @NonNull
  public static NokeyFragmentTikaLoginEmailPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the deprecated inflate(LayoutInflater, Object) above, giving a detached view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
