/*
 * Declares the binding type for the layout nokey_activity_simple_webview. It holds final
 * references to the error panel views, the experience link, the title bar and the WebView, plus a
 * bindable page variable. Static inflate and bind methods create or attach instances through the
 * data binding runtime, and the concrete subclass supplies setPage and the binding logic.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;
import com.quariria.nokey.ui.common.SimpleWebActivity;
import com.quariria.nokey.ui.widget.TopTitleView;
import com.quariria.nokey.widget.QuaririaTextView;

public abstract class NokeyActivitySimpleWebviewBinding extends ViewDataBinding {
  @NonNull
  public final QuaririaTextView errorAction;

  @NonNull
  public final AppCompatImageView errorIcon;

  @NonNull
  public final QuaririaTextView errorSubtitle;

  @NonNull
  public final LinearLayout errorView;

  @NonNull
  public final QuaririaTextView goToExperience;

  @NonNull
  public final TopTitleView topTitleView;

  @NonNull
  public final WebView webView;

  /**
   * Set through setPage in the subclass and read back with getPage, which returns null until a
   * page is set.
   */
  @Bindable
  protected SimpleWebActivity mPage;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. The view
   * arguments arrive already cast from the subclass's bindings array.
   */
  public NokeyActivitySimpleWebviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QuaririaTextView errorAction, AppCompatImageView errorIcon,
      QuaririaTextView errorSubtitle, LinearLayout errorView, QuaririaTextView goToExperience,
      TopTitleView topTitleView, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorAction = errorAction;
    this.errorIcon = errorIcon;
    this.errorSubtitle = errorSubtitle;
    this.errorView = errorView;
    this.goToExperience = goToExperience;
    this.topTitleView = topTitleView;
    this.webView = webView;
  }

  public abstract void setPage(@Nullable SimpleWebActivity page);

  @Nullable
  public SimpleWebActivity getPage() {
    return mPage;
  }

  /**
   * Both short overloads fill in DataBindingUtil's default component and delegate to the
   * deprecated overloads that take an explicit component.
   */
  @NonNull
  public static NokeyActivitySimpleWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NokeyActivitySimpleWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NokeyActivitySimpleWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Always inflates this one layout; with attachToRoot true the inflated view is added under
    // root.
    return ViewDataBinding.<NokeyActivitySimpleWebviewBinding>inflateInternal(inflater, R.layout.nokey_activity_simple_webview, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NokeyActivitySimpleWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NokeyActivitySimpleWebviewBinding>inflateInternal(inflater, R.layout.nokey_activity_simple_webview, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout, using the default component, and
   * casts the result to this type.
   */
  public static NokeyActivitySimpleWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivitySimpleWebviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (NokeyActivitySimpleWebviewBinding)bind(component, view, R.layout.nokey_activity_simple_webview);
  }
}
