/*
 * Data binding base for the layout nokey_fragment_tika_login_input that exposes twenty of its
 * views as final fields. These include eleven QuaririaTextViews, an input field with a clear icon,
 * guidelines, a barrier and a ConstraintLayout Group. The static bind and inflate methods pass
 * this layout's resource id to ViewDataBinding's bind or inflateInternal and cast the result. The
 * non-deprecated overloads only add DataBindingUtil.getDefaultComponent() before delegating. A
 * subclass must find the views and pass them to the constructor in its declared order, and the
 * constructor stores each one once.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;
import com.quariria.nokey.widget.QuaririaTextView;

public abstract class NokeyFragmentTikaLoginInputBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView agreementIcon;

  @NonNull
  public final QuaririaTextView appNameTv;

  @NonNull
  public final QuaririaTextView bottomPrivacyTv;

  @NonNull
  public final QuaririaTextView btnContinue;

  @NonNull
  public final QuaririaTextView btnEmailContinueCode;

  @NonNull
  public final QuaririaTextView btnEmailContinuePWD;

  @NonNull
  public final QuaririaTextView btnMobileContinueSMS;

  @NonNull
  public final QuaririaTextView btnMobileContinueWhatsapp;

  @NonNull
  public final Barrier buttonBarrier;

  @NonNull
  public final Guideline buttonGuide;

  @NonNull
  public final QuaririaTextView changeLanguageTv;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final QuaririaTextView countryCode;

  /**
   * A ConstraintLayout Group, which applies its visibility to the views it references in the
   * layout. Changing it therefore shows or hides several views at once rather than one.
   */
  @NonNull
  public final Group emailContinueGroup;

  @NonNull
  public final AppCompatImageView imgClean;

  @NonNull
  public final AppCompatEditText inputData;

  @NonNull
  public final Guideline inputGuide;

  @NonNull
  public final ConstraintLayout inputLayout;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final ImageView smallTopImg;

  @NonNull
  public final QuaririaTextView tvWelcome;

  /**
   * This list holds eleven QuaririaTextViews plus paired Guidelines, ConstraintLayouts and
   * AppCompatImageViews. Arguments must follow this exact order, because same-typed swaps compile
   * and bind the wrong view silently.
   */
  public NokeyFragmentTikaLoginInputBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView agreementIcon, QuaririaTextView appNameTv,
      QuaririaTextView bottomPrivacyTv, QuaririaTextView btnContinue,
      QuaririaTextView btnEmailContinueCode, QuaririaTextView btnEmailContinuePWD,
      QuaririaTextView btnMobileContinueSMS, QuaririaTextView btnMobileContinueWhatsapp,
      Barrier buttonBarrier, Guideline buttonGuide, QuaririaTextView changeLanguageTv,
      ConstraintLayout contentView, QuaririaTextView countryCode, Group emailContinueGroup,
      AppCompatImageView imgClean, AppCompatEditText inputData, Guideline inputGuide,
      ConstraintLayout inputLayout, LinearLayout llAgreement, ImageView smallTopImg,
      QuaririaTextView tvWelcome) {
    // Has to precede the field assignments, as Java requires. The local field count is handed to
    // ViewDataBinding as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementIcon = agreementIcon;
    this.appNameTv = appNameTv;
    this.bottomPrivacyTv = bottomPrivacyTv;
    this.btnContinue = btnContinue;
    this.btnEmailContinueCode = btnEmailContinueCode;
    this.btnEmailContinuePWD = btnEmailContinuePWD;
    this.btnMobileContinueSMS = btnMobileContinueSMS;
    this.btnMobileContinueWhatsapp = btnMobileContinueWhatsapp;
    this.buttonBarrier = buttonBarrier;
    this.buttonGuide = buttonGuide;
    this.changeLanguageTv = changeLanguageTv;
    this.contentView = contentView;
    this.countryCode = countryCode;
    this.emailContinueGroup = emailContinueGroup;
    this.imgClean = imgClean;
    this.inputData = inputData;
    this.inputGuide = inputGuide;
    this.inputLayout = inputLayout;
    this.llAgreement = llAgreement;
    this.smallTopImg = smallTopImg;
    this.tvWelcome = tvWelcome;
  }

  public static NokeyFragmentTikaLoginInputBinding bind(@NonNull View view) {
    // Default-component shorthand for the deprecated two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NokeyFragmentTikaLoginInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the deprecated inflate(LayoutInflater, Object), so the view is inflated without
    // a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NokeyFragmentTikaLoginInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps root and attachToRoot as passed and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyFragmentTikaLoginInputBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout resource id lets the library build the binding for this layout from an existing
    // view, and the result is cast to this type.
    return (NokeyFragmentTikaLoginInputBinding)bind(component, view, R.layout.nokey_fragment_tika_login_input);
  }

  @Deprecated
  @NonNull
  public static NokeyFragmentTikaLoginInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the two-argument variant, both using the same layout
    // id.
    return (NokeyFragmentTikaLoginInputBinding)inflateInternal(inflater, R.layout.nokey_fragment_tika_login_input, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NokeyFragmentTikaLoginInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attachToRoot leave the view detached, so the caller must add
    // binding.getRoot() to a parent.
    return (NokeyFragmentTikaLoginInputBinding)inflateInternal(inflater, R.layout.nokey_fragment_tika_login_input, null, false, component);
  }
}
