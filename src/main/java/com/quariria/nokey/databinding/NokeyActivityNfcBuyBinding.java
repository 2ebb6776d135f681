/*
 * Holds final references to six views of the nokey_activity_nfc_buy layout, including the layout's
 * root as rootView, so callers reach them without findViewById. All static overloads end in
 * ViewDataBinding.bind or inflateInternal with that layout id. They use DataBindingUtil's default
 * component when none is passed, and cast the library's result to this type.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.android.webview.QuaririaWebView;
import com.quariria.nokey.R;
import com.quariria.nokey.ui.widget.TopTitleView;
import com.quariria.nokey.widget.QuaririaTextView;

public abstract class NokeyActivityNfcBuyBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final QuaririaTextView go2Buy;

  @NonNull
  public final QuaririaWebView iwvFeedback;

  @NonNull
  public final ProgressBar iwvProgressBar;

  /**
   * Unlike the other fields this is the layout's root view; NokeyActivityNfcBuyBindingImpl fills
   * it from slot 0 of its bindings array.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TopTitleView topTitleView;

  /**
   * _localFieldCount sizes the base class's observable tracking; the subclass shown passes 0.
   */
  public NokeyActivityNfcBuyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bottomLayout, QuaririaTextView go2Buy, QuaririaWebView iwvFeedback,
      ProgressBar iwvProgressBar, ConstraintLayout rootView, TopTitleView topTitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.go2Buy = go2Buy;
    this.iwvFeedback = iwvFeedback;
    this.iwvProgressBar = iwvProgressBar;
    this.rootView = rootView;
    this.topTitleView = topTitleView;
  }

  /**
   * The default component may be null; view must be the root of an inflated copy of this layout.
   */
  public static NokeyActivityNfcBuyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NokeyActivityNfcBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivityNfcBuyBinding bind(@NonNull View view, @Nullable Object component) {
    return (NokeyActivityNfcBuyBinding)bind(component, view, R.layout.nokey_activity_nfc_buy);
  }

  /**
   * root only supplies layout params unless attachToRoot is true, in which case the inflated view
   * is added to it.
   */
  @Deprecated
  @NonNull
  public static NokeyActivityNfcBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (NokeyActivityNfcBuyBinding)inflateInternal(inflater, R.layout.nokey_activity_nfc_buy, root, attachToRoot, component);
  }

  @NonNull
  public static NokeyActivityNfcBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NokeyActivityNfcBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller attaches the returned view.
    return (NokeyActivityNfcBuyBinding)inflateInternal(inflater, R.layout.nokey_activity_nfc_buy, null, false, component);
  }
}
