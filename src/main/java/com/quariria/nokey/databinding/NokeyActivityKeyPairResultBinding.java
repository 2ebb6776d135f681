/*
 * Declares the typed binding for the key-pair result screen layout. It exposes the layout's image,
 * tip text, button and title views as final fields, and holds a page activity and a view model as
 * bindable variables. Callers get an instance from one of the inflate overloads, or from bind on a
 * view that already exists. Each of these resolves to the nokey_activity_key_pair_result layout,
 * and subclasses implement setPage and setModel to decide what a new variable value triggers.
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
import com.quariria.nokey.ui.keypair.KeyPairResultActivity;
import com.quariria.nokey.ui.keypair.viewmodel.KeyPairResultViewModel;
import com.quariria.nokey.ui.widget.TopTitleView;
import com.quariria.nokey.widget.QuaririaTextView;

public abstract class NokeyActivityKeyPairResultBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView aivKeyPairResult;

  @NonNull
  public final QuaririaTextView atvKeyPairResultBtn;

  @NonNull
  public final QuaririaTextView atvKeyPairResultTips;

  @NonNull
  public final TopTitleView ttvKeyPairResult;

  @Bindable
  protected KeyPairResultActivity mPage;

  @Bindable
  protected KeyPairResultViewModel mModel;

  /**
   * The four views arrive already resolved from the inflated hierarchy. The local field count
   * tells the base class how many observable fields the subclass tracks.
   */
  public NokeyActivityKeyPairResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView aivKeyPairResult, QuaririaTextView atvKeyPairResultBtn,
      QuaririaTextView atvKeyPairResultTips, TopTitleView ttvKeyPairResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aivKeyPairResult = aivKeyPairResult;
    this.atvKeyPairResultBtn = atvKeyPairResultBtn;
    this.atvKeyPairResultTips = atvKeyPairResultTips;
    this.ttvKeyPairResult = ttvKeyPairResult;
  }

  /**
   * Implementations store the activity in mPage and mark the binding dirty. getPage below only
   * returns that stored field.
   */
  public abstract void setPage(@Nullable KeyPairResultActivity page);

  @Nullable
  public KeyPairResultActivity getPage() {
    return mPage;
  }

  public abstract void setModel(@Nullable KeyPairResultViewModel model);

  @Nullable
  public KeyPairResultViewModel getModel() {
    return mModel;
  }

  /**
   * Forwards to the four-argument overload with the default binding component, keeping the
   * caller's parent and attach flag.
   */
  @NonNull
  public static NokeyActivityKeyPairResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root view
   * in a hierarchy itself.
   */
  @NonNull
  public static NokeyActivityKeyPairResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NokeyActivityKeyPairResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NokeyActivityKeyPairResultBinding>inflateInternal(inflater, R.layout.nokey_activity_key_pair_result, null, false, component);
  }

  @NonNull
  @Deprecated
  public static NokeyActivityKeyPairResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NokeyActivityKeyPairResultBinding>inflateInternal(inflater, R.layout.nokey_activity_key_pair_result, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from nokey_activity_key_pair_result, using the default
   * component. The cast in the overload below assumes the view came from that layout.
   */
  public static NokeyActivityKeyPairResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivityKeyPairResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (NokeyActivityKeyPairResultBinding)bind(component, view, R.layout.nokey_activity_key_pair_result);
  }
}
