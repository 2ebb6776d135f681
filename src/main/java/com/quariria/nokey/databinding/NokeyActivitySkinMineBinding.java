/*
 * Gives typed access to the views of the nokey_activity_skin_mine layout, of which the
 * RecyclerView is the one exposed as a field. Callers either inflate the layout through an inflate
 * overload or wrap an already inflated root with bind. Both paths use the default binding
 * component unless one is passed, and both return an instance of a concrete subclass that supplies
 * the view.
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
 * Binding for layout nokey_activity_skin_mine.
 */
public abstract class NokeyActivitySkinMineBinding extends ViewDataBinding {
  /**
   * Filled once by the constructor with the view whose id is recyclerView, and final afterwards.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve. The subclass
   * passes in the view it found while walking the tree.
   */
  protected NokeyActivitySkinMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * Uses the default component. With attachToRoot true the new views are added to root, as
   * LayoutInflater does.
   */
  @NonNull
  public static NokeyActivitySkinMineBinding inflate(@NonNull LayoutInflater inflater,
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
  public static NokeyActivitySkinMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NokeyActivitySkinMineBinding>inflateInternal(inflater, R.layout.nokey_activity_skin_mine, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  public static NokeyActivitySkinMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NokeyActivitySkinMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NokeyActivitySkinMineBinding>inflateInternal(inflater, R.layout.nokey_activity_skin_mine, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static NokeyActivitySkinMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivitySkinMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed by this layout's resource id.
    return (NokeyActivitySkinMineBinding)bind(component, view, R.layout.nokey_activity_skin_mine);
  }
}
