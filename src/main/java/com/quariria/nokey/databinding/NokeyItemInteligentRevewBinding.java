/*
 * Declares the data-binding contract for the nokey_item_inteligent_revew layout: two laid-out
 * views, llPrice and tvTitle, and two bindable variables, a RenewSelectionListener and an
 * InteligentRenewBean. A concrete subclass implements the setters, while the getters here return
 * whatever was last stored. The inflate and bind factories hand off to ViewDataBinding with the
 * default binding component, and the object they return is that subclass.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;
import com.quariria.nokey.network.entity.InteligentRenewBean;
import com.quariria.nokey.ui.user.model.UserInteligentServiceModel;
import com.quariria.nokey.widget.QuaririaTextView;

public abstract class NokeyItemInteligentRevewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final QuaririaTextView tvTitle;

  /**
   * Stored by the subclass's setListener and null until then; read when a click happens.
   */
  @Bindable
  protected UserInteligentServiceModel.RenewSelectionListener mListener;

  /**
   * Stored by setItemBean and null until set; the views show its values after the next rebind.
   */
  @Bindable
  protected InteligentRenewBean mItemBean;

  /**
   * The views arrive already located in the inflated layout, and the remaining arguments go
   * unchanged to ViewDataBinding.
   */
  public NokeyItemInteligentRevewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llPrice, QuaririaTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llPrice = llPrice;
    this.tvTitle = tvTitle;
  }

  public abstract void setListener(@Nullable UserInteligentServiceModel.RenewSelectionListener listener);

  @Nullable
  public UserInteligentServiceModel.RenewSelectionListener getListener() {
    return mListener;
  }

  public abstract void setItemBean(@Nullable InteligentRenewBean itemBean);

  @Nullable
  public InteligentRenewBean getItemBean() {
    return mItemBean;
  }

  @NonNull
  public static NokeyItemInteligentRevewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default component, which is null unless one was installed through
    // DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NokeyItemInteligentRevewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches; the layout id tells the framework which binding
    // class to create.
    return ViewDataBinding.<NokeyItemInteligentRevewBinding>inflateInternal(inflater, R.layout.nokey_item_inteligent_revew, null, false, component);
  }

  @NonNull
  public static NokeyItemInteligentRevewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NokeyItemInteligentRevewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Same as above, but root and attachToRoot are passed through so the inflater can attach the
    // view directly.
    return ViewDataBinding.<NokeyItemInteligentRevewBinding>inflateInternal(inflater, R.layout.nokey_item_inteligent_revew, root, attachToRoot, component);
  }

  public static NokeyItemInteligentRevewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyItemInteligentRevewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from nokey_item_inteligent_revew, because the
    // binding is resolved by that layout id.
    return (NokeyItemInteligentRevewBinding)bind(component, view, R.layout.nokey_item_inteligent_revew);
  }
}
