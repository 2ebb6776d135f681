/*
 * Declares the binding for the nokey_activity_beginner_guide layout. It exposes the title bar and
 * four text views as public final fields set once in the constructor. The static inflate overloads
 * inflate this layout. The bind overloads attach the binding to a view that already exists, and
 * the variants without a component argument fall back to the default component from
 * DataBindingUtil. A subclass provides the views and the pass logic.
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
import com.quariria.nokey.ui.widget.TopTitleView;
import com.quariria.nokey.widget.QuaririaTextView;

public abstract class NokeyActivityBeginnerGuideBinding extends ViewDataBinding {
  @NonNull
  public final TopTitleView topTitleView;

  @NonNull
  public final QuaririaTextView tvBeginner;

  @NonNull
  public final QuaririaTextView tvContent;

  @NonNull
  public final QuaririaTextView tvJump;

  @NonNull
  public final QuaririaTextView tvTitle;

  /**
   * The views arrive in alphabetical field order. The subclass must pass each one from the slot
   * mapped to its id, or the fields will point at the wrong views.
   */
  public NokeyActivityBeginnerGuideBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TopTitleView topTitleView, QuaririaTextView tvBeginner,
      QuaririaTextView tvContent, QuaririaTextView tvJump, QuaririaTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topTitleView = topTitleView;
    this.tvBeginner = tvBeginner;
    this.tvContent = tvContent;
    this.tvJump = tvJump;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static NokeyActivityBeginnerGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, which inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NokeyActivityBeginnerGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NokeyActivityBeginnerGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates this layout id and returns its binding cast to this type. The view
    // is attached to root only when attachToRoot is true.
    return ViewDataBinding.<NokeyActivityBeginnerGuideBinding>inflateInternal(inflater, R.layout.nokey_activity_beginner_guide, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static NokeyActivityBeginnerGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<NokeyActivityBeginnerGuideBinding>inflateInternal(inflater, R.layout.nokey_activity_beginner_guide, null, false, bindingComponent);
  }

  public static NokeyActivityBeginnerGuideBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivityBeginnerGuideBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id selects the binding class created for the view, and the result is cast back to
    // this type.
    return (NokeyActivityBeginnerGuideBinding)bind(bindingComponent, view, R.layout.nokey_activity_beginner_guide);
  }
}
