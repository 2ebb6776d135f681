/*
 * Abstract binding for the nokey_activity_bind_new_mobile layout that declares no view fields of
 * its own. Each factory overload without a component argument fills in DataBindingUtil's default
 * component. It then hands the layout id to ViewDataBinding.inflateInternal or bind, and the
 * result is cast to this type.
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
 * Binding for layout nokey_activity_bind_new_mobile.
 */
public abstract class NokeyActivityBindNewMobileBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields a subclass watches; the subclass in this
   * document passes 0.
   */
  protected NokeyActivityBindNewMobileBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static NokeyActivityBindNewMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was registered through DataBindingUtil, and may be null
    // when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static NokeyActivityBindNewMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; otherwise root, if given, only
    // supplies layout parameters.
    return ViewDataBinding.<NokeyActivityBindNewMobileBinding>inflateInternal(inflater, R.layout.nokey_activity_bind_new_mobile, root, attachToRoot, component);
  }

  @NonNull
  public static NokeyActivityBindNewMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NokeyActivityBindNewMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<NokeyActivityBindNewMobileBinding>inflateInternal(inflater, R.layout.nokey_activity_bind_new_mobile, null, false, component);
  }

  public static NokeyActivityBindNewMobileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivityBindNewMobileBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an already inflated nokey_activity_bind_new_mobile layout.
    return (NokeyActivityBindNewMobileBinding)bind(component, view, R.layout.nokey_activity_bind_new_mobile);
  }
}
