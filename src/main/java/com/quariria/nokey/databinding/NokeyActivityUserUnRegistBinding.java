/*
 * Data binding base for the nokey_activity_user_un_regist layout. It exposes a title view and two
 * text views, holds a bindable model and page, and offers static inflate and bind entry points.
 * The setters are abstract, so how model or page changes reach the views depends on the generated
 * subclass the runtime creates from the layout id.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;
import com.quariria.nokey.ui.user.UserUnRegistActivity;
import com.quariria.nokey.ui.user.model.UserUnRegistViewModel;
import com.quariria.nokey.ui.widget.TopTitleView;
import com.quariria.nokey.widget.QuaririaTextView;

public abstract class NokeyActivityUserUnRegistBinding extends ViewDataBinding {
  @NonNull
  public final TopTitleView topTitleView;

  @NonNull
  public final QuaririaTextView tvUnRegist;

  @NonNull
  public final QuaririaTextView tvUnRegistHeadTop;

  /**
   * Assigned only by the subclass setters. The getters return whatever was last set, which may be
   * null.
   */
  @Bindable
  protected UserUnRegistViewModel mModel;

  @Bindable
  protected UserUnRegistActivity mPage;

  /**
   * Called by the subclass with views already cast from its bindings array. _localFieldCount sizes
   * the base class's table of observed fields.
   */
  public NokeyActivityUserUnRegistBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TopTitleView topTitleView, QuaririaTextView tvUnRegist,
      QuaririaTextView tvUnRegistHeadTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topTitleView = topTitleView;
    this.tvUnRegist = tvUnRegist;
    this.tvUnRegistHeadTop = tvUnRegistHeadTop;
  }

  public abstract void setModel(@Nullable UserUnRegistViewModel model);

  @Nullable
  public UserUnRegistViewModel getModel() {
    return mModel;
  }

  public abstract void setPage(@Nullable UserUnRegistActivity page);

  @Nullable
  public UserUnRegistActivity getPage() {
    return mPage;
  }

  @NonNull
  public static NokeyActivityUserUnRegistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NokeyActivityUserUnRegistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates nokey_activity_user_un_regist and returns its binding. attachToRoot only takes
    // effect with a non-null root.
    return ViewDataBinding.<NokeyActivityUserUnRegistBinding>inflateInternal(inflater, R.layout.nokey_activity_user_un_regist, root, attachToRoot, component);
  }

  @NonNull
  public static NokeyActivityUserUnRegistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NokeyActivityUserUnRegistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so root layout params from the XML are not applied against any
    // parent.
    return ViewDataBinding.<NokeyActivityUserUnRegistBinding>inflateInternal(inflater, R.layout.nokey_activity_user_un_regist, null, false, component);
  }

  public static NokeyActivityUserUnRegistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivityUserUnRegistBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this layout for the cast to succeed.
    return (NokeyActivityUserUnRegistBinding)bind(component, view, R.layout.nokey_activity_user_un_regist);
  }
}
