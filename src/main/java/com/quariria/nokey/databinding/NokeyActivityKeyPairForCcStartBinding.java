/*
 * Declares the typed binding for the key-pair start layout. It holds the seven views reached from
 * code, and the model and page variables that a concrete subclass stores and binds. The inflate
 * and bind factories all resolve to inflateInternal or bind with that layout id, and fill in the
 * default binding component when none is given.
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
import com.quariria.nokey.ui.keypairforcc.KeyPairForCCActivity;
import com.quariria.nokey.ui.keypairforcc.viewmodel.KeyPairForCCViewModel;

public abstract class NokeyActivityKeyPairForCcStartBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final com.quariria.nokey.widget.QuaririaTextView atvKeyPairCcPinTips;
  @NonNull
  public final com.quariria.nokey.widget.QuaririaTextView atvKeyPairCcTips;
  @NonNull
  public final com.quariria.nokey.widget.QuaririaTextView atvKeyPairCcTips1;
  @NonNull
  public final com.quariria.nokey.widget.QuaririaTextView atvKeyPairCcTips2;
  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText etKeyPairCcPinCode;
  @NonNull
  public final com.quariria.nokey.ui.widget.TopTitleView ttvKeyPairCcGuide;
  @NonNull
  public final com.quariria.nokey.widget.QuaririaTextView tvKeyPairCcStart;
  /**
   * The subclass setter writes this and notifies BR.model. The getter below just returns it and
   * may be null.
   */
  @Bindable
  protected KeyPairForCCViewModel mModel;
  @Bindable
  protected KeyPairForCCActivity mPage;
  /**
   * Each view is passed in already cast by the subclass, and _localFieldCount is the number of
   * observable slots it needs.
   */
  public NokeyActivityKeyPairForCcStartBinding(Object _bindingComponent, View _root,
      int _localFieldCount, com.quariria.nokey.widget.QuaririaTextView atvKeyPairCcPinTips,
      com.quariria.nokey.widget.QuaririaTextView atvKeyPairCcTips,
      com.quariria.nokey.widget.QuaririaTextView atvKeyPairCcTips1,
      com.quariria.nokey.widget.QuaririaTextView atvKeyPairCcTips2,
      androidx.appcompat.widget.AppCompatEditText etKeyPairCcPinCode,
      com.quariria.nokey.ui.widget.TopTitleView ttvKeyPairCcGuide,
      com.quariria.nokey.widget.QuaririaTextView tvKeyPairCcStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.atvKeyPairCcPinTips = atvKeyPairCcPinTips;
    this.atvKeyPairCcTips = atvKeyPairCcTips;
    this.atvKeyPairCcTips1 = atvKeyPairCcTips1;
    this.atvKeyPairCcTips2 = atvKeyPairCcTips2;
    this.etKeyPairCcPinCode = etKeyPairCcPinCode;
    this.ttvKeyPairCcGuide = ttvKeyPairCcGuide;
    this.tvKeyPairCcStart = tvKeyPairCcStart;
  }
  /**
   * The concrete setter also marks the model bit dirty and requests a rebind. Assigning the field
   * directly would not refresh the views.
   */
  public abstract void setModel(@Nullable KeyPairForCCViewModel Model);
  @Nullable
  public KeyPairForCCViewModel getModel() {
    return mModel;
  }
  public abstract void setPage(@Nullable KeyPairForCCActivity Page);
  @Nullable
  public KeyPairForCCActivity getPage() {
    return mPage;
  }
  @NonNull
  public static NokeyActivityKeyPairForCcStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload and the next one only add the default component before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static NokeyActivityKeyPairForCcStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static NokeyActivityKeyPairForCcStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent without attaching, so the returned root has no layout params from a
    // parent.
    return ViewDataBinding.<NokeyActivityKeyPairForCcStartBinding>inflateInternal(inflater, R.layout.nokey_activity_key_pair_for_cc_start, null, false, component);
  }
  @NonNull
  @Deprecated
  public static NokeyActivityKeyPairForCcStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root as part of this call.
    return ViewDataBinding.<NokeyActivityKeyPairForCcStartBinding>inflateInternal(inflater, R.layout.nokey_activity_key_pair_for_cc_start, root, attachToRoot, component);
  }
  public static NokeyActivityKeyPairForCcStartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static NokeyActivityKeyPairForCcStartBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout. bind checks the layout id when it
    // creates the binding.
    return (NokeyActivityKeyPairForCcStartBinding)bind(component, view, R.layout.nokey_activity_key_pair_for_cc_start);
  }
}
