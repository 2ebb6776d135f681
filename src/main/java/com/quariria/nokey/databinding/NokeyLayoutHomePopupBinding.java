/*
 * Base type for the home popup's binding. It holds the card image and close-button views and
 * offers the static ways to obtain a binding. The inflate methods inflate nokey_layout_home_popup
 * through ViewDataBinding.inflateInternal and return the binding of its root. bind wraps a view
 * that was already inflated from that layout. Overloads without a component pass DataBindingUtil's
 * default component, and the subclass supplies the view references to the constructor.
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
 * Binding for layout nokey_layout_home_popup.
 */
public abstract class NokeyLayoutHomePopupBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgCard;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivClose;

  /**
   * _localFieldCount is the number of observables the subclass watches; the home popup's subclass
   * passes 0.
   */
  protected NokeyLayoutHomePopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView imgCard,
      androidx.appcompat.widget.AppCompatImageView ivClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCard = imgCard;
    this.ivClose = ivClose;
  }

  @NonNull
  public static NokeyLayoutHomePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaches to root only when attachToRoot is true; root still supplies the layout params
    // either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static NokeyLayoutHomePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NokeyLayoutHomePopupBinding>inflateInternal(inflater, R.layout.nokey_layout_home_popup, root, attachToRoot, component);
  }

  @NonNull
  public static NokeyLayoutHomePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NokeyLayoutHomePopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return ViewDataBinding.<NokeyLayoutHomePopupBinding>inflateInternal(inflater, R.layout.nokey_layout_home_popup, null, false, component);
  }

  /**
   * Use this for a view already inflated from nokey_layout_home_popup, such as a view that was
   * inflated without binding.
   */
  public static NokeyLayoutHomePopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyLayoutHomePopupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of this layout.
    return (NokeyLayoutHomePopupBinding)bind(component, view, R.layout.nokey_layout_home_popup);
  }
}
