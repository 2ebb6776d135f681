/*
 * Exposes three views of the OTA record layout as final fields and holds the bindable model and
 * page, whose setters a subclass must supply. The inflate overloads create that layout through
 * inflateInternal, and the bind overloads attach to a view already inflated from it. The overloads
 * without a component pass the default component and delegate.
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
import androidx.recyclerview.widget.RecyclerView;

import com.quariria.nokey.R;
import com.quariria.nokey.ui.setting.UpdateOtaRecordActivity;
import com.quariria.nokey.ui.setting.model.UpdateOtaRecordViewModel;
import com.quariria.nokey.ui.widget.TopTitleView;

public abstract class NokeyActivityUpdateOtaRecordBinding extends ViewDataBinding {
  /**
   * Each view field is set once, in the constructor, from the view that the subclass casts from
   * its slot array.
   */
  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rcview;

  @NonNull
  public final TopTitleView topTitleView;

  /**
   * Only the subclass setter assigns this field, and getModel returns it unchanged.
   */
  @Bindable
  protected UpdateOtaRecordViewModel mModel;

  /**
   * mPage stays null until a subclass's setPage assigns it.
   */
  @Bindable
  protected UpdateOtaRecordActivity mPage;

  /**
   * _localFieldCount tells the superclass how many observed fields to reserve for this layout.
   */
  public NokeyActivityUpdateOtaRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llEmpty, RecyclerView rcview, TopTitleView topTitleView) {
    // The superclass must be constructed before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.llEmpty = llEmpty;
    this.rcview = rcview;
    this.topTitleView = topTitleView;
  }

  /**
   * An implementation is expected to store the model and schedule a rebind. Calling getModel does
   * neither.
   */
  public abstract void setModel(@Nullable UpdateOtaRecordViewModel model);

  @Nullable
  public UpdateOtaRecordViewModel getModel() {
    return mModel;
  }

  public abstract void setPage(@Nullable UpdateOtaRecordActivity page);

  @Nullable
  public UpdateOtaRecordActivity getPage() {
    return mPage;
  }

  @NonNull
  public static NokeyActivityUpdateOtaRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with the default component, so the result matches the two-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NokeyActivityUpdateOtaRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false for attach creates the root without adding it to any container.
    return ViewDataBinding.<NokeyActivityUpdateOtaRecordBinding>inflateInternal(inflater, R.layout.nokey_activity_update_ota_record, null, false, component);
  }

  @NonNull
  public static NokeyActivityUpdateOtaRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Under LayoutInflater rules, root supplies layout parameters, and the view is added to root
    // only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NokeyActivityUpdateOtaRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NokeyActivityUpdateOtaRecordBinding>inflateInternal(inflater, R.layout.nokey_activity_update_ota_record, root, attachToRoot, component);
  }

  public static NokeyActivityUpdateOtaRecordBinding bind(@NonNull View view) {
    // The view passed in must come from this layout. The two-argument form is given the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivityUpdateOtaRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the superclass which layout the view belongs to, and the cast only fixes
    // the return type.
    return (NokeyActivityUpdateOtaRecordBinding)bind(component, view, R.layout.nokey_activity_update_ota_record);
  }
}
