/*
 * Gives typed access to the two frame layouts in layout_big_command_view through the data binding
 * library. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout's
 * resource id, while the bind overloads wrap a view that is already inflated. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(). A concrete subclass finds the
 * views in the tree and hands them to the protected constructor, which stores them in final
 * fields.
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
 * Binding for layout layout_big_command_view.
 */
public abstract class LayoutBigCommandViewBinding extends ViewDataBinding {
  /**
   * The view with id frameOffStateBg. It is assigned once in the constructor and never changes
   * afterwards.
   */
  @NonNull
  public final android.widget.FrameLayout frameOffStateBg;

  @NonNull
  public final android.widget.FrameLayout frameOnStateBg;

  /**
   * The subclass calls this with views it has already found. _localFieldCount is how many observed
   * fields the base class tracks; LayoutBigCommandViewBindingImpl passes 0.
   */
  protected LayoutBigCommandViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout frameOffStateBg,
      android.widget.FrameLayout frameOnStateBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameOffStateBg = frameOffStateBg;
    this.frameOnStateBg = frameOnStateBg;
  }

  @NonNull
  public static LayoutBigCommandViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static LayoutBigCommandViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root. With a null root and false,
    // the layout comes back detached.
    return ViewDataBinding.<LayoutBigCommandViewBinding>inflateInternal(inflater, R.layout.layout_big_command_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBigCommandViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the result is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBigCommandViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, attributes on the root element that depend on a parent's layout params are
    // not applied.
    return ViewDataBinding.<LayoutBigCommandViewBinding>inflateInternal(inflater, R.layout.layout_big_command_view, null, false, component);
  }

  public static LayoutBigCommandViewBinding bind(@NonNull View view) {
    // Uses the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBigCommandViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The data binding library picks the binding from this layout's id, and the result is cast to
    // this type.
    return (LayoutBigCommandViewBinding)bind(component, view, R.layout.layout_big_command_view);
  }
}
