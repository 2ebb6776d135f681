/*
 * Gives typed access to the tvNext text view in layout_key_pair_vw_finish through the data binding
 * library. The inflate overloads all reach ViewDataBinding.inflateInternal with this layout's
 * resource id. The bind overloads wrap a view that is already inflated. Overloads without a
 * component argument use DataBindingUtil.getDefaultComponent(). A concrete subclass finds the view
 * in the tree and passes it to the protected constructor.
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
 * Binding for layout layout_key_pair_vw_finish.
 */
public abstract class LayoutKeyPairVwFinishBinding extends ViewDataBinding {
  /**
   * The view with id tv_next. It is set once in the constructor.
   */
  @NonNull
  public final com.quariria.nokey.widget.QuaririaTextView tvNext;

  /**
   * LayoutKeyPairVwFinishBindingImpl passes 0 for _localFieldCount, because the layout observes no
   * fields.
   */
  protected LayoutKeyPairVwFinishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.quariria.nokey.widget.QuaririaTextView tvNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNext = tvNext;
  }

  @NonNull
  public static LayoutKeyPairVwFinishBinding inflate(@NonNull LayoutInflater inflater,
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
  public static LayoutKeyPairVwFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root. Otherwise it is returned
    // detached.
    return ViewDataBinding.<LayoutKeyPairVwFinishBinding>inflateInternal(inflater, R.layout.layout_key_pair_vw_finish, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutKeyPairVwFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutKeyPairVwFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, root attributes that depend on a parent's layout params are not applied.
    return ViewDataBinding.<LayoutKeyPairVwFinishBinding>inflateInternal(inflater, R.layout.layout_key_pair_vw_finish, null, false, component);
  }

  public static LayoutKeyPairVwFinishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutKeyPairVwFinishBinding bind(@NonNull View view, @Nullable Object component) {
    // The data binding library picks the binding from this layout's id, and the result is cast to
    // this type.
    return (LayoutKeyPairVwFinishBinding)bind(component, view, R.layout.layout_key_pair_vw_finish);
  }
}
