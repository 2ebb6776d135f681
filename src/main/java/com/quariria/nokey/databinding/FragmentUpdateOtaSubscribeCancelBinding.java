/*
 * Abstract data-binding holder for the fragment_update_ota_subscribe_cancel layout: it exposes
 * three views that carry ids and holds two bindable variables, a page and a model. Every static
 * factory ends in ViewDataBinding.inflateInternal or bind with this layout's id, and those return
 * a concrete subclass instance. The subclass implements both setters and decides when the views
 * are refreshed from the variables. Callers get an instance from a factory first and only then set
 * page and model.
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
import com.quariria.nokey.ui.setting.fragment.UpdateOtaSubscribeCancelFragment;
import com.quariria.nokey.ui.setting.model.UpdateOtaSubscribeWillViewModel;
import com.quariria.nokey.widget.QuaririaTextView;

public abstract class FragmentUpdateOtaSubscribeCancelBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llActivityUpdateOtaSubscribeCancel;

  @NonNull
  public final QuaririaTextView tvActivityUpdateOtaSubscribeCancelTime;

  @NonNull
  public final QuaririaTextView tvActivityUpdateOtaSubscribeUpdateCancel;

  /**
   * Assigned only by the subclass's setPage; getPage returns this field directly, so it stays null
   * until setPage has run.
   */
  @Bindable
  protected UpdateOtaSubscribeCancelFragment mPage;

  @Bindable
  protected UpdateOtaSubscribeWillViewModel mModel;

  /**
   * Receives views the subclass has already located; _localFieldCount sizes the base class's table
   * of observed fields.
   */
  public FragmentUpdateOtaSubscribeCancelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llActivityUpdateOtaSubscribeCancel,
      QuaririaTextView tvActivityUpdateOtaSubscribeCancelTime,
      QuaririaTextView tvActivityUpdateOtaSubscribeUpdateCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llActivityUpdateOtaSubscribeCancel = llActivityUpdateOtaSubscribeCancel;
    this.tvActivityUpdateOtaSubscribeCancelTime = tvActivityUpdateOtaSubscribeCancelTime;
    this.tvActivityUpdateOtaSubscribeUpdateCancel = tvActivityUpdateOtaSubscribeUpdateCancel;
  }

  public abstract void setPage(@Nullable UpdateOtaSubscribeCancelFragment page);

  @Nullable
  public UpdateOtaSubscribeCancelFragment getPage() {
    return mPage;
  }

  public abstract void setModel(@Nullable UpdateOtaSubscribeWillViewModel model);

  @Nullable
  public UpdateOtaSubscribeWillViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentUpdateOtaSubscribeCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes along whatever default component DataBindingUtil currently holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUpdateOtaSubscribeCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the inflated root is not added to root, but root still supplies its
    // layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_update_ota_subscribe_cancel, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUpdateOtaSubscribeCancelBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUpdateOtaSubscribeCancelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the root view gets no container
    // layout parameters; the caller must add it to a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_update_ota_subscribe_cancel, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new tree.
   */
  public static FragmentUpdateOtaSubscribeCancelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUpdateOtaSubscribeCancelBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type; which binding is built depends on the layout id passed
    // here, not on the view's class.
    return (FragmentUpdateOtaSubscribeCancelBinding)bind(component, view, R.layout.fragment_update_ota_subscribe_cancel);
  }
}
