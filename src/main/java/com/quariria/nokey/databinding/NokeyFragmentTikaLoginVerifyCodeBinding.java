/*
 * Declares typed references to the verify-code layout's views and the static entry points that
 * turn that layout into a binding. Both bind overloads and all three inflate overloads end in
 * ViewDataBinding helpers called with R.layout.nokey_fragment_tika_login_verify_code. The short
 * forms pass DataBindingUtil's default component. A concrete subclass supplies the views through
 * the constructor, and every field is final, so the references stay fixed for the binding's
 * lifetime.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;
import com.quariria.nokey.widget.QuaririaTextView;

public abstract class NokeyFragmentTikaLoginVerifyCodeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImg;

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
  public final ImageView smallTopImg;

  /**
   * tvInfo, tvTargetValue, tvTips and tvWelcome share one type. Only the constructor's argument
   * order tells them apart.
   */
  @NonNull
  public final QuaririaTextView tvInfo;

  @NonNull
  public final QuaririaTextView tvTargetValue;

  @NonNull
  public final QuaririaTextView tvTips;

  @NonNull
  public final QuaririaTextView tvWelcome;

  /**
   * Subclasses must pass views in exactly this parameter order. Many parameters share the
   * QuaririaTextView type, so a swapped pair would still compile.
   */
  public NokeyFragmentTikaLoginVerifyCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backImg, Barrier buttonBarrier, Guideline buttonGuide,
      QuaririaTextView captchaButton, ConstraintLayout contentView, AppCompatEditText inputData,
      Guideline inputGuide, ConstraintLayout inputLayout, QuaririaTextView loginButton,
      ImageView smallTopImg, QuaririaTextView tvInfo, QuaririaTextView tvTargetValue,
      QuaririaTextView tvTips, QuaririaTextView tvWelcome) {
    // The base class uses the local field count to size its table of observers for watched fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.backImg = backImg;
    this.buttonBarrier = buttonBarrier;
    this.buttonGuide = buttonGuide;
    this.captchaButton = captchaButton;
    this.contentView = contentView;
    this.inputData = inputData;
    this.inputGuide = inputGuide;
    this.inputLayout = inputLayout;
    this.loginButton = loginButton;
    this.smallTopImg = smallTopImg;
    this.tvInfo = tvInfo;
    this.tvTargetValue = tvTargetValue;
    this.tvTips = tvTips;
    this.tvWelcome = tvWelcome;
  }

  public static NokeyFragmentTikaLoginVerifyCodeBinding bind(@NonNull View view) {
    // The cast in the deprecated overload assumes the view is the root of an inflated verify-code
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NokeyFragmentTikaLoginVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated tree is added to root. The returned binding still
    // wraps this layout's own root, not the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyFragmentTikaLoginVerifyCodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast because the helper returns the base ViewDataBinding type.
    return (NokeyFragmentTikaLoginVerifyCodeBinding)bind(component, view, R.layout.nokey_fragment_tika_login_verify_code);
  }

  @Deprecated
  @NonNull
  public static NokeyFragmentTikaLoginVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root that is not attached still supplies LayoutParams for the layout's top view.
    return (NokeyFragmentTikaLoginVerifyCodeBinding)inflateInternal(inflater, R.layout.nokey_fragment_tika_login_verify_code, root, attachToRoot, component);
  }

  @NonNull
  public static NokeyFragmentTikaLoginVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so the returned tree is detached and its top-level layout
    // attributes are not resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NokeyFragmentTikaLoginVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attachToRoot false means the layout's root layout params are
    // ignored until the caller adds the view somewhere.
    return (NokeyFragmentTikaLoginVerifyCodeBinding)inflateInternal(inflater, R.layout.nokey_fragment_tika_login_verify_code, null, false, component);
  }
}
