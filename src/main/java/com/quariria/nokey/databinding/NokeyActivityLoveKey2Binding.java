/*
 * Holds typed references to five views of the nokey_activity_love_key2 layout and provides static
 * ways to get an instance. The inflate overloads build a new view tree from that layout, and the
 * bind overloads wrap a tree that already exists. Overloads without a component argument fetch
 * DataBindingUtil's default component and forward to the deprecated overloads. Those overloads
 * hand the layout id to ViewDataBinding, which does the work. A subclass supplies the views
 * through the constructor, and they stay fixed in final fields.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quariria.android.webview.QuaririaWebView;
import com.quariria.nokey.R;
import com.quariria.nokey.ui.widget.TopTitleView;
import com.quariria.nokey.widget.QuaririaTextView;

public abstract class NokeyActivityLoveKey2Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomBuyLayout;

  @NonNull
  public final QuaririaWebView payWebView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TopTitleView topTitleView;

  @NonNull
  public final QuaririaTextView tvBottomBuy;

  /**
   * ViewDataBinding receives the component, the root and the count of observed fields, and each
   * view is then stored once. Callers must pass the views in this parameter order.
   */
  public NokeyActivityLoveKey2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomBuyLayout, QuaririaWebView payWebView, RecyclerView recyclerView,
      TopTitleView topTitleView, QuaririaTextView tvBottomBuy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBuyLayout = bottomBuyLayout;
    this.payWebView = payWebView;
    this.recyclerView = recyclerView;
    this.topTitleView = topTitleView;
    this.tvBottomBuy = tvBottomBuy;
  }

  @NonNull
  public static NokeyActivityLoveKey2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NokeyActivityLoveKey2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the new root view is detached and gets no
    // layout parameters from a parent.
    return ViewDataBinding.<NokeyActivityLoveKey2Binding>inflateInternal(inflater, R.layout.nokey_activity_love_key2, null, false, component);
  }

  @NonNull
  public static NokeyActivityLoveKey2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NokeyActivityLoveKey2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NokeyActivityLoveKey2Binding>inflateInternal(inflater, R.layout.nokey_activity_love_key2, root, attachToRoot, component);
  }

  public static NokeyActivityLoveKey2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivityLoveKey2Binding bind(@NonNull View view, @Nullable Object component) {
    // The base bind receives this layout's id, and the result is narrowed to this type.
    return (NokeyActivityLoveKey2Binding)bind(component, view, R.layout.nokey_activity_love_key2);
  }
}
