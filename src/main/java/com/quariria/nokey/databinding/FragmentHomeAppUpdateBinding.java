/*
 * Abstract binding for the home app-update layout. It exposes the progress container, the circular
 * indicator and the loading title as final fields, and holds two bindable variables, a
 * MainPageViewModel and a MainPageActivity, whose setters a subclass implements. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.fragment_home_app_update, and
 * every bind overload ends in ViewDataBinding.bind with the same id. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.quariria.nokey.R;
import com.quariria.nokey.ui.MainPageActivity;
import com.quariria.nokey.ui.v2.MainPageViewModel;
import com.quariria.nokey.widget.QuaririaTextView;

public abstract class FragmentHomeAppUpdateBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clProgress;

  @NonNull
  public final CircularProgressIndicator progressBarUpdate;

  @NonNull
  public final QuaririaTextView tvLoadingTitle;

  /**
   * Written only by the subclass setModel, so getModel returns null until a model is set.
   */
  @Bindable
  protected MainPageViewModel mModel;

  @Bindable
  protected MainPageActivity mPage;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * FragmentHomeAppUpdateBindingImpl passes 0.
   */
  public FragmentHomeAppUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clProgress, CircularProgressIndicator progressBarUpdate,
      QuaririaTextView tvLoadingTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clProgress = clProgress;
    this.progressBarUpdate = progressBarUpdate;
    this.tvLoadingTitle = tvLoadingTitle;
  }

  public abstract void setModel(@Nullable MainPageViewModel model);

  @Nullable
  public MainPageViewModel getModel() {
    return mModel;
  }

  public abstract void setPage(@Nullable MainPageActivity page);

  @Nullable
  public MainPageActivity getPage() {
    return mPage;
  }

  @NonNull
  public static FragmentHomeAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is false, parent still supplies layout params for the root but does not
    // receive it as a child.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_app_update, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static FragmentHomeAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_app_update, null, false, component);
  }

  public static FragmentHomeAppUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeAppUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data binding library which binding class to create for the view; the
    // cast narrows the general ViewDataBinding result.
    return (FragmentHomeAppUpdateBinding)bind(component, view, R.layout.fragment_home_app_update);
  }
}
