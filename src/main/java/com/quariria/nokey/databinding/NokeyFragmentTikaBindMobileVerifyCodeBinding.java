/*
 * Data binding base for the layout nokey_fragment_tika_bind_mobile_verify_code that exposes eleven
 * of its views as final fields. The static bind and inflate methods all end in ViewDataBinding's
 * bind or inflateInternal, passing this layout's resource id so the library builds the binding for
 * it. Overloads without a component argument fill in DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated overloads. The constructor only stores views that a subclass has
 * already located.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;
import com.quariria.nokey.ui.widget.TopTitleView;
import com.quariria.nokey.widget.QuaririaTextView;

public abstract class NokeyFragmentTikaBindMobileVerifyCodeBinding extends ViewDataBinding {
  @NonNull
  public final Barrier buttonBarrier;

  @NonNull
  public final Guideline buttonGuide;

  @NonNull
  public final QuaririaTextView captchaButton;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final AppCompatEditText inputData;

  @NonNull
  public final Guideline inputGuide;

  @NonNull
  public final ConstraintLayout inputLayout;

  @NonNull
  public final QuaririaTextView loginButton;

  @NonNull
  public final TopTitleView topTitleView;

  @NonNull
  public final QuaririaTextView tvInfo;

  @NonNull
  public final QuaririaTextView tvTargetValue;

  /**
   * Many parameters share a type: two Guidelines and four QuaririaTextViews. Passing them in a
   * swapped order still compiles but wires the wrong view, so callers must follow this exact
   * parameter order.
   */
  public NokeyFragmentTikaBindMobileVerifyCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier buttonBarrier, Guideline buttonGuide,
      QuaririaTextView captchaButton, ConstraintLayout contentView, AppCompatEditText inputData,
      Guideline inputGuide, ConstraintLayout inputLayout, QuaririaTextView loginButton,
      TopTitleView topTitleView, QuaririaTextView tvInfo, QuaririaTextView tvTargetValue) {
    // Java requires this call to come first, so the view fields are set only after ViewDataBinding
    // has been initialised. _localFieldCount is passed through unchanged, and the Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBarrier = buttonBarrier;
    this.buttonGuide = buttonGuide;
    this.captchaButton = captchaButton;
    this.contentView = contentView;
    this.inputData = inputData;
    this.inputGuide = inputGuide;
    this.inputLayout = inputLayout;
    this.loginButton = loginButton;
    this.topTitleView = topTitleView;
    this.tvInfo = tvInfo;
    this.tvTargetValue = tvTargetValue;
  }

  public static NokeyFragmentTikaBindMobileVerifyCodeBinding bind(@NonNull View view) {
    // Shorthand that supplies the default component and reuses the deprecated two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NokeyFragmentTikaBindMobileVerifyCodeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Resolves to the deprecated inflate(LayoutInflater, Object) overload, which inflates with no
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NokeyFragmentTikaBindMobileVerifyCodeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's root and attachToRoot and only adds the default component before
    // delegating to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyFragmentTikaBindMobileVerifyCodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passing this layout's resource id lets the library create the binding for that layout, and
    // the result is cast to this abstract type.
    return (NokeyFragmentTikaBindMobileVerifyCodeBinding)bind(component, view, R.layout.nokey_fragment_tika_bind_mobile_verify_code);
  }

  @Deprecated
  @NonNull
  public static NokeyFragmentTikaBindMobileVerifyCodeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (NokeyFragmentTikaBindMobileVerifyCodeBinding)inflateInternal(inflater, R.layout.nokey_fragment_tika_bind_mobile_verify_code, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NokeyFragmentTikaBindMobileVerifyCodeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false inflates the layout detached. The caller must then add
    // binding.getRoot() to a parent itself.
    return (NokeyFragmentTikaBindMobileVerifyCodeBinding)inflateInternal(inflater, R.layout.nokey_fragment_tika_bind_mobile_verify_code, null, false, component);
  }
}
