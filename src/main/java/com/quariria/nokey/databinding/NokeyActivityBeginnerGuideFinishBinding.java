/*
 * Declares the binding for the nokey_activity_beginner_guide_finish layout. It exposes an image
 * view, the title bar and three text views as public final fields, each set once by the
 * constructor. The static inflate overloads inflate this layout, and the bind overloads wrap a
 * view that already exists. The overloads without a component argument pass the default component
 * from DataBindingUtil, while the deprecated ones accept an explicit component. A subclass
 * supplies the views and the pass logic.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;
import com.quariria.nokey.ui.widget.TopTitleView;
import com.quariria.nokey.widget.QuaririaTextView;

public abstract class NokeyActivityBeginnerGuideFinishBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgContent;

  @NonNull
  public final TopTitleView topTitleView;

  @NonNull
  public final QuaririaTextView tvContent;

  @NonNull
  public final QuaririaTextView tvFinish;

  @NonNull
  public final QuaririaTextView tvTitle;

  /**
   * The parameters come in alphabetical field order. A subclass must pass each view from the slot
   * mapped to its id, because a swapped argument of the same type would compile and still bind the
   * wrong view.
   */
  public NokeyActivityBeginnerGuideFinishBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgContent, TopTitleView topTitleView,
      QuaririaTextView tvContent, QuaririaTextView tvFinish, QuaririaTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgContent = imgContent;
    this.topTitleView = topTitleView;
    this.tvContent = tvContent;
    this.tvFinish = tvFinish;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static NokeyActivityBeginnerGuideFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and the overload below, which inflates with a null parent and no
    // attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NokeyActivityBeginnerGuideFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NokeyActivityBeginnerGuideFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates this layout id and casts the binding it returns. The view is
    // attached only when attachToRoot is true and root is non-null.
    return ViewDataBinding.<NokeyActivityBeginnerGuideFinishBinding>inflateInternal(inflater, R.layout.nokey_activity_beginner_guide_finish, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static NokeyActivityBeginnerGuideFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null root with false means the inflated view is returned unattached.
    return ViewDataBinding.<NokeyActivityBeginnerGuideFinishBinding>inflateInternal(inflater, R.layout.nokey_activity_beginner_guide_finish, null, false, bindingComponent);
  }

  public static NokeyActivityBeginnerGuideFinishBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivityBeginnerGuideFinishBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id determines which binding class is created for the view, and the result is cast
    // to this type.
    return (NokeyActivityBeginnerGuideFinishBinding)bind(bindingComponent, view, R.layout.nokey_activity_beginner_guide_finish);
  }
}
