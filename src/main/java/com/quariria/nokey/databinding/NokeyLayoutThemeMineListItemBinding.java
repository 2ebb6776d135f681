/*
 * Base type for a theme-list card's binding. It holds the card, face image, title and use-action
 * text views as public fields. The inflate methods inflate nokey_layout_theme_mine_list_item
 * through ViewDataBinding.inflateInternal and return the binding of its root. bind wraps a view
 * already inflated from that layout. Overloads without a component use DataBindingUtil's default
 * component, and the subclass finds the views and passes them to the constructor.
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

/**
 * Binding for layout nokey_layout_theme_mine_list_item; its Impl maps the views and variables.
 */
public abstract class NokeyLayoutThemeMineListItemBinding extends ViewDataBinding {
  @NonNull
  public final androidx.cardview.widget.CardView cardView;

  @NonNull
  public final android.widget.ImageView faceImg;

  @NonNull
  public final com.quariria.nokey.widget.QuaririaTextView title;

  @NonNull
  public final com.quariria.nokey.widget.QuaririaTextView tvUseAction;

  /**
   * _localFieldCount is how many observables the subclass watches for changes.
   */
  protected NokeyLayoutThemeMineListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.cardview.widget.CardView cardView,
      android.widget.ImageView faceImg,
      com.quariria.nokey.widget.QuaririaTextView title,
      com.quariria.nokey.widget.QuaririaTextView tvUseAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.faceImg = faceImg;
    this.title = title;
    this.tvUseAction = tvUseAction;
  }

  @NonNull
  public static NokeyLayoutThemeMineListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For a list item, pass the parent with attachToRoot false so the item gets the parent's
    // layout params and the list can attach it itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static NokeyLayoutThemeMineListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NokeyLayoutThemeMineListItemBinding>inflateInternal(inflater, R.layout.nokey_layout_theme_mine_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static NokeyLayoutThemeMineListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NokeyLayoutThemeMineListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return ViewDataBinding.<NokeyLayoutThemeMineListItemBinding>inflateInternal(inflater, R.layout.nokey_layout_theme_mine_list_item, null, false, component);
  }

  /**
   * Use this for a view already inflated from nokey_layout_theme_mine_list_item.
   */
  public static NokeyLayoutThemeMineListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyLayoutThemeMineListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of this layout.
    return (NokeyLayoutThemeMineListItemBinding)bind(component, view, R.layout.nokey_layout_theme_mine_list_item);
  }
}
