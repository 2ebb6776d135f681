/*
 * Gives typed access to two views of one layout, next and topTitleView, with no bound variables. A
 * subclass passes both views through the constructor. The inflate overloads funnel into
 * ViewDataBinding.inflateInternal and the bind overloads into bind, all with the same layout. They
 * differ only in parent handling and binding component.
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

public abstract class NokeyActivityGuideComfortableLockBinding extends ViewDataBinding {
  @NonNull
  public final QuaririaTextView next;

  @NonNull
  public final TopTitleView topTitleView;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks.
   */
  public NokeyActivityGuideComfortableLockBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QuaririaTextView next, TopTitleView topTitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.next = next;
    this.topTitleView = topTitleView;
  }

  @NonNull
  public static NokeyActivityGuideComfortableLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the hierarchy to root; false only borrows root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NokeyActivityGuideComfortableLockBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NokeyActivityGuideComfortableLockBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<NokeyActivityGuideComfortableLockBinding>inflateInternal(inflater, R.layout.nokey_activity_guide_comfortable_lock, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NokeyActivityGuideComfortableLockBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and not attached, so the root view has default layout parameters until the caller
    // adds it.
    return ViewDataBinding.<NokeyActivityGuideComfortableLockBinding>inflateInternal(inflater, R.layout.nokey_activity_guide_comfortable_lock, null, false, component);
  }

  public static NokeyActivityGuideComfortableLockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivityGuideComfortableLockBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view is expected to be the root of a hierarchy inflated from this layout; the result is cast
    // to this type.
    return (NokeyActivityGuideComfortableLockBinding)bind(component, view, R.layout.nokey_activity_guide_comfortable_lock);
  }
}
