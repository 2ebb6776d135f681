/*
 * Base binding for the item_update_ota_subscribe_reader layout. It exposes the tvItem text view
 * and the bound NoteBean. The static inflate and bind overloads all resolve to
 * ViewDataBinding.inflateInternal or bind with that layout id, and they fall back to
 * DataBindingUtil's default component when none is given. The subclass implements setItemBean.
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

import com.quariria.jsbridge.bean.db.NoteBean;
import com.quariria.nokey.R;
import com.quariria.nokey.widget.QuaririaTextView;

public abstract class ItemUpdateOtaSubscribeReaderBinding extends ViewDataBinding {
  @NonNull
  public final QuaririaTextView tvItem;

  /**
   * Set by the subclass's setItemBean; the getter returns it unchanged, or null before any bean is
   * set.
   */
  @Bindable
  protected NoteBean mItemBean;

  /**
   * The subclass passes the view from mapBindings slot 1 as tvItem.
   */
  public ItemUpdateOtaSubscribeReaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QuaririaTextView tvItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvItem = tvItem;
  }

  /**
   * Accepts null; the implementation then binds empty texts.
   */
  public abstract void setItemBean(@Nullable NoteBean itemBean);

  @Nullable
  public NoteBean getItemBean() {
    return mItemBean;
  }

  @NonNull
  public static ItemUpdateOtaSubscribeReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the row is added to root; otherwise root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemUpdateOtaSubscribeReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUpdateOtaSubscribeReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<ItemUpdateOtaSubscribeReaderBinding>inflateInternal(inflater, R.layout.item_update_ota_subscribe_reader, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemUpdateOtaSubscribeReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUpdateOtaSubscribeReaderBinding>inflateInternal(inflater, R.layout.item_update_ota_subscribe_reader, root, attachToRoot, component);
  }

  public static ItemUpdateOtaSubscribeReaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUpdateOtaSubscribeReaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was bound to this layout's binding type.
    return (ItemUpdateOtaSubscribeReaderBinding)bind(component, view, R.layout.item_update_ota_subscribe_reader);
  }
}
