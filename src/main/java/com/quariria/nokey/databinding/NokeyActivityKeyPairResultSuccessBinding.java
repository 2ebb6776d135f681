/*
 * Declares the typed binding for the key-pair success screen layout. It exposes an image, a
 * confirm text, three content title texts and a top title view as final fields, plus a page
 * activity and a view model as bindable variables. Instances come from the inflate overloads or
 * from bind on an existing view, all tied to nokey_activity_key_pair_result_success. The subclass
 * decides what setting each variable triggers.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;
import com.quariria.nokey.ui.keypair.KeyPairResultSuccessActivity;
import com.quariria.nokey.ui.keypair.viewmodel.KeyPairResultSuccessViewModel;
import com.quariria.nokey.ui.widget.TopTitleView;
import com.quariria.nokey.widget.QuaririaTextView;

public abstract class NokeyActivityKeyPairResultSuccessBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final QuaririaTextView tvConfirm;

  @NonNull
  public final QuaririaTextView tvContentTitle1;

  @NonNull
  public final QuaririaTextView tvContentTitle2;

  @NonNull
  public final QuaririaTextView tvContentTitle3;

  @NonNull
  public final TopTitleView tvKeyPairResult;

  @Bindable
  protected KeyPairResultSuccessActivity mPage;

  @Bindable
  protected KeyPairResultSuccessViewModel mModel;

  /**
   * The six views arrive already resolved from the inflated hierarchy. The local field count tells
   * the base class how many observable fields the subclass tracks.
   */
  public NokeyActivityKeyPairResultSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivImage, QuaririaTextView tvConfirm,
      QuaririaTextView tvContentTitle1, QuaririaTextView tvContentTitle2,
      QuaririaTextView tvContentTitle3, TopTitleView tvKeyPairResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.tvConfirm = tvConfirm;
    this.tvContentTitle1 = tvContentTitle1;
    this.tvContentTitle2 = tvContentTitle2;
    this.tvContentTitle3 = tvContentTitle3;
    this.tvKeyPairResult = tvKeyPairResult;
  }

  /**
   * The abstract setters leave it to the subclass whether a new value marks the binding dirty. The
   * getters below only return the protected fields.
   */
  public abstract void setPage(@Nullable KeyPairResultSuccessActivity page);

  @Nullable
  public KeyPairResultSuccessActivity getPage() {
    return mPage;
  }

  public abstract void setModel(@Nullable KeyPairResultSuccessViewModel model);

  @Nullable
  public KeyPairResultSuccessViewModel getModel() {
    return mModel;
  }

  /**
   * Forwards to the four-argument overload with the default binding component, keeping the
   * caller's parent and attach flag.
   */
  @NonNull
  public static NokeyActivityKeyPairResultSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent and without attaching, so the caller places the returned root view
   * itself.
   */
  @NonNull
  public static NokeyActivityKeyPairResultSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NokeyActivityKeyPairResultSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent is null and attach is false, so no layout parameters from a parent are applied to the
    // root.
    return ViewDataBinding.<NokeyActivityKeyPairResultSuccessBinding>inflateInternal(inflater, R.layout.nokey_activity_key_pair_result_success, null, false, component);
  }

  @NonNull
  @Deprecated
  public static NokeyActivityKeyPairResultSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NokeyActivityKeyPairResultSuccessBinding>inflateInternal(inflater, R.layout.nokey_activity_key_pair_result_success, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from the success layout. The cast in the overload below assumes
   * the view came from that layout.
   */
  public static NokeyActivityKeyPairResultSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivityKeyPairResultSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (NokeyActivityKeyPairResultSuccessBinding)bind(component, view, R.layout.nokey_activity_key_pair_result_success);
  }
}
