/*
 * Holds the three id-bearing views of layout_small_command_view_lite, a FrameLayout named
 * commandView, an image icon and a text title, which has no progress bar. The static inflate
 * overloads call the base inflateInternal, and the bind overloads call the base bind, with this
 * layout's resource id in both cases. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). A subclass finds the views, and the protected constructor
 * stores them once in the final fields.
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
 * Binding for layout layout_small_command_view_lite.
 */
public abstract class LayoutSmallCommandViewLiteBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout commandView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView icon;

  @NonNull
  public final com.quariria.nokey.widget.QuaririaTextView title;

  /**
   * Takes views the subclass has already found. _localFieldCount is the number of observable
   * fields the base class sets aside observer slots for.
   */
  protected LayoutSmallCommandViewLiteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout commandView,
      androidx.appcompat.widget.AppCompatImageView icon,
      com.quariria.nokey.widget.QuaririaTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commandView = commandView;
    this.icon = icon;
    this.title = title;
  }

  @NonNull
  public static LayoutSmallCommandViewLiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component to DataBindingUtil's app-wide one, which is null unless it has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static LayoutSmallCommandViewLiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only shapes the layout params of the new tree's root and does
    // not receive it.
    return ViewDataBinding.<LayoutSmallCommandViewLiteBinding>inflateInternal(inflater, R.layout.layout_small_command_view_lite, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSmallCommandViewLiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSmallCommandViewLiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, the root's XML size attributes do not become layout params and the tree
    // stays detached.
    return ViewDataBinding.<LayoutSmallCommandViewLiteBinding>inflateInternal(inflater, R.layout.layout_small_command_view_lite, null, false, component);
  }

  public static LayoutSmallCommandViewLiteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSmallCommandViewLiteBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view tree of this layout. The cast holds because the base call creates the
    // binding class registered for this layout id.
    return (LayoutSmallCommandViewLiteBinding)bind(component, view, R.layout.layout_small_command_view_lite);
  }
}
