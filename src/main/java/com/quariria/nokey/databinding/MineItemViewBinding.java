/*
 * Typed holder for the mine_item_view layout: six views (three AppCompatImageViews and three
 * QuaririaTextViews) plus one bindable variable, page, of type MineItemView. Inflation goes
 * through ViewDataBinding.inflateInternal and binding through ViewDataBinding.bind with this
 * layout id, with DataBindingUtil's default component when none is given. setPage is abstract, so
 * storing the value and any rebind it causes happen in the concrete subclass.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;
import com.quariria.nokey.ui.v2.mine.MineItemView;
import com.quariria.nokey.widget.QuaririaTextView;

public abstract class MineItemViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView itemArrow;

  @NonNull
  public final AppCompatImageView itemIcon;

  @NonNull
  public final AppCompatImageView itemPoint;

  @NonNull
  public final QuaririaTextView itemTitle;

  @NonNull
  public final QuaririaTextView tvHint;

  @NonNull
  public final QuaririaTextView tvSmartLock;

  @Bindable
  protected MineItemView mPage;

  public MineItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView itemArrow, AppCompatImageView itemIcon, AppCompatImageView itemPoint,
      QuaririaTextView itemTitle, QuaririaTextView tvHint, QuaririaTextView tvSmartLock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemArrow = itemArrow;
    this.itemIcon = itemIcon;
    this.itemPoint = itemPoint;
    this.itemTitle = itemTitle;
    this.tvHint = tvHint;
    this.tvSmartLock = tvSmartLock;
  }

  /**
   * Returns mPage as it stands, which stays null until something assigns it.
   */
  @Nullable
  public MineItemView getPage() {
    return mPage;
  }

  public abstract void setPage(@Nullable MineItemView page);

  @NonNull
  public static MineItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the result is not attached anywhere.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates mine_item_view and returns the binding class mapped to that layout id, cast to this
    // type.
    return ViewDataBinding.<MineItemViewBinding>inflateInternal(inflater, R.layout.mine_item_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MineItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MineItemViewBinding>inflateInternal(inflater, R.layout.mine_item_view, null, false, component);
  }

  public static MineItemViewBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // view must have been inflated from mine_item_view for the cast to succeed.
    return (MineItemViewBinding)bind(component, view, R.layout.mine_item_view);
  }
}
