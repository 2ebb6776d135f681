/*
 * Gives typed access to the nokey_activity_tika_login layout, which exposes no child views as
 * fields, so callers reach its views only through getRoot(). Instances come from an inflate
 * overload or from bind on an existing root. Each path falls back to the default binding
 * component, and each returns a concrete subclass built for this layout id.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;

/**
 * Binding for layout nokey_activity_tika_login.
 */
public abstract class NokeyActivityTikaLoginBinding extends ViewDataBinding {
  /**
   * There are no view fields to store, so the constructor only forwards the component, the root
   * and the observable slot count.
   */
  protected NokeyActivityTikaLoginBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Uses the default component. With attachToRoot true the inflated views are added to root.
   */
  @NonNull
  public static NokeyActivityTikaLoginBinding inflate(@NonNull LayoutInflater inflater,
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
  public static NokeyActivityTikaLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NokeyActivityTikaLoginBinding>inflateInternal(inflater, R.layout.nokey_activity_tika_login, root, attachToRoot, component);
  }

  /**
   * No parent and no attaching, so the caller places getRoot() into a hierarchy.
   */
  @NonNull
  public static NokeyActivityTikaLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NokeyActivityTikaLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NokeyActivityTikaLoginBinding>inflateInternal(inflater, R.layout.nokey_activity_tika_login, null, false, component);
  }

  /**
   * Wraps a view already inflated from nokey_activity_tika_login, with the default component.
   */
  public static NokeyActivityTikaLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivityTikaLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type because it is looked up by this layout's resource id.
    return (NokeyActivityTikaLoginBinding)bind(component, view, R.layout.nokey_activity_tika_login);
  }
}
