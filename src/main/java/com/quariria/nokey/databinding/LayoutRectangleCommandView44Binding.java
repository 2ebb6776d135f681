/*
 * Gives typed access to the views that carry ids in layout_rectangle_command_view_44: an image
 * icon, a small progress bar and a text title, held as final fields. Every static factory ends in
 * one of two base-class calls, passing this layout's resource id: inflateInternal builds a new
 * view tree, and bind wraps a view tree that is already inflated. Overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent(). A concrete subclass locates the views
 * and hands them to the protected constructor, so each field is set once and never reassigned.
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
 * Binding for layout layout_rectangle_command_view_44.
 */
public abstract class LayoutRectangleCommandView44Binding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView icon;

  @NonNull
  public final android.widget.ProgressBar progressBarSmall;

  @NonNull
  public final com.quariria.nokey.widget.QuaririaTextView title;

  /**
   * Called only from a subclass that has already found the views. _localFieldCount is the number
   * of observable fields the subclass tracks, and the base class uses it to size its per-field
   * observer storage.
   */
  protected LayoutRectangleCommandView44Binding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView icon,
      android.widget.ProgressBar progressBarSmall,
      com.quariria.nokey.widget.QuaririaTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.progressBarSmall = progressBarSmall;
    this.title = title;
  }

  @NonNull
  public static LayoutRectangleCommandView44Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is the app-wide one kept by DataBindingUtil, which is null unless a
    // default component has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static LayoutRectangleCommandView44Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the returned binding's root
    // view is not added to it.
    return ViewDataBinding.<LayoutRectangleCommandView44Binding>inflateInternal(inflater, R.layout.layout_rectangle_command_view_44, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRectangleCommandView44Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRectangleCommandView44Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root's XML width and height are not turned into layout params, and
    // nothing is attached; the caller must add getRoot() to a hierarchy.
    return ViewDataBinding.<LayoutRectangleCommandView44Binding>inflateInternal(inflater, R.layout.layout_rectangle_command_view_44, null, false, component);
  }

  public static LayoutRectangleCommandView44Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRectangleCommandView44Binding bind(@NonNull View view, @Nullable Object component) {
    // Wraps views already inflated from this layout without inflating again. The cast holds
    // because the base call creates the binding class registered for this layout id.
    return (LayoutRectangleCommandView44Binding)bind(component, view, R.layout.layout_rectangle_command_view_44);
  }
}
