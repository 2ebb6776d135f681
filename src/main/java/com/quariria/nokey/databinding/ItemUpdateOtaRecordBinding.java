/*
 * Base binding for the item_update_ota_record layout. It holds the four text views of an OTA
 * update record row and the bound UpdateOtaRecordBean. Every static inflate and bind overload ends
 * in ViewDataBinding.inflateInternal or bind with that layout id, and the overloads without a
 * component pass DataBindingUtil's default component. The subclass supplies setItemBean, which
 * stores the bean and schedules a rebind.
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
import com.quariria.nokey.network.entity.UpdateOtaRecordBean;
import com.quariria.nokey.widget.QuaririaTextView;

public abstract class ItemUpdateOtaRecordBinding extends ViewDataBinding {
  @NonNull
  public final QuaririaTextView tvContent;

  @NonNull
  public final QuaririaTextView tvNotice;

  @NonNull
  public final QuaririaTextView tvState;

  @NonNull
  public final QuaririaTextView tvTime;

  /**
   * Written by the subclass's setItemBean; getItemBean returns it as is, and it is null until a
   * bean is set.
   */
  @Bindable
  protected UpdateOtaRecordBean mItemBean;

  /**
   * The parameter order is the contract with the subclass, which passes views from mapBindings
   * slots in exactly this order.
   */
  public ItemUpdateOtaRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QuaririaTextView tvContent, QuaririaTextView tvNotice, QuaririaTextView tvState,
      QuaririaTextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvNotice = tvNotice;
    this.tvState = tvState;
    this.tvTime = tvTime;
  }

  /**
   * Passing null is allowed; the implementation then binds empty texts.
   */
  public abstract void setItemBean(@Nullable UpdateOtaRecordBean itemBean);

  @Nullable
  public UpdateOtaRecordBean getItemBean() {
    return mItemBean;
  }

  @NonNull
  public static ItemUpdateOtaRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated row is added to root; with false, root only supplies
    // layout parameters, following LayoutInflater's rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemUpdateOtaRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUpdateOtaRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the row gets no parent layout parameters and is not attached
    // anywhere.
    return ViewDataBinding.<ItemUpdateOtaRecordBinding>inflateInternal(inflater, R.layout.item_update_ota_record, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemUpdateOtaRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUpdateOtaRecordBinding>inflateInternal(inflater, R.layout.item_update_ota_record, root, attachToRoot, component);
  }

  public static ItemUpdateOtaRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUpdateOtaRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only succeeds if the view's layout resolves to this binding type.
    return (ItemUpdateOtaRecordBinding)bind(component, view, R.layout.item_update_ota_record);
  }
}
