/*
 * Holds typed references to the views of the nokey_activity_love_key_buy2 layout. One of them,
 * priceLayout, is a binding of an included layout rather than a plain view. The inflate overloads
 * create a view tree from the layout, and the bind overloads wrap an existing tree. The forms
 * without a component look up DataBindingUtil's default component and delegate to the deprecated
 * forms, which pass the layout id to ViewDataBinding. A subclass supplies all nine references
 * through the constructor.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.android.webview.QuaririaWebView;
import com.quariria.nokey.R;
import com.quariria.nokey.ui.widget.TopTitleView;
import com.quariria.nokey.widget.QuaririaTextView;

public abstract class NokeyActivityLoveKeyBuy2Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomBuyLayout;

  @NonNull
  public final ConstraintLayout bottomBuyLayout2;

  @NonNull
  public final QuaririaTextView buyBtn;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final ImageView img;

  @NonNull
  public final QuaririaWebView payWebView;

  /**
   * This field is a binding of the included coupon price layout, so the views inside it are
   * reached through this object rather than held here directly.
   */
  @NonNull
  public final NokeyLayoutLovekeyBottomCouponPriceBinding priceLayout;

  @NonNull
  public final TopTitleView topTitleView;

  @NonNull
  public final QuaririaTextView tvSend;

  /**
   * ViewDataBinding first records the component, the root and the count of observed fields. The
   * references are then stored in parameter order, which a subclass must match.
   */
  public NokeyActivityLoveKeyBuy2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bottomBuyLayout, ConstraintLayout bottomBuyLayout2,
      QuaririaTextView buyBtn, RelativeLayout content, ImageView img, QuaririaWebView payWebView,
      NokeyLayoutLovekeyBottomCouponPriceBinding priceLayout, TopTitleView topTitleView,
      QuaririaTextView tvSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBuyLayout = bottomBuyLayout;
    this.bottomBuyLayout2 = bottomBuyLayout2;
    this.buyBtn = buyBtn;
    this.content = content;
    this.img = img;
    this.payWebView = payWebView;
    this.priceLayout = priceLayout;
    this.topTitleView = topTitleView;
    this.tvSend = tvSend;
  }

  @NonNull
  public static NokeyActivityLoveKeyBuy2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NokeyActivityLoveKeyBuy2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, which gives a detached root with no layout
    // parameters from a parent.
    return ViewDataBinding.<NokeyActivityLoveKeyBuy2Binding>inflateInternal(inflater, R.layout.nokey_activity_love_key_buy2, null, false, component);
  }

  @NonNull
  public static NokeyActivityLoveKeyBuy2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NokeyActivityLoveKeyBuy2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root argument supplies layout parameters, and when attachToRoot is true the inflated
    // tree is also added to it.
    return ViewDataBinding.<NokeyActivityLoveKeyBuy2Binding>inflateInternal(inflater, R.layout.nokey_activity_love_key_buy2, root, attachToRoot, component);
  }

  public static NokeyActivityLoveKeyBuy2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivityLoveKeyBuy2Binding bind(@NonNull View view, @Nullable Object component) {
    // This layout's id goes to ViewDataBinding, and the result is narrowed to this type.
    return (NokeyActivityLoveKeyBuy2Binding)bind(component, view, R.layout.nokey_activity_love_key_buy2);
  }
}
