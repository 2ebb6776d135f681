package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;
import com.quariria.nokey.ui.widget.TopTitleView;
import com.quariria.nokey.widget.QuaririaTextView;

/**
 * A data binding class for the layout: <code>nokey_activity_guide_pe_lock</code>.
 */
public abstract class NokeyActivityGuidePeLockBinding extends ViewDataBinding {

  /*
   * All the view variables.
   */
  /**
   * The binding instance of {@link com.quariria.nokey.widget.QuaririaTextView} for view id: <code>next</code>.
   */
  @NonNull
  public final QuaririaTextView next;
  /**
   * The binding instance of {@link com.quariria.nokey.ui.widget.TopTitleView} for view id: <code>top_title_view</code>.
   */
  @NonNull
  public final TopTitleView topTitleView;

  /**
   * Only the Impl subclass calls this, with the views already found. _localFieldCount is the
   * number of observed fields, and the Impl passes 0.
   */
  public NokeyActivityGuidePeLockBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QuaririaTextView next, TopTitleView topTitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.next = next;
    this.topTitleView = topTitleView;
  }

  /**
   * Binds the provided {@link  View} and its descendants with the default component.
   *
   * @param view A {@link  View} with required views as descendants of itself.
   * @return A bound instance of {@link NokeyActivityGuidePeLockBinding}.
   */
  public static NokeyActivityGuidePeLockBinding bind(@NonNull View view) {
    // Uses the default component held by DataBindingUtil, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout specific to the provided {@link LayoutInflater}
   * and binds all instances, default values and method references to the views with a {@link  ViewGroup} parent.
   *
   * @param inflater         can be used to generate the view hierarchy of the layout.
   * @param parent           optional view to be the parent of the generated hierarchy (if attachToParent is true), or else simply an object that provides a set of LayoutParams values for root of the returned hierarchy (if attachToParent is false.)
   * @param attachToParent   whether the view hierarchy of this layout should be attached to the parent view via {@link  ViewGroup#addView(View)}.
   * @return A bound instance of {@link NokeyActivityGuidePeLockBinding}.
   */
  @NonNull
  public static NokeyActivityGuidePeLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the default component. Passing true for attachToParent adds the root to
    // parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Kept for callers that pass a component as a plain Object.
   */
  @Deprecated
  public static NokeyActivityGuidePeLockBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from nokey_activity_guide_pe_lock. The layout id selects
    // which binding is built, and the cast fails if a different class comes back.
    return (NokeyActivityGuidePeLockBinding)bind(component, view, R.layout.nokey_activity_guide_pe_lock);
  }

  /**
   * Inflates the layout specific to the provided {@link LayoutInflater}
   * and binds all instances, default values and method references to the views with a {@link  ViewGroup} parent.
   *
   * @param inflater         can be used to generate the view hierarchy of the layout.
   * @param parent           optional view to be the parent of the generated hierarchy (if attachToParent is true), or else simply an object that provides a set of LayoutParams values for root of the returned hierarchy (if attachToParent is false.)
   * @param attachToParent   whether the view hierarchy of this layout should be attached to the parent view via {@link  ViewGroup#addView(View)}.
   * @param component        the variable dependencies of {@link androidx.databinding.DataBindingComponent}.
   * @return A bound instance of {@link NokeyActivityGuidePeLockBinding}.
   */
  @Deprecated
  @NonNull
  public static NokeyActivityGuidePeLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates and binds in one step. When attachToParent is false, parent only
    // supplies LayoutParams.
    return (NokeyActivityGuidePeLockBinding)ViewDataBinding.inflateInternal(inflater, R.layout.nokey_activity_guide_pe_lock, parent, attachToParent, component);
  }

  /**
   * Inflates and binds all instances, default values and method references to the views.
   *
   * @param inflater can be used to generate the view hierarchy of the layout.
   * @return A bound instance of {@link NokeyActivityGuidePeLockBinding}.
   */
  @NonNull
  public static NokeyActivityGuidePeLockBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false for attachToParent, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates and binds all instances, default values and method references to the views.
   *
   * @param inflater can be used to generate the view hierarchy of the layout.
   * @param component the variable dependencies of {@link androidx.databinding.DataBindingComponent}.
   * @return A bound instance of {@link NokeyActivityGuidePeLockBinding}.
   */
  @Deprecated
  @NonNull
  public static NokeyActivityGuidePeLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no LayoutParams from a container.
    return (NokeyActivityGuidePeLockBinding)ViewDataBinding.inflateInternal(inflater, R.layout.nokey_activity_guide_pe_lock, null, false, component);
  }
}
