/*
 * Wraps the views of the component list screen: two recycler views, a text view between them and a
 * top title bar. Instances are built either by inflating that layout or by binding a view tree
 * that already exists. The overloads without a component fill in the default component from
 * DataBindingUtil and forward to the deprecated overloads, which call ViewDataBinding with the
 * layout id. A subclass finds the four views and supplies them to the constructor in alphabetical
 * field order.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quariria.nokey.R;
import com.quariria.nokey.ui.widget.TopTitleView;
import com.quariria.nokey.widget.QuaririaTextView;

public abstract class NokeyActivityComponListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView canNotUseRecyclerView;

  @NonNull
  public final RecyclerView canUseRecyclerView;

  @NonNull
  public final QuaririaTextView showUnUseTextView;

  @NonNull
  public final TopTitleView topTitleView;

  public NokeyActivityComponListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView canNotUseRecyclerView, RecyclerView canUseRecyclerView,
      QuaririaTextView showUnUseTextView, TopTitleView topTitleView) {
    // Sets up ViewDataBinding before assigning the views. The two RecyclerView parameters share a
    // type, so a caller that swaps them compiles and binds each list to the other field.
    super(_bindingComponent, _root, _localFieldCount);
    // canNotUseRecyclerView and canUseRecyclerView are distinct views, even though they share a
    // type.
    this.canNotUseRecyclerView = canNotUseRecyclerView;
    this.canUseRecyclerView = canUseRecyclerView;
    this.showUnUseTextView = showUnUseTextView;
    this.topTitleView = topTitleView;
  }

  @NonNull
  public static NokeyActivityComponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and lets the four-argument form do the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NokeyActivityComponListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, for callers that attach the root themselves.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NokeyActivityComponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Creates views and binding together for this layout id; root and attachToRoot pass straight
    // to the inflater.
    return ViewDataBinding.<NokeyActivityComponListBinding>inflateInternal(inflater, R.layout.nokey_activity_compon_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NokeyActivityComponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root is returned detached and without container layout parameters.
    return ViewDataBinding.<NokeyActivityComponListBinding>inflateInternal(inflater, R.layout.nokey_activity_compon_list, null, false, component);
  }

  public static NokeyActivityComponListBinding bind(@NonNull View view) {
    // For a view tree that was inflated without going through the binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivityComponListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding already tagged on view or creates one; the cast fails if view is not the
    // root of this layout.
    return (NokeyActivityComponListBinding)bind(component, view, R.layout.nokey_activity_compon_list);
  }
}
