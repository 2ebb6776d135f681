/*
 * Gives typed access to the views of the nokey_activity_book_ac_list layout and supplies the
 * static entry points that produce an instance. The inflate overloads inflate that layout resource
 * through ViewDataBinding.inflateInternal, and bind wraps a view tree that already exists. Each
 * short overload forwards DataBindingUtil's default component to its deprecated counterpart. The
 * class is abstract; its subclass NokeyActivityBookAcListBindingImpl finds the views by id and
 * passes them to the constructor.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quariria.nokey.R;
import com.quariria.nokey.ui.widget.TopTitleView;
import com.quariria.nokey.widget.QuaririaTextView;

/**
 * Every view field is final and assigned once, so a binding keeps pointing at the views of the one
 * tree it was built from.
 */
public abstract class NokeyActivityBookAcListBinding extends ViewDataBinding {
  @NonNull
  public final QuaririaTextView addNewBtn;

  @NonNull
  public final ConstraintLayout headTopLayout;

  @NonNull
  public final QuaririaTextView headTopTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final QuaririaTextView renewBtn;

  @NonNull
  public final TopTitleView topTitleView;

  /**
   * Views must be passed in field declaration order, not in their slot order. The three
   * QuaririaTextView parameters share a type, so swapping them still compiles but wires the wrong
   * views.
   */
  public NokeyActivityBookAcListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QuaririaTextView addNewBtn, ConstraintLayout headTopLayout,
      QuaririaTextView headTopTextView, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout,
      QuaririaTextView renewBtn, TopTitleView topTitleView) {
    // The superclass records the component, the root and the count of observable local fields
    // before any view reference is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.addNewBtn = addNewBtn;
    this.headTopLayout = headTopLayout;
    this.headTopTextView = headTopTextView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.renewBtn = renewBtn;
    this.topTitleView = topTitleView;
  }

  @NonNull
  public static NokeyActivityBookAcListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NokeyActivityBookAcListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here is what ties this class to nokey_activity_book_ac_list. With a
    // non-null root and attachToRoot false, the root only supplies layout parameters.
    return ViewDataBinding.<NokeyActivityBookAcListBinding>inflateInternal(inflater, R.layout.nokey_activity_book_ac_list, root, attachToRoot, component);
  }

  @NonNull
  public static NokeyActivityBookAcListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NokeyActivityBookAcListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached tree, so the caller must add the root
    // view to a parent.
    return ViewDataBinding.<NokeyActivityBookAcListBinding>inflateInternal(inflater, R.layout.nokey_activity_book_ac_list, null, false, component);
  }

  public static NokeyActivityBookAcListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivityBookAcListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from nokey_activity_book_ac_list, because the
    // binding looked up for that layout id is a subclass of this type.
    return (NokeyActivityBookAcListBinding)bind(component, view, R.layout.nokey_activity_book_ac_list);
  }
}
