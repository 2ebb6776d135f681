/*
 * Gives typed access to the nokey_activity_key_pair_guide layout: a progress indicator, a text
 * view, and two bindable variables, a model and a page. Every static inflate and bind overload
 * passes this layout's resource id to the ViewDataBinding base, so callers get a concrete subclass
 * without naming it. setModel and setPage are left to that subclass, which records the change and
 * schedules a rebind. The views are fixed at construction, while the variables may be swapped or
 * nulled at any time.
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

/**
 * Binding for layout nokey_activity_key_pair_guide.
 */
public abstract class NokeyActivityKeyPairGuideBinding extends ViewDataBinding {
  /**
   * Assigned once by the constructor from the view the subclass maps for it.
   */
  @NonNull
  public final com.google.android.material.progressindicator.CircularProgressIndicator pbKeyPairGuide;

  @NonNull
  public final com.quariria.nokey.widget.QuaririaTextView tvTimeCount;

  /**
   * Written only through setModel in the subclass, which also notifies observers of BR.model; null
   * until a model is set.
   */
  @Bindable
  protected com.quariria.nokey.ui.keypair.viewmodel.KeyPairGuideViewModel mModel;

  @Bindable
  protected com.quariria.nokey.ui.keypair.KeyPairGuideActivity mPage;

  /**
   * _localFieldCount tells the base how many observable fields it tracks; the subclass passes 0.
   */
  protected NokeyActivityKeyPairGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.progressindicator.CircularProgressIndicator pbKeyPairGuide,
      com.quariria.nokey.widget.QuaririaTextView tvTimeCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pbKeyPairGuide = pbKeyPairGuide;
    this.tvTimeCount = tvTimeCount;
  }

  @Nullable
  public com.quariria.nokey.ui.keypair.viewmodel.KeyPairGuideViewModel getModel() {
    return mModel;
  }

  public abstract void setModel(@Nullable com.quariria.nokey.ui.keypair.viewmodel.KeyPairGuideViewModel model);

  @Nullable
  public com.quariria.nokey.ui.keypair.KeyPairGuideActivity getPage() {
    return mPage;
  }

  public abstract void setPage(@Nullable com.quariria.nokey.ui.keypair.KeyPairGuideActivity page);

  @NonNull
  public static NokeyActivityKeyPairGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component from DataBindingUtil, so callers need not supply
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static NokeyActivityKeyPairGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NokeyActivityKeyPairGuideBinding>inflateInternal(inflater, R.layout.nokey_activity_key_pair_guide, root, attachToRoot, component);
  }

  @NonNull
  public static NokeyActivityKeyPairGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NokeyActivityKeyPairGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and never attaches, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<NokeyActivityKeyPairGuideBinding>inflateInternal(inflater, R.layout.nokey_activity_key_pair_guide, null, false, component);
  }

  public static NokeyActivityKeyPairGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivityKeyPairGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout; the cast assumes the base returns this layout's
    // binding.
    return (NokeyActivityKeyPairGuideBinding)bind(component, view, R.layout.nokey_activity_key_pair_guide);
  }
}
