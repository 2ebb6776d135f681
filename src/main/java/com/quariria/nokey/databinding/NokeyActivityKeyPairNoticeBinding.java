/*
 * Gives typed access to the nokey_activity_key_pair_notice layout, which exposes no views with ids
 * and two bindable variables, a model and a page. Every inflate and bind overload passes this
 * layout's resource id to the ViewDataBinding base, which builds the concrete subclass. setModel
 * and setPage are left to that subclass, which records the change and schedules a rebind.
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
 * Binding for layout nokey_activity_key_pair_notice.
 */
public abstract class NokeyActivityKeyPairNoticeBinding extends ViewDataBinding {
  /**
   * Written only through setModel in the subclass; null until a model is set, and no binding in
   * the layout reads it.
   */
  @Bindable
  protected com.quariria.nokey.ui.keypair.viewmodel.KeyPairViewModel mModel;

  /**
   * The page whose startPair the subclass calls when its clickable text view is clicked; clicks do
   * nothing while it is null.
   */
  @Bindable
  protected com.quariria.nokey.ui.keypair.KeyPairActivity mPage;

  /**
   * No view fields, so only the count of observable fields goes to the base; the subclass passes
   * 0.
   */
  protected NokeyActivityKeyPairNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public com.quariria.nokey.ui.keypair.viewmodel.KeyPairViewModel getModel() {
    return mModel;
  }

  public abstract void setModel(@Nullable com.quariria.nokey.ui.keypair.viewmodel.KeyPairViewModel model);

  @Nullable
  public com.quariria.nokey.ui.keypair.KeyPairActivity getPage() {
    return mPage;
  }

  public abstract void setPage(@Nullable com.quariria.nokey.ui.keypair.KeyPairActivity page);

  @NonNull
  public static NokeyActivityKeyPairNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static NokeyActivityKeyPairNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NokeyActivityKeyPairNoticeBinding>inflateInternal(inflater, R.layout.nokey_activity_key_pair_notice, root, attachToRoot, component);
  }

  @NonNull
  public static NokeyActivityKeyPairNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NokeyActivityKeyPairNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NokeyActivityKeyPairNoticeBinding>inflateInternal(inflater, R.layout.nokey_activity_key_pair_notice, null, false, component);
  }

  public static NokeyActivityKeyPairNoticeBinding bind(@NonNull View view) {
    // The view must be the root of this layout; the default binding component is used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivityKeyPairNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    return (NokeyActivityKeyPairNoticeBinding)bind(component, view, R.layout.nokey_activity_key_pair_notice);
  }
}
