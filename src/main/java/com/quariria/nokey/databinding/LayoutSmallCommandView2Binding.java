/*
 * Exposes the two id-bearing views of layout_small_command_view_2, an image icon and a small
 * progress bar, as final fields. Inflation and binding both go through static factories. Each
 * factory either inflates the layout with the base inflateInternal, or wraps an already inflated
 * tree with the base bind, and both are keyed by this layout's resource id. The shorter overloads
 * supply DataBindingUtil.getDefaultComponent() as the component. A subclass locates the two views
 * and passes them to the protected constructor.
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
 * Binding for layout layout_small_command_view_2.
 */
public abstract class LayoutSmallCommandView2Binding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView icon;

  @NonNull
  public final android.widget.ProgressBar progressBarSmall;

  /**
   * The views arrive already located by the subclass. _localFieldCount tells the base class how
   * many observable fields need observer slots.
   */
  protected LayoutSmallCommandView2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView icon,
      android.widget.ProgressBar progressBarSmall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.progressBarSmall = progressBarSmall;
  }

  @NonNull
  public static LayoutSmallCommandView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which stays null unless one has been set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static LayoutSmallCommandView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is used only to build layout params for the new tree's root
    // view.
    return ViewDataBinding.<LayoutSmallCommandView2Binding>inflateInternal(inflater, R.layout.layout_small_command_view_2, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSmallCommandView2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSmallCommandView2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root's size attributes from the XML do
    // not become layout params until a parent adds it.
    return ViewDataBinding.<LayoutSmallCommandView2Binding>inflateInternal(inflater, R.layout.layout_small_command_view_2, null, false, component);
  }

  public static LayoutSmallCommandView2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSmallCommandView2Binding bind(@NonNull View view, @Nullable Object component) {
    // Binds to views already created from this layout. The base call builds the binding class
    // registered for this layout id, which is why the cast succeeds.
    return (LayoutSmallCommandView2Binding)bind(component, view, R.layout.layout_small_command_view_2);
  }
}
