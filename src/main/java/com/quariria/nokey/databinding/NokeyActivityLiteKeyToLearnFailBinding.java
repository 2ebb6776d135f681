/*
 * Declares the views of the learn-fail layout and a page variable of type
 * LiteKeyLearnFailActivity. It also offers static inflate and bind entry points that all end in
 * ViewDataBinding with this layout's resource id. The non-deprecated overloads only supply
 * DataBindingUtil's default component. Subclasses implement setPage to store the page and schedule
 * a rebind.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;
import com.quariria.nokey.ui.lite.LiteKeyLearnFailActivity;
import com.quariria.nokey.ui.widget.TopTitleView;
import com.quariria.nokey.widget.QuaririaTextView;

public abstract class NokeyActivityLiteKeyToLearnFailBinding extends ViewDataBinding {
  @NonNull
  public final QuaririaTextView activateTitle;

  @NonNull
  public final QuaririaTextView activateTitle2;

  @NonNull
  public final QuaririaTextView nextStep;

  @NonNull
  public final QuaririaTextView title;

  @NonNull
  public final TopTitleView topTitleView;

  @NonNull
  public final QuaririaTextView tvFunctionName;

  /**
   * Holds the page last passed to setPage, and getPage reads it back. It is null until a page is
   * set.
   */
  @Bindable
  protected LiteKeyLearnFailActivity mPage;

  public NokeyActivityLiteKeyToLearnFailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QuaririaTextView activateTitle, QuaririaTextView activateTitle2,
      QuaririaTextView nextStep, QuaririaTextView title, TopTitleView topTitleView,
      QuaririaTextView tvFunctionName) {
    // The base constructor receives the component, the root and the count of observed fields
    // before the six views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.activateTitle = activateTitle;
    this.activateTitle2 = activateTitle2;
    this.nextStep = nextStep;
    this.title = title;
    this.topTitleView = topTitleView;
    this.tvFunctionName = tvFunctionName;
  }

  public abstract void setPage(@Nullable LiteKeyLearnFailActivity page);

  @Nullable
  public LiteKeyLearnFailActivity getPage() {
    return mPage;
  }

  @NonNull
  public static NokeyActivityLiteKeyToLearnFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NokeyActivityLiteKeyToLearnFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout with root as parent. When attachToRoot is false, root only supplies
    // layout parameters and the new view is not added to it.
    return ViewDataBinding.<NokeyActivityLiteKeyToLearnFailBinding>inflateInternal(inflater, R.layout.nokey_activity_lite_key_to_learn_fail, root, attachToRoot, component);
  }

  @NonNull
  public static NokeyActivityLiteKeyToLearnFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NokeyActivityLiteKeyToLearnFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must place the returned root view
    // itself.
    return ViewDataBinding.<NokeyActivityLiteKeyToLearnFailBinding>inflateInternal(inflater, R.layout.nokey_activity_lite_key_to_learn_fail, null, false, component);
  }

  public static NokeyActivityLiteKeyToLearnFailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivityLiteKeyToLearnFailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for an already inflated view of this layout and casts it to this type.
    return (NokeyActivityLiteKeyToLearnFailBinding)bind(component, view, R.layout.nokey_activity_lite_key_to_learn_fail);
  }
}
