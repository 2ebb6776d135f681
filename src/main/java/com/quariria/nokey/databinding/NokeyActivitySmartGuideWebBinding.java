/*
 * Declares the typed view holder for the smart guide web screen: an experience button, a web view
 * with its progress bar, a ConstraintLayout field, a title bar and a LinearLayout holding video
 * content. The fields are public final, filled once by the concrete subclass constructor. All
 * static factories funnel into the data binding library, passing this layout resource to
 * ViewDataBinding.inflateInternal for inflation or to ViewDataBinding.bind for an existing view.
 * The overloads without a component use DataBindingUtil's default component.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public abstract class NokeyActivitySmartGuideWebBinding extends ViewDataBinding {
  @NonNull
  public final QuaririaTextView goToExperience;

  @NonNull
  public final QuaririaWebView iwvFeedback;

  @NonNull
  public final ProgressBar iwvProgressBar;

  /**
   * A separate field from the binding's root view; it is whatever ConstraintLayout the subclass
   * passes in.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TopTitleView topTitleView;

  @NonNull
  public final LinearLayout videoContent;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the views must
   * already be found in the inflated tree.
   */
  public NokeyActivitySmartGuideWebBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QuaririaTextView goToExperience, QuaririaWebView iwvFeedback,
      ProgressBar iwvProgressBar, ConstraintLayout rootView, TopTitleView topTitleView,
      LinearLayout videoContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goToExperience = goToExperience;
    this.iwvFeedback = iwvFeedback;
    this.iwvProgressBar = iwvProgressBar;
    this.rootView = rootView;
    this.topTitleView = topTitleView;
    this.videoContent = videoContent;
  }

  public static NokeyActivitySmartGuideWebBinding bind(@NonNull View view) {
    // Falls through to the deprecated overload with DataBindingUtil's default component, which is
    // null if none was registered.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NokeyActivitySmartGuideWebBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivitySmartGuideWebBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library checks the view against this layout id and builds the matching binding; the cast
    // holds only if that binding extends this class.
    return (NokeyActivitySmartGuideWebBinding)bind(component, view, R.layout.nokey_activity_smart_guide_web);
  }

  @Deprecated
  @NonNull
  public static NokeyActivitySmartGuideWebBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (NokeyActivitySmartGuideWebBinding)ViewDataBinding.inflateInternal(inflater, R.layout.nokey_activity_smart_guide_web, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static NokeyActivitySmartGuideWebBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment; the caller must place the returned root in a
    // hierarchy.
    return (NokeyActivitySmartGuideWebBinding)ViewDataBinding.inflateInternal(inflater, R.layout.nokey_activity_smart_guide_web, null, false, component);
  }

  @NonNull
  public static NokeyActivitySmartGuideWebBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added to parent; with false, parent only supplies
    // layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
