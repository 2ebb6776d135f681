/*
 * Gives typed access to the nokey_activity_lite_select_mode layout: a RecyclerView, a title bar
 * view and one bindable variable, the page. Each inflate and bind overload passes this layout's
 * resource id to the ViewDataBinding base, which builds the concrete subclass that implements
 * setPage. The two view fields are assigned once in the constructor and never change.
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
 * Binding for layout nokey_activity_lite_select_mode.
 */
public abstract class NokeyActivityLiteSelectModeBinding extends ViewDataBinding {
  /**
   * Final, so it keeps the view passed to the constructor for the life of the binding.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView elvListView;

  @NonNull
  public final com.quariria.nokey.ui.widget.TopTitleView topTitleView;

  /**
   * Null until setPage is called; only subclasses can write it directly.
   */
  @Bindable
  protected com.quariria.nokey.ui.lite.SelectLiteModeActivity mPage;

  /**
   * _localFieldCount is handed to the base unchanged, which tracks that many observable fields.
   */
  protected NokeyActivityLiteSelectModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView elvListView,
      com.quariria.nokey.ui.widget.TopTitleView topTitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.elvListView = elvListView;
    this.topTitleView = topTitleView;
  }

  @Nullable
  public com.quariria.nokey.ui.lite.SelectLiteModeActivity getPage() {
    return mPage;
  }

  public abstract void setPage(@Nullable com.quariria.nokey.ui.lite.SelectLiteModeActivity page);

  @NonNull
  public static NokeyActivityLiteSelectModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static NokeyActivityLiteSelectModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NokeyActivityLiteSelectModeBinding>inflateInternal(inflater, R.layout.nokey_activity_lite_select_mode, root, attachToRoot, component);
  }

  @NonNull
  public static NokeyActivityLiteSelectModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NokeyActivityLiteSelectModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false: the root is returned unattached for the caller to place.
    return ViewDataBinding.<NokeyActivityLiteSelectModeBinding>inflateInternal(inflater, R.layout.nokey_activity_lite_select_mode, null, false, component);
  }

  public static NokeyActivityLiteSelectModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivityLiteSelectModeBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of this layout; the cast assumes the base returns this layout's
    // binding.
    return (NokeyActivityLiteSelectModeBinding)bind(component, view, R.layout.nokey_activity_lite_select_mode);
  }
}
