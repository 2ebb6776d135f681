/*
 * Declares the typed view holder for the smart-function finish screen, exposing its image, title
 * bar and three text views as public final fields. Every static entry point ends in the data
 * binding library. The inflate overloads go through ViewDataBinding.inflateInternal with this
 * layout resource, and the bind overloads go through ViewDataBinding.bind, which checks the view
 * against the same layout. The concrete subclass supplies the constructor arguments, so the fields
 * never change after construction.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;
import com.quariria.nokey.ui.widget.TopTitleView;
import com.quariria.nokey.widget.QuaririaTextView;

public abstract class NokeyActivitySmartFunctionFinishBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgDes;

  @NonNull
  public final TopTitleView topTitleView;

  @NonNull
  public final QuaririaTextView tvCancel;

  @NonNull
  public final QuaririaTextView tvDes;

  @NonNull
  public final QuaririaTextView tvFinish;

  /**
   * Called by the concrete subclass with views it has already found in the inflated tree;
   * _localFieldCount is how many observable fields the binding tracks.
   */
  public NokeyActivitySmartFunctionFinishBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imgDes, TopTitleView topTitleView,
      QuaririaTextView tvCancel, QuaririaTextView tvDes, QuaririaTextView tvFinish) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgDes = imgDes;
    this.topTitleView = topTitleView;
    this.tvCancel = tvCancel;
    this.tvDes = tvDes;
    this.tvFinish = tvFinish;
  }

  /**
   * Uses the default DataBindingComponent registered on DataBindingUtil, which is null when none
   * has been set.
   */
  public static NokeyActivitySmartFunctionFinishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NokeyActivitySmartFunctionFinishBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivitySmartFunctionFinishBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the library pick and build the binding class for this layout; the cast
    // holds only if that class extends this one.
    return (NokeyActivitySmartFunctionFinishBinding)bind(component, view, R.layout.nokey_activity_smart_function_finish);
  }

  @Deprecated
  @NonNull
  public static NokeyActivitySmartFunctionFinishBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (NokeyActivitySmartFunctionFinishBinding)ViewDataBinding.inflateInternal(inflater, R.layout.nokey_activity_smart_function_finish, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static NokeyActivitySmartFunctionFinishBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // view hierarchy itself.
    return (NokeyActivitySmartFunctionFinishBinding)ViewDataBinding.inflateInternal(inflater, R.layout.nokey_activity_smart_function_finish, null, false, component);
  }

  @NonNull
  public static NokeyActivitySmartFunctionFinishBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent only supplies layout parameters; with true, the root is
    // also added to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
