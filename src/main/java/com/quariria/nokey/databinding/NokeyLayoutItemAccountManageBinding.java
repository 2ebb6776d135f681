/*
 * Base type for the account-manage row's binding. It holds the arrow and red-dot images and the
 * title and content text views as public fields. The inflate methods inflate
 * nokey_layout_item_account_manage through ViewDataBinding.inflateInternal and return the binding
 * of the new root. bind wraps a view that was already inflated from that layout. Overloads without
 * a component use DataBindingUtil's default component, and the subclass finds the four views and
 * passes them to the constructor.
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
 * Binding for layout nokey_layout_item_account_manage.
 */
public abstract class NokeyLayoutItemAccountManageBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgArrowRight;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgRedPoint;

  @NonNull
  public final com.quariria.nokey.widget.QuaririaTextView tvContent;

  @NonNull
  public final com.quariria.nokey.widget.QuaririaTextView tvTitle;

  /**
   * _localFieldCount is how many observables the subclass watches; this row's subclass passes 0.
   */
  protected NokeyLayoutItemAccountManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView imgArrowRight,
      androidx.appcompat.widget.AppCompatImageView imgRedPoint,
      com.quariria.nokey.widget.QuaririaTextView tvContent,
      com.quariria.nokey.widget.QuaririaTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgArrowRight = imgArrowRight;
    this.imgRedPoint = imgRedPoint;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static NokeyLayoutItemAccountManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For a list row, pass the parent with attachToRoot false so the row gets the parent's layout
    // params and the list can attach it itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static NokeyLayoutItemAccountManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NokeyLayoutItemAccountManageBinding>inflateInternal(inflater, R.layout.nokey_layout_item_account_manage, root, attachToRoot, component);
  }

  @NonNull
  public static NokeyLayoutItemAccountManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NokeyLayoutItemAccountManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return ViewDataBinding.<NokeyLayoutItemAccountManageBinding>inflateInternal(inflater, R.layout.nokey_layout_item_account_manage, null, false, component);
  }

  /**
   * Use this for a view already inflated from nokey_layout_item_account_manage.
   */
  public static NokeyLayoutItemAccountManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyLayoutItemAccountManageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of this layout.
    return (NokeyLayoutItemAccountManageBinding)bind(component, view, R.layout.nokey_layout_item_account_manage);
  }
}
