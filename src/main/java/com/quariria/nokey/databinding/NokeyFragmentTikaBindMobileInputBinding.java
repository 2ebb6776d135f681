/*
 * Declares the typed handle for the mobile-number input fragment layout under the data binding
 * library. It holds eleven public final view fields, filled through the constructor, and static
 * inflate and bind factories. The non-deprecated factories supply
 * DataBindingUtil.getDefaultComponent() and delegate to deprecated overloads that take an explicit
 * component. Those overloads call ViewDataBinding's inflateInternal or bind with this layout's id.
 * No lookup by id happens in this class, because the views arrive already resolved as constructor
 * arguments.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;
import com.quariria.nokey.ui.widget.TopTitleView;
import com.quariria.nokey.widget.QuaririaTextView;

/**
 * Abstract, so callers get instances only through the static factories, which leave
 * ViewDataBinding to create the concrete subclass for this layout.
 */
public abstract class NokeyFragmentTikaBindMobileInputBinding extends ViewDataBinding {
  @NonNull
  public final QuaririaTextView btnMobileContinueSMS;

  @NonNull
  public final QuaririaTextView btnMobileContinueWhatsapp;

  @NonNull
  public final Barrier buttonBarrier;

  @NonNull
  public final Guideline buttonGuide;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final QuaririaTextView countryCode;

  @NonNull
  public final AppCompatImageView imgClean;

  @NonNull
  public final AppCompatEditText inputData;

  @NonNull
  public final Guideline inputGuide;

  @NonNull
  public final ConstraintLayout inputLayout;

  @NonNull
  public final TopTitleView topTitleView;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track;
   * NokeyFragmentTikaBindMobileInputBindingImpl passes 0 here.
   */
  public NokeyFragmentTikaBindMobileInputBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QuaririaTextView btnMobileContinueSMS,
      QuaririaTextView btnMobileContinueWhatsapp, Barrier buttonBarrier, Guideline buttonGuide,
      ConstraintLayout contentView, QuaririaTextView countryCode, AppCompatImageView imgClean,
      AppCompatEditText inputData, Guideline inputGuide, ConstraintLayout inputLayout,
      TopTitleView topTitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMobileContinueSMS = btnMobileContinueSMS;
    this.btnMobileContinueWhatsapp = btnMobileContinueWhatsapp;
    this.buttonBarrier = buttonBarrier;
    this.buttonGuide = buttonGuide;
    this.contentView = contentView;
    this.countryCode = countryCode;
    this.imgClean = imgClean;
    this.inputData = inputData;
    this.inputGuide = inputGuide;
    this.inputLayout = inputLayout;
    this.topTitleView = topTitleView;
  }

  @NonNull
  public static NokeyFragmentTikaBindMobileInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in the process-wide default component, which is null unless the app has installed one
    // through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NokeyFragmentTikaBindMobileInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates this layout and maps it into a binding. Unlike the plain view
    // bindings, attachToParent is forwarded to the library instead of being handled with addView
    // here.
    return ViewDataBinding.<NokeyFragmentTikaBindMobileInputBinding>inflateInternal(inflater, R.layout.nokey_fragment_tika_bind_mobile_input, parent, attachToParent, component);
  }

  @NonNull
  public static NokeyFragmentTikaBindMobileInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone form: inherits the default component and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NokeyFragmentTikaBindMobileInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root is created detached, without parent-derived layout
    // params.
    return ViewDataBinding.<NokeyFragmentTikaBindMobileInputBinding>inflateInternal(inflater, R.layout.nokey_fragment_tika_bind_mobile_input, null, false, component);
  }

  public static NokeyFragmentTikaBindMobileInputBinding bind(@NonNull View view) {
    // Binds an already-inflated view of this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyFragmentTikaBindMobileInputBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind is keyed by the layout id and returns the base ViewDataBinding type, so
    // the result is cast to this class.
    return (NokeyFragmentTikaBindMobileInputBinding)bind(component, view, R.layout.nokey_fragment_tika_bind_mobile_input);
  }
}
