/*
 * Declares the views of the select-active-key layout, namely five text or title views and two
 * image views, together with a page variable of type SelectLiteActiveKeyActivity. setPage is left
 * to a subclass. The static inflate and bind overloads pass this layout's resource id to
 * ViewDataBinding, and the non-deprecated ones fill in DataBindingUtil's default component.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;
import com.quariria.nokey.ui.lite.SelectLiteActiveKeyActivity;
import com.quariria.nokey.ui.widget.TopTitleView;
import com.quariria.nokey.widget.QuaririaTextView;

public abstract class NokeyActivityLiteSelectActiveKeyBinding extends ViewDataBinding {
  @NonNull
  public final QuaririaTextView activationKeyOneWay;

  @NonNull
  public final QuaririaTextView activationKeyTel;

  @NonNull
  public final QuaririaTextView activationKeyTel2;

  @NonNull
  public final AppCompatImageView nextImg;

  @NonNull
  public final AppCompatImageView nextImg2;

  @NonNull
  public final QuaririaTextView selectActivationTwoWay;

  @NonNull
  public final TopTitleView topTitleView;

  /**
   * Null until a page is set, and getPage returns it as is.
   */
  @Bindable
  protected SelectLiteActiveKeyActivity mPage;

  public NokeyActivityLiteSelectActiveKeyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QuaririaTextView activationKeyOneWay, QuaririaTextView activationKeyTel,
      QuaririaTextView activationKeyTel2, AppCompatImageView nextImg, AppCompatImageView nextImg2,
      QuaririaTextView selectActivationTwoWay, TopTitleView topTitleView) {
    // Passes the component, the root and the observed-field count to ViewDataBinding before
    // storing the seven views.
    super(_bindingComponent, _root, _localFieldCount);
    this.activationKeyOneWay = activationKeyOneWay;
    this.activationKeyTel = activationKeyTel;
    this.activationKeyTel2 = activationKeyTel2;
    this.nextImg = nextImg;
    this.nextImg2 = nextImg2;
    this.selectActivationTwoWay = selectActivationTwoWay;
    this.topTitleView = topTitleView;
  }

  public abstract void setPage(@Nullable SelectLiteActiveKeyActivity page);

  @Nullable
  public SelectLiteActiveKeyActivity getPage() {
    return mPage;
  }

  @NonNull
  public static NokeyActivityLiteSelectActiveKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NokeyActivityLiteSelectActiveKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. With attachToRoot true, the inflated view is added to root.
    return ViewDataBinding.<NokeyActivityLiteSelectActiveKeyBinding>inflateInternal(inflater, R.layout.nokey_activity_lite_select_active_key, root, attachToRoot, component);
  }

  @NonNull
  public static NokeyActivityLiteSelectActiveKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NokeyActivityLiteSelectActiveKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<NokeyActivityLiteSelectActiveKeyBinding>inflateInternal(inflater, R.layout.nokey_activity_lite_select_active_key, null, false, component);
  }

  public static NokeyActivityLiteSelectActiveKeyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivityLiteSelectActiveKeyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for an already inflated view of this layout, cast to this type.
    return (NokeyActivityLiteSelectActiveKeyBinding)bind(component, view, R.layout.nokey_activity_lite_select_active_key);
  }
}
