/*
 * Base binding for the item_user_message_center layout. It holds the tvContent and tvTime text
 * views plus three bindable variables: the MessageCenterBean, a MessageCenterListener and the
 * UserMessageCenterViewModel. Each variable has a getter here and an abstract setter for the
 * subclass. The static inflate and bind overloads all resolve to inflateInternal or bind with the
 * layout id, and they use DataBindingUtil's default component when none is passed.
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
import com.quariria.nokey.network.entity.MessageCenterBean;
import com.quariria.nokey.ui.user.model.UserMessageCenterViewModel;
import com.quariria.nokey.widget.QuaririaTextView;

public abstract class ItemUserMessageCenterBinding extends ViewDataBinding {
  @NonNull
  public final QuaririaTextView tvContent;

  @NonNull
  public final QuaririaTextView tvTime;

  /**
   * The bean shown in the row; it is null until setItemBean stores one.
   */
  @Bindable
  protected MessageCenterBean mItemBean;

  /**
   * The listener held for the row; its getter returns whatever the subclass setter stored, or
   * null.
   */
  @Bindable
  protected UserMessageCenterViewModel.MessageCenterListener mListener;

  /**
   * The view model held alongside the bean and listener; it is null until setModel is called.
   */
  @Bindable
  protected UserMessageCenterViewModel mModel;

  /**
   * The subclass must pass the text views in this order: content first, then time.
   */
  public ItemUserMessageCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QuaririaTextView tvContent, QuaririaTextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvTime = tvTime;
  }

  /**
   * The three setters are independent. Each one stores its own field and leaves the other two
   * unchanged.
   */
  public abstract void setItemBean(@Nullable MessageCenterBean itemBean);

  @Nullable
  public MessageCenterBean getItemBean() {
    return mItemBean;
  }

  public abstract void setListener(@Nullable UserMessageCenterViewModel.MessageCenterListener listener);

  @Nullable
  public UserMessageCenterViewModel.MessageCenterListener getListener() {
    return mListener;
  }

  public abstract void setModel(@Nullable UserMessageCenterViewModel model);

  @Nullable
  public UserMessageCenterViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemUserMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the row is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemUserMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<ItemUserMessageCenterBinding>inflateInternal(inflater, R.layout.item_user_message_center, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemUserMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUserMessageCenterBinding>inflateInternal(inflater, R.layout.item_user_message_center, root, attachToRoot, component);
  }

  public static ItemUserMessageCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUserMessageCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view whose layout maps to this binding type.
    return (ItemUserMessageCenterBinding)bind(component, view, R.layout.item_user_message_center);
  }
}
