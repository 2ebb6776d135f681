/*
 * Declares the six view references and the model and page variables for the lite variant of the
 * OTA subscribe screen. It also provides the static factories that inflate or bind
 * R.layout.nokey_activity_update_ota_subscribe_lite. Overloads without a component argument
 * forward with DataBindingUtil.getDefaultComponent(), so every path reaches inflateInternal or
 * bind with that layout id. The setters for the two variables are abstract and left to the
 * subclass.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;
import com.quariria.nokey.ui.bind.viewmodel.LiteUpdateOtaSubscribeViewModel;
import com.quariria.nokey.ui.lite.LiteUpdateOtaSubscribeActivity;
import com.quariria.nokey.ui.widget.TopTitleView;
import com.quariria.nokey.widget.QuaririaTextView;

/**
 * Unlike the full subscribe binding it has no content, top-content or logo views, and its model
 * and page types come from the lite packages.
 */
public abstract class NokeyActivityUpdateOtaSubscribeLiteBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final AppCompatImageView ivActivityUpdateOtaSubscribeNokkeeOs;

  @NonNull
  public final LinearLayout llRootView;

  @NonNull
  public final TopTitleView topTitleView;

  @NonNull
  public final QuaririaTextView tvActivityUpdateOtaSubscribeTime;

  @NonNull
  public final QuaririaTextView tvActivityUpdateOtaSubscribeVersion;

  /**
   * Last model passed to setModel, or null; getModel returns it as is.
   */
  @Bindable
  protected LiteUpdateOtaSubscribeViewModel mModel;

  @Bindable
  protected LiteUpdateOtaSubscribeActivity mPage;

  /**
   * _localFieldCount is handed to the superclass to size observable-field tracking; the six views
   * are stored as given.
   */
  public NokeyActivityUpdateOtaSubscribeLiteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fragmentContainer,
      AppCompatImageView ivActivityUpdateOtaSubscribeNokkeeOs, LinearLayout llRootView,
      TopTitleView topTitleView, QuaririaTextView tvActivityUpdateOtaSubscribeTime,
      QuaririaTextView tvActivityUpdateOtaSubscribeVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.ivActivityUpdateOtaSubscribeNokkeeOs = ivActivityUpdateOtaSubscribeNokkeeOs;
    this.llRootView = llRootView;
    this.topTitleView = topTitleView;
    this.tvActivityUpdateOtaSubscribeTime = tvActivityUpdateOtaSubscribeTime;
    this.tvActivityUpdateOtaSubscribeVersion = tvActivityUpdateOtaSubscribeVersion;
  }

  public abstract void setModel(@Nullable LiteUpdateOtaSubscribeViewModel model);

  @Nullable
  public LiteUpdateOtaSubscribeViewModel getModel() {
    return mModel;
  }

  public abstract void setPage(@Nullable LiteUpdateOtaSubscribeActivity page);

  @Nullable
  public LiteUpdateOtaSubscribeActivity getPage() {
    return mPage;
  }

  @NonNull
  public static NokeyActivityUpdateOtaSubscribeLiteBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and the default component, the same as the two-argument form given a null
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NokeyActivityUpdateOtaSubscribeLiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root the attach flag has no effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NokeyActivityUpdateOtaSubscribeLiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NokeyActivityUpdateOtaSubscribeLiteBinding>inflateInternal(inflater, R.layout.nokey_activity_update_ota_subscribe_lite, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NokeyActivityUpdateOtaSubscribeLiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<NokeyActivityUpdateOtaSubscribeLiteBinding>inflateInternal(inflater, R.layout.nokey_activity_update_ota_subscribe_lite, null, false, component);
  }

  public static NokeyActivityUpdateOtaSubscribeLiteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivityUpdateOtaSubscribeLiteBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for the lite layout id over an existing view, then casts it to this
    // type.
    return (NokeyActivityUpdateOtaSubscribeLiteBinding)bind(component, view, R.layout.nokey_activity_update_ota_subscribe_lite);
  }
}
