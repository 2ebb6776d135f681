/*
 * Declares the data binding for item_guide_function: an icon, two text views and one bindable
 * variable, itemBean, whose values the implementing subclass copies into the views. Every static
 * inflate and bind overload routes through the data binding library with the layout id
 * item_guide_function. The overloads without a component argument fill in DataBindingUtil's
 * default component.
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
import com.quariria.nokey.network.entity.GuideFunctionPageBean;
import com.quariria.nokey.widget.QuaririaTextView;

public abstract class ItemGuideFunctionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivFunction;

  @NonNull
  public final QuaririaTextView tvFunctionName;

  @NonNull
  public final QuaririaTextView tvFunctionNotice;

  /**
   * Assigned in the subclass's setItemBean, so getItemBean returns the last bean set, or null
   * before any call.
   */
  @Bindable
  protected GuideFunctionPageBean mItemBean;

  public ItemGuideFunctionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivFunction, QuaririaTextView tvFunctionName,
      QuaririaTextView tvFunctionNotice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFunction = ivFunction;
    this.tvFunctionName = tvFunctionName;
    this.tvFunctionNotice = tvFunctionNotice;
  }

  /**
   * The shown implementation stores the bean, marks it dirty and requests a rebind, so the views
   * change on the next binding pass rather than during this call.
   */
  public abstract void setItemBean(@Nullable GuideFunctionPageBean itemBean);

  @Nullable
  public GuideFunctionPageBean getItemBean() {
    return mItemBean;
  }

  @NonNull
  public static ItemGuideFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGuideFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the root comes back detached.
    return ViewDataBinding.<ItemGuideFunctionBinding>inflateInternal(inflater, R.layout.item_guide_function, null, false, component);
  }

  @NonNull
  public static ItemGuideFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGuideFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGuideFunctionBinding>inflateInternal(inflater, R.layout.item_guide_function, root, attachToRoot, component);
  }

  public static ItemGuideFunctionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGuideFunctionBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the inherited ViewDataBinding bind, and the cast relies on the view having been
    // inflated from item_guide_function.
    return (ItemGuideFunctionBinding)bind(component, view, R.layout.item_guide_function);
  }
}
