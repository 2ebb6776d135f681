/*
 * Declares the binding type for nokey_activity_account_manage, with two nested bindings of the
 * nokey_layout_item_account_manage layout and a TopTitleView. The class is abstract. Every static
 * bind and inflate overload passes this layout id to ViewDataBinding's bind or inflateInternal,
 * which create the concrete instance, and casts the result to this type. The overloads without a
 * component argument use DataBindingUtil's default component.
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

public abstract class NokeyActivityAccountManageBinding extends ViewDataBinding {
  @NonNull
  public final NokeyLayoutItemAccountManageBinding emailLayout;

  @NonNull
  public final NokeyLayoutItemAccountManageBinding phoneNumberLayout;

  @NonNull
  public final TopTitleView topTitleView;

  /**
   * _localFieldCount is the number of observed local fields the subclass tracks; the nested
   * bindings and the title view arrive already resolved from the view tree.
   */
  public NokeyActivityAccountManageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NokeyLayoutItemAccountManageBinding emailLayout,
      NokeyLayoutItemAccountManageBinding phoneNumberLayout, TopTitleView topTitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailLayout = emailLayout;
    this.phoneNumberLayout = phoneNumberLayout;
    this.topTitleView = topTitleView;
  }

  public static NokeyActivityAccountManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivityAccountManageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passing the layout id matches the view tree to this layout's binding; the cast narrows the
    // general ViewDataBinding result.
    return (NokeyActivityAccountManageBinding)bind(component, view, R.layout.nokey_activity_account_manage);
  }

  @NonNull
  public static NokeyActivityAccountManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NokeyActivityAccountManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NokeyActivityAccountManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (NokeyActivityAccountManageBinding)inflateInternal(inflater, R.layout.nokey_activity_account_manage, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NokeyActivityAccountManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attachment.
    return (NokeyActivityAccountManageBinding)inflateInternal(inflater, R.layout.nokey_activity_account_manage, null, false, component);
  }
}
