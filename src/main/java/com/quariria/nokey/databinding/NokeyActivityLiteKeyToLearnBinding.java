/*
 * Declares the binding type for the lite key learning screen. It exposes nine ID'd views of the
 * nokey_activity_lite_key_to_learn layout, among them lock and unlock icons and progress bars,
 * plus a bindable LiteKeyLearnActivity page variable. Static inflate overloads create the view
 * tree from that layout, and bind overloads attach to a tree that already exists; overloads
 * without a component use the library's default. Each path ends in ViewDataBinding, which returns
 * the binding built for this layout.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;
import com.quariria.nokey.ui.lite.LiteKeyLearnActivity;
import com.quariria.nokey.ui.widget.TopTitleView;
import com.quariria.nokey.widget.QuaririaTextView;

public abstract class NokeyActivityLiteKeyToLearnBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconLock;

  @NonNull
  public final AppCompatImageView iconUnlock;

  @NonNull
  public final QuaririaTextView nextStep;

  @NonNull
  public final QuaririaTextView openTitle;

  @NonNull
  public final ProgressBar progressBarLock;

  @NonNull
  public final ProgressBar progressBarUnlock;

  @NonNull
  public final QuaririaTextView title2;

  @NonNull
  public final TopTitleView topTitleView;

  @NonNull
  public final QuaririaTextView tvFunctionName;

  /**
   * Holds the page last given to setPage; getPage returns it, and it may be null.
   */
  @Bindable
  protected LiteKeyLearnActivity mPage;

  /**
   * The views arrive already cast in this order; _localFieldCount tells the library how many
   * observable fields to track.
   */
  public NokeyActivityLiteKeyToLearnBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView iconLock, AppCompatImageView iconUnlock,
      QuaririaTextView nextStep, QuaririaTextView openTitle, ProgressBar progressBarLock,
      ProgressBar progressBarUnlock, QuaririaTextView title2, TopTitleView topTitleView,
      QuaririaTextView tvFunctionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconLock = iconLock;
    this.iconUnlock = iconUnlock;
    this.nextStep = nextStep;
    this.openTitle = openTitle;
    this.progressBarLock = progressBarLock;
    this.progressBarUnlock = progressBarUnlock;
    this.title2 = title2;
    this.topTitleView = topTitleView;
    this.tvFunctionName = tvFunctionName;
  }

  /**
   * Implementations must store the argument in mPage, or getPage will not return it.
   */
  public abstract void setPage(@Nullable LiteKeyLearnActivity page);

  @Nullable
  public LiteKeyLearnActivity getPage() {
    return mPage;
  }

  @NonNull
  public static NokeyActivityLiteKeyToLearnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NokeyActivityLiteKeyToLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflater does not apply the root's layout_ attributes, and the caller
    // attaches the view itself.
    return ViewDataBinding.<NokeyActivityLiteKeyToLearnBinding>inflateInternal(inflater, R.layout.nokey_activity_lite_key_to_learn, null, false, component);
  }

  @NonNull
  public static NokeyActivityLiteKeyToLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NokeyActivityLiteKeyToLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NokeyActivityLiteKeyToLearnBinding>inflateInternal(inflater, R.layout.nokey_activity_lite_key_to_learn, root, attachToRoot, component);
  }

  public static NokeyActivityLiteKeyToLearnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivityLiteKeyToLearnBinding bind(@NonNull View view,
      @Nullable Object component) {
    // A view that already has a binding gets that binding back; otherwise the library builds one
    // from the view's layout tag.
    return (NokeyActivityLiteKeyToLearnBinding)bind(component, view, R.layout.nokey_activity_lite_key_to_learn);
  }
}
