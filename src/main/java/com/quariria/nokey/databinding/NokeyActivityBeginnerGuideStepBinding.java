/*
 * Declares the typed view handles for the beginner-guide step screen and the static entry points
 * that produce a binding for it. Each inflate overload ends in inflateInternal with the step
 * layout resource, and each bind overload ends in the parent bind with the same resource. The
 * overloads without a component fill in DataBindingUtil.getDefaultComponent(). Fields are final
 * and set once in the constructor, so a binding keeps the same view objects for its whole life.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;
import com.quariria.nokey.ui.widget.TopTitleView;
import com.quariria.nokey.widget.QuaririaTextView;

public abstract class NokeyActivityBeginnerGuideStepBinding extends ViewDataBinding {
  /**
   * Container for the two bottom actions, tvIKnow and tvJump. The container and both views are
   * exposed separately, so callers can act on the row as a whole or on each action.
   */
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView imgContent;

  @NonNull
  public final TopTitleView topTitleView;

  @NonNull
  public final QuaririaTextView tvContent;

  @NonNull
  public final QuaririaTextView tvIKnow;

  @NonNull
  public final QuaririaTextView tvJump;

  @NonNull
  public final QuaririaTextView tvTitle;

  /**
   * Arguments come in alphabetical field order, not layout order. A subclass must pass each view
   * in the matching position, because the types alone cannot catch a swap between the four
   * QuaririaTextView fields.
   */
  public NokeyActivityBeginnerGuideStepBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomLayout, ImageView imgContent,
      TopTitleView topTitleView, QuaririaTextView tvContent, QuaririaTextView tvIKnow,
      QuaririaTextView tvJump, QuaririaTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.imgContent = imgContent;
    this.topTitleView = topTitleView;
    this.tvContent = tvContent;
    this.tvIKnow = tvIKnow;
    this.tvJump = tvJump;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static NokeyActivityBeginnerGuideStepBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with no parent and attachToRoot false.
    // The returned root is detached, and the layout_ attributes of the XML root have no parent to
    // build LayoutParams from.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NokeyActivityBeginnerGuideStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root, which needs a non-null root.
    // The binding is returned either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NokeyActivityBeginnerGuideStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource passed here decides which layout is inflated and which binding is built
    // for it.
    return ViewDataBinding.<NokeyActivityBeginnerGuideStepBinding>inflateInternal(inflater, R.layout.nokey_activity_beginner_guide_step, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NokeyActivityBeginnerGuideStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NokeyActivityBeginnerGuideStepBinding>inflateInternal(inflater, R.layout.nokey_activity_beginner_guide_step, null, false, component);
  }

  public static NokeyActivityBeginnerGuideStepBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component instead of an explicit
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivityBeginnerGuideStepBinding bind(@NonNull View view, @Nullable Object component) {
    // The resource id tells the library which binding class to build for the view. The cast relies
    // on that class being a subclass of this one.
    return (NokeyActivityBeginnerGuideStepBinding)bind(component, view, R.layout.nokey_activity_beginner_guide_step);
  }
}
