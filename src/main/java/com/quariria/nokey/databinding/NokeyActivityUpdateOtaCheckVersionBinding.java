/*
 * Exposes the views of the OTA version-check layout as final fields and holds the two bindable
 * variables, model and page, whose setters a subclass must supply. The inflate overloads create
 * that layout through inflateInternal, and the bind overloads attach to a view already inflated
 * from it. The shorter overload of each pair fills in the default component and delegates.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;
import com.quariria.nokey.ui.setting.UpdateOtaCheckVersionActivity;
import com.quariria.nokey.ui.setting.model.UpdateOtaCheckVersionViewModel;
import com.quariria.nokey.ui.widget.TopTitleView;
import com.quariria.nokey.widget.QuaririaTextView;

public abstract class NokeyActivityUpdateOtaCheckVersionBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once, in the constructor, from the view that the subclass casts
   * out of its slot array.
   */
  @NonNull
  public final ConstraintLayout clLatestFirmwareContent;

  @NonNull
  public final FrameLayout flCurrentVersion;

  @NonNull
  public final TopTitleView topTitleView;

  @NonNull
  public final QuaririaTextView tvBestNewHint;

  @NonNull
  public final QuaririaTextView tvCurrentVersion;

  @NonNull
  public final QuaririaTextView tvCurrentVersionTitle;

  @NonNull
  public final QuaririaTextView tvNewVersion;

  @NonNull
  public final QuaririaTextView tvNewVersionTitle;

  @NonNull
  public final QuaririaTextView tvUpdate;

  @NonNull
  public final QuaririaTextView tvUpdateList;

  /**
   * Only the subclass setter assigns this field, and the subclass's bindings read it during a
   * rebind.
   */
  @Bindable
  protected UpdateOtaCheckVersionViewModel mModel;

  /**
   * The page supplies the methods that the subclass wires to click listeners.
   */
  @Bindable
  protected UpdateOtaCheckVersionActivity mPage;

  /**
   * _localFieldCount tells the superclass how many observed fields to reserve. The subclass in
   * this document passes 3, one for each LiveData it watches.
   */
  public NokeyActivityUpdateOtaCheckVersionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clLatestFirmwareContent, FrameLayout flCurrentVersion,
      TopTitleView topTitleView, QuaririaTextView tvBestNewHint, QuaririaTextView tvCurrentVersion,
      QuaririaTextView tvCurrentVersionTitle, QuaririaTextView tvNewVersion,
      QuaririaTextView tvNewVersionTitle, QuaririaTextView tvUpdate, QuaririaTextView tvUpdateList) {
    // The superclass must be constructed before any field is assigned, and every view is stored as
    // given.
    super(_bindingComponent, _root, _localFieldCount);
    this.clLatestFirmwareContent = clLatestFirmwareContent;
    this.flCurrentVersion = flCurrentVersion;
    this.topTitleView = topTitleView;
    this.tvBestNewHint = tvBestNewHint;
    this.tvCurrentVersion = tvCurrentVersion;
    this.tvCurrentVersionTitle = tvCurrentVersionTitle;
    this.tvNewVersion = tvNewVersion;
    this.tvNewVersionTitle = tvNewVersionTitle;
    this.tvUpdate = tvUpdate;
    this.tvUpdateList = tvUpdateList;
  }

  /**
   * An implementation stores the model, marks it dirty and requests a rebind. getModel only
   * returns the stored field and triggers no binding.
   */
  public abstract void setModel(@Nullable UpdateOtaCheckVersionViewModel model);

  @Nullable
  public UpdateOtaCheckVersionViewModel getModel() {
    return mModel;
  }

  /**
   * As with setModel, the subclass assigns mPage. Until it does, getPage returns null.
   */
  public abstract void setPage(@Nullable UpdateOtaCheckVersionActivity page);

  @Nullable
  public UpdateOtaCheckVersionActivity getPage() {
    return mPage;
  }

  @NonNull
  public static NokeyActivityUpdateOtaCheckVersionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This uses the default component, so the result matches the two-argument form called with
    // that component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NokeyActivityUpdateOtaCheckVersionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false for attach creates the root without adding it to any container.
    return ViewDataBinding.<NokeyActivityUpdateOtaCheckVersionBinding>inflateInternal(inflater, R.layout.nokey_activity_update_ota_check_version, null, false, component);
  }

  @NonNull
  public static NokeyActivityUpdateOtaCheckVersionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Under LayoutInflater rules, root supplies layout parameters, and the view is added to root
    // only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NokeyActivityUpdateOtaCheckVersionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<NokeyActivityUpdateOtaCheckVersionBinding>inflateInternal(inflater, R.layout.nokey_activity_update_ota_check_version, root, attachToRoot, component);
  }

  public static NokeyActivityUpdateOtaCheckVersionBinding bind(@NonNull View view) {
    // The view passed in must come from this layout. The two-argument form is given the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivityUpdateOtaCheckVersionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the superclass which layout the view belongs to. The cast only fixes the
    // return type.
    return (NokeyActivityUpdateOtaCheckVersionBinding)bind(component, view, R.layout.nokey_activity_update_ota_check_version);
  }
}
