/*
 * Abstract binding for the lite OTA upgrade layout. It holds final references to the layout's
 * views, two nested include bindings for the fail and success panels, and bindable
 * LiteUpdateOtaSubscribeWillViewModel and LiteOTAUpgradeFragment variables whose setters a
 * subclass implements. A subclass maps the views first and then passes them to the constructor.
 * The static inflate and bind methods create that subclass from
 * R.layout.fragment_lite_ota_upgrade, and the overloads without a component delegate to the
 * deprecated ones with DataBindingUtil.getDefaultComponent().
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

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.quariria.nokey.R;
import com.quariria.nokey.ui.bind.viewmodel.LiteUpdateOtaSubscribeWillViewModel;
import com.quariria.nokey.ui.lite.LiteOTAUpgradeFragment;
import com.quariria.nokey.widget.QuaririaTextView;

public abstract class FragmentLiteOtaUpgradeBinding extends ViewDataBinding {
  /**
   * This is a binding, not a view: its views are reached through its own fields, and its root view
   * through getRoot().
   */
  @NonNull
  public final LayoutOtaUpgradeFailBinding llOtaFail;

  /**
   * Like llOtaFail, this is a nested binding whose root view comes from getRoot().
   */
  @NonNull
  public final LayoutOtaUpgradeSuccessBinding llOtaSuccess;

  @NonNull
  public final LinearLayout llUpdateIng;

  @NonNull
  public final LinearLayout llWillUpdate;

  @NonNull
  public final LinearLayout otaTitleList;

  @NonNull
  public final CircularProgressIndicator progressBarOtaDetail;

  @NonNull
  public final QuaririaTextView tvActivityUpdateOtaSubscribeUpdateNow;

  @NonNull
  public final QuaririaTextView tvDialogMustUpdateAfter;

  @NonNull
  public final QuaririaTextView tvUpdateIngBottomHint;

  /**
   * Protected and set only by the subclass setModel, so getModel returns null before that call.
   */
  @Bindable
  protected LiteUpdateOtaSubscribeWillViewModel mModel;

  /**
   * Set only through the subclass setPage, so getPage returns null until then.
   */
  @Bindable
  protected LiteOTAUpgradeFragment mPage;

  /**
   * Subclasses pass views in exactly this parameter order. Swapping two arguments of the same
   * type, such as the LinearLayouts or QuaririaTextViews, compiles but binds the wrong views.
   */
  public FragmentLiteOtaUpgradeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutOtaUpgradeFailBinding llOtaFail,
      LayoutOtaUpgradeSuccessBinding llOtaSuccess, LinearLayout llUpdateIng,
      LinearLayout llWillUpdate, LinearLayout otaTitleList,
      CircularProgressIndicator progressBarOtaDetail,
      QuaririaTextView tvActivityUpdateOtaSubscribeUpdateNow,
      QuaririaTextView tvDialogMustUpdateAfter, QuaririaTextView tvUpdateIngBottomHint) {
    // The superclass sizes its observable-field tracking from _localFieldCount before the view
    // fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.llOtaFail = llOtaFail;
    this.llOtaSuccess = llOtaSuccess;
    this.llUpdateIng = llUpdateIng;
    this.llWillUpdate = llWillUpdate;
    this.otaTitleList = otaTitleList;
    this.progressBarOtaDetail = progressBarOtaDetail;
    this.tvActivityUpdateOtaSubscribeUpdateNow = tvActivityUpdateOtaSubscribeUpdateNow;
    this.tvDialogMustUpdateAfter = tvDialogMustUpdateAfter;
    this.tvUpdateIngBottomHint = tvUpdateIngBottomHint;
  }

  /**
   * The implementing subclass decides whether storing the model also schedules a rebind.
   */
  public abstract void setModel(@Nullable LiteUpdateOtaSubscribeWillViewModel model);

  @Nullable
  public LiteUpdateOtaSubscribeWillViewModel getModel() {
    return mModel;
  }

  /**
   * As with setModel, the subclass defines what happens beyond storing the page.
   */
  public abstract void setPage(@Nullable LiteOTAUpgradeFragment page);

  @Nullable
  public LiteOTAUpgradeFragment getPage() {
    return mPage;
  }

  @NonNull
  public static FragmentLiteOtaUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the root to a container
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLiteOtaUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Routes to the four-argument overload with the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiteOtaUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding that the data binding library
    // creates for this layout id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_lite_ota_upgrade, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static FragmentLiteOtaUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument overload with a null parent and attachToParent false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_lite_ota_upgrade, null, false, component);
  }

  public static FragmentLiteOtaUpgradeBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLiteOtaUpgradeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed to bind selects this layout's binding class, and the cast narrows the
    // general ViewDataBinding result.
    return (FragmentLiteOtaUpgradeBinding)bind(component, view, R.layout.fragment_lite_ota_upgrade);
  }
}
