/*
 * Declares the typed view fields and the bindable model and page for the
 * nokey_activity_user_setting layout, plus the static entry points that inflate or bind it.
 * Concrete behaviour lives in a generated subclass, which the data binding runtime creates from
 * the layout id inside inflateInternal and bind. The view fields are final, filled once in the
 * constructor, and never change.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;
import com.quariria.nokey.ui.user.UserSettingActivity;
import com.quariria.nokey.ui.user.model.UserSettingViewModel;
import com.quariria.nokey.ui.widget.TopTitleView;
import com.quariria.nokey.widget.QuaririaTextView;
import com.quariria.nokey.widget.SwitchButton;

public abstract class NokeyActivityUserSettingBinding extends ViewDataBinding {
  @NonNull
  public final QuaririaTextView appUpdate;

  @NonNull
  public final View appVersionTag;

  @NonNull
  public final QuaririaTextView appVersionTitle;

  @NonNull
  public final RelativeLayout changeLanguage;

  @NonNull
  public final QuaririaTextView changePasswordTv;

  @NonNull
  public final QuaririaTextView clearCache;

  @NonNull
  public final QuaririaTextView loginOutButton;

  @NonNull
  public final QuaririaTextView loginOutUnregist;

  @NonNull
  public final LinearLayout privacyLayout;

  @NonNull
  public final RelativeLayout rlSound;

  @NonNull
  public final View rlSoundSwitch;

  @NonNull
  public final SwitchButton sbSoundSwitch;

  @NonNull
  public final QuaririaTextView sdkInfoCollect;

  @NonNull
  public final TopTitleView topTitleView;

  @NonNull
  public final QuaririaTextView tvLocationTitle;

  @NonNull
  public final QuaririaTextView userInfoCollect;

  /**
   * Held here so getModel works, but only subclass setters assign it. It is marked bindable so
   * property-change notifications can name it.
   */
  @Bindable
  protected UserSettingViewModel mModel;

  @Bindable
  protected UserSettingActivity mPage;

  /**
   * The subclass passes the views in already cast. _localFieldCount sizes the base class's table
   * of observed fields.
   */
  public NokeyActivityUserSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QuaririaTextView appUpdate, View appVersionTag, QuaririaTextView appVersionTitle,
      RelativeLayout changeLanguage, QuaririaTextView changePasswordTv, QuaririaTextView clearCache,
      QuaririaTextView loginOutButton, QuaririaTextView loginOutUnregist,
      LinearLayout privacyLayout, RelativeLayout rlSound, View rlSoundSwitch,
      SwitchButton sbSoundSwitch, QuaririaTextView sdkInfoCollect, TopTitleView topTitleView,
      QuaririaTextView tvLocationTitle, QuaririaTextView userInfoCollect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appUpdate = appUpdate;
    this.appVersionTag = appVersionTag;
    this.appVersionTitle = appVersionTitle;
    this.changeLanguage = changeLanguage;
    this.changePasswordTv = changePasswordTv;
    this.clearCache = clearCache;
    this.loginOutButton = loginOutButton;
    this.loginOutUnregist = loginOutUnregist;
    this.privacyLayout = privacyLayout;
    this.rlSound = rlSound;
    this.rlSoundSwitch = rlSoundSwitch;
    this.sbSoundSwitch = sbSoundSwitch;
    this.sdkInfoCollect = sdkInfoCollect;
    this.topTitleView = topTitleView;
    this.tvLocationTitle = tvLocationTitle;
    this.userInfoCollect = userInfoCollect;
  }

  /**
   * Each subclass decides whether setting the model marks anything dirty or triggers a rebind.
   */
  public abstract void setModel(@Nullable UserSettingViewModel model);

  @Nullable
  public UserSettingViewModel getModel() {
    return mModel;
  }

  public abstract void setPage(@Nullable UserSettingActivity page);

  @Nullable
  public UserSettingActivity getPage() {
    return mPage;
  }

  @NonNull
  public static NokeyActivityUserSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component from DataBindingUtil, which is null unless one has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NokeyActivityUserSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the runtime created for it.
    // attachToRoot only takes effect when root is non-null.
    return ViewDataBinding.<NokeyActivityUserSettingBinding>inflateInternal(inflater, R.layout.nokey_activity_user_setting, root, attachToRoot, component);
  }

  @NonNull
  public static NokeyActivityUserSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NokeyActivityUserSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, layout params from the root XML element are not applied
    // against any parent.
    return ViewDataBinding.<NokeyActivityUserSettingBinding>inflateInternal(inflater, R.layout.nokey_activity_user_setting, null, false, component);
  }

  public static NokeyActivityUserSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivityUserSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from nokey_activity_user_setting for this cast to hold.
    return (NokeyActivityUserSettingBinding)bind(component, view, R.layout.nokey_activity_user_setting);
  }
}
