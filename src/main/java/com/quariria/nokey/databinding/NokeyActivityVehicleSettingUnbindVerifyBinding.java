/*
 * Holds the views of the unbind verification screen together with two bindable variables: the
 * hosting VehicleSettingUnbindActivity as page, and a VehicleSettingUnbindViewModel as model. The
 * static inflate and bind factories all resolve
 * R.layout.nokey_activity_vehicle_setting_unbind_verify. Overloads without a component delegate
 * using DataBindingUtil's default component. The concrete subclass receives the fourteen views
 * through the constructor and implements setPage and setModel. The getters only return whatever
 * those setters stored.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;
import com.quariria.nokey.ui.setting.VehicleSettingUnbindActivity;
import com.quariria.nokey.ui.setting.model.VehicleSettingUnbindViewModel;
import com.quariria.nokey.ui.widget.TopTitleView;
import com.quariria.nokey.widget.QuaririaTextView;

public abstract class NokeyActivityVehicleSettingUnbindVerifyBinding extends ViewDataBinding {
  /**
   * These fields cover the verification input controls, including the captcha button, code and
   * password edit texts, the clear icon and the confirm text.
   */
  @NonNull
  public final QuaririaTextView captchaButton;

  /**
   * emailLayout and mobileLayout are separate containers, so a caller can show one contact path
   * and hide the other.
   */
  @NonNull
  public final ConstraintLayout emailLayout;

  @NonNull
  public final AppCompatEditText etVerifyCode;

  /**
   * A ConstraintLayout Barrier draws nothing; it only positions against the views it references,
   * so it is exposed here mainly for completeness.
   */
  @NonNull
  public final Barrier inputBarrier;

  @NonNull
  public final QuaririaTextView label2;

  @NonNull
  public final ConstraintLayout mobileLayout;

  @NonNull
  public final AppCompatEditText passwordEditText;

  @NonNull
  public final AppCompatImageView tvCleanCaptcha;

  @NonNull
  public final QuaririaTextView tvUnbindVerifyConfirm;

  @NonNull
  public final QuaririaTextView unbindCaptchaSubTips;

  @NonNull
  public final QuaririaTextView unbindCaptchaTips;

  @NonNull
  public final QuaririaTextView unbindMobile;

  @NonNull
  public final QuaririaTextView unbindTextView;

  @NonNull
  public final TopTitleView unbindTitle;

  /**
   * Stays null until setPage is called, so layout expressions that reach through page must
   * tolerate null before then.
   */
  @Bindable
  protected VehicleSettingUnbindActivity mPage;

  /**
   * Like mPage, this stays null until setModel runs; getModel returns the stored reference and
   * does not create one.
   */
  @Bindable
  protected VehicleSettingUnbindViewModel mModel;

  /**
   * Each view parameter is stored unchanged, so any nulls in them come from the subclass that
   * located the views.
   */
  public NokeyActivityVehicleSettingUnbindVerifyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QuaririaTextView captchaButton, ConstraintLayout emailLayout,
      AppCompatEditText etVerifyCode, Barrier inputBarrier, QuaririaTextView label2,
      ConstraintLayout mobileLayout, AppCompatEditText passwordEditText,
      AppCompatImageView tvCleanCaptcha, QuaririaTextView tvUnbindVerifyConfirm,
      QuaririaTextView unbindCaptchaSubTips, QuaririaTextView unbindCaptchaTips,
      QuaririaTextView unbindMobile, QuaririaTextView unbindTextView, TopTitleView unbindTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.captchaButton = captchaButton;
    this.emailLayout = emailLayout;
    this.etVerifyCode = etVerifyCode;
    this.inputBarrier = inputBarrier;
    this.label2 = label2;
    this.mobileLayout = mobileLayout;
    this.passwordEditText = passwordEditText;
    this.tvCleanCaptcha = tvCleanCaptcha;
    this.tvUnbindVerifyConfirm = tvUnbindVerifyConfirm;
    this.unbindCaptchaSubTips = unbindCaptchaSubTips;
    this.unbindCaptchaTips = unbindCaptchaTips;
    this.unbindMobile = unbindMobile;
    this.unbindTextView = unbindTextView;
    this.unbindTitle = unbindTitle;
  }

  @NonNull
  public static NokeyActivityVehicleSettingUnbindVerifyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflating without a parent gives a detached root view whose variables are still unset.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NokeyActivityVehicleSettingUnbindVerifyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false means the root's layout_* attributes are not applied
    // during inflation.
    return ViewDataBinding.<NokeyActivityVehicleSettingUnbindVerifyBinding>inflateInternal(inflater, R.layout.nokey_activity_vehicle_setting_unbind_verify, null, false, component);
  }

  @NonNull
  public static NokeyActivityVehicleSettingUnbindVerifyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Lets a fragment or adapter supply its container while using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NokeyActivityVehicleSettingUnbindVerifyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is true, the new layout is added to root before the binding is returned.
    return ViewDataBinding.<NokeyActivityVehicleSettingUnbindVerifyBinding>inflateInternal(inflater, R.layout.nokey_activity_vehicle_setting_unbind_verify, root, attachToRoot, component);
  }

  public static NokeyActivityVehicleSettingUnbindVerifyBinding bind(@NonNull View view) {
    // Used for views already inflated from this layout, for example by setContentView.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivityVehicleSettingUnbindVerifyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from the unbind-verify layout, whose id is
    // passed to ViewDataBinding.bind.
    return (NokeyActivityVehicleSettingUnbindVerifyBinding)bind(component, view, R.layout.nokey_activity_vehicle_setting_unbind_verify);
  }

  @Nullable
  public VehicleSettingUnbindActivity getPage() {
    // Returns null until setPage has been called.
    return mPage;
  }

  /**
   * The concrete subclass implements this, and getPage reads only what it leaves in mPage, so the
   * two must stay consistent.
   */
  public abstract void setPage(@Nullable VehicleSettingUnbindActivity page);

  @Nullable
  public VehicleSettingUnbindViewModel getModel() {
    // Returns null until setModel has been called.
    return mModel;
  }

  /**
   * The concrete subclass implements this, and getModel reads only mModel, so the implementation
   * is expected to store the value there.
   */
  public abstract void setModel(@Nullable VehicleSettingUnbindViewModel model);
}
