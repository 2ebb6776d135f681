/*
 * Declares the typed views of the vehicle empty-view layout: a swipe-refresh container, a content
 * layout, a web view, a progress bar, and error-view widgets. The static inflate and bind
 * overloads resolve through ViewDataBinding against R.layout.fragment_vehicle_empty_view_tika. A
 * subclass such as FragmentVehicleEmptyViewTikaBindingImpl sets the eight final fields once
 * through the constructor.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.android.webview.QuaririaWebView;
import com.quariria.nokey.R;
import com.quariria.nokey.ui.widget.WebViewSwipeRefreshLayout;
import com.quariria.nokey.widget.QuaririaTextView;

public abstract class FragmentVehicleEmptyViewTikaBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final QuaririaTextView errorAction;

  @NonNull
  public final AppCompatImageView errorIcon;

  @NonNull
  public final QuaririaTextView errorSubtitle;

  @NonNull
  public final LinearLayout errorView;

  @NonNull
  public final ProgressBar iwvProgressBar;

  @NonNull
  public final WebViewSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final QuaririaWebView webView;

  /**
   * Fields are assigned by position, so the two LinearLayouts and the two QuaririaTextViews can be
   * swapped without a compile error. The order must match the casts in the subclass.
   */
  public FragmentVehicleEmptyViewTikaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout contentLayout, QuaririaTextView errorAction,
      AppCompatImageView errorIcon, QuaririaTextView errorSubtitle, LinearLayout errorView,
      ProgressBar iwvProgressBar, WebViewSwipeRefreshLayout swipeRefreshLayout,
      QuaririaWebView webView) {
    // The local field count comes from the subclass, which passes 0 because nothing observable is
    // bound.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.errorAction = errorAction;
    this.errorIcon = errorIcon;
    this.errorSubtitle = errorSubtitle;
    this.errorView = errorView;
    this.iwvProgressBar = iwvProgressBar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.webView = webView;
  }

  @NonNull
  public static FragmentVehicleEmptyViewTikaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default component, which is null unless the app sets one
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVehicleEmptyViewTikaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through unchanged, so with false the view is returned
    // detached but sized by root's layout params.
    return ViewDataBinding.<FragmentVehicleEmptyViewTikaBinding>inflateInternal(inflater, R.layout.fragment_vehicle_empty_view_tika, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVehicleEmptyViewTikaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVehicleEmptyViewTikaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the root gets no parent layout
    // params.
    return ViewDataBinding.<FragmentVehicleEmptyViewTikaBinding>inflateInternal(inflater, R.layout.fragment_vehicle_empty_view_tika, null, false, component);
  }

  public static FragmentVehicleEmptyViewTikaBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVehicleEmptyViewTikaBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id picks the binding class that is built for the view, and the result is cast to
    // this type.
    return (FragmentVehicleEmptyViewTikaBinding)bind(component, view, R.layout.fragment_vehicle_empty_view_tika);
  }
}
