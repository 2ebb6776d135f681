/*
 * Gives typed access to the nokey_activity_lite_select_brand layout: a character index view, a
 * RecyclerView and one bindable variable, the page. The inflate and bind overloads all hand this
 * layout's resource id to the ViewDataBinding base, which returns the concrete subclass. setPage
 * is left to that subclass, which records the page and schedules a rebind. Both views are assigned
 * once in the constructor.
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
 * Binding for layout nokey_activity_lite_select_brand.
 */
public abstract class NokeyActivityLiteSelectBrandBinding extends ViewDataBinding {
  /**
   * Assigned once from the view the subclass maps to the charIndexView id.
   */
  @NonNull
  public final com.quariria.nokey.ui.widget.contactIndex.CharIndexView charIndexView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rcview;

  /**
   * Written only through setPage in the subclass; null until set, and no view reads it during
   * binding.
   */
  @Bindable
  protected com.quariria.nokey.ui.lite.SelectLiteBrandActivity mPage;

  /**
   * The subclass passes 0 as _localFieldCount because no observable field is tracked.
   */
  protected NokeyActivityLiteSelectBrandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.quariria.nokey.ui.widget.contactIndex.CharIndexView charIndexView,
      androidx.recyclerview.widget.RecyclerView rcview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.charIndexView = charIndexView;
    this.rcview = rcview;
  }

  @Nullable
  public com.quariria.nokey.ui.lite.SelectLiteBrandActivity getPage() {
    return mPage;
  }

  public abstract void setPage(@Nullable com.quariria.nokey.ui.lite.SelectLiteBrandActivity page);

  @NonNull
  public static NokeyActivityLiteSelectBrandBinding inflate(@NonNull LayoutInflater inflater,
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
  public static NokeyActivityLiteSelectBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NokeyActivityLiteSelectBrandBinding>inflateInternal(inflater, R.layout.nokey_activity_lite_select_brand, root, attachToRoot, component);
  }

  @NonNull
  public static NokeyActivityLiteSelectBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NokeyActivityLiteSelectBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned root is unattached and its layout params are
    // not taken from any parent.
    return ViewDataBinding.<NokeyActivityLiteSelectBrandBinding>inflateInternal(inflater, R.layout.nokey_activity_lite_select_brand, null, false, component);
  }

  public static NokeyActivityLiteSelectBrandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivityLiteSelectBrandBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of this layout; the cast assumes the base returns this layout's
    // binding.
    return (NokeyActivityLiteSelectBrandBinding)bind(component, view, R.layout.nokey_activity_lite_select_brand);
  }
}
