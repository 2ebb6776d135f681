/*
 * Data-binding base for the nokey_activity_kydz_ti_developing layout, holding final references to
 * thirteen views. Compared with the Kydz developing binding, configRead is the one extra field. It
 * declares no bindable variables, so it only exposes views. The static inflate and bind overloads
 * without a component pass DataBindingUtil's default component to deprecated overloads. Those
 * overloads hand this layout's id to ViewDataBinding.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;
import com.quariria.nokey.ui.widget.TopTitleView;
import com.quariria.nokey.widget.QuaririaTextView;

public abstract class NokeyActivityKydzTiDevelopingBinding extends ViewDataBinding {
  @NonNull
  public final Button configRead;

  @NonNull
  public final Button immoClose;

  @NonNull
  public final Button immoOpen;

  @NonNull
  public final Button immoRead;

  @NonNull
  public final QuaririaTextView immoState;

  @NonNull
  public final TextView kydzBasicInfoTv;

  @NonNull
  public final TextView kydzConfigInfoTv;

  @NonNull
  public final Button pkeClose;

  @NonNull
  public final Button pkeOpen;

  @NonNull
  public final Button pkeRead;

  @NonNull
  public final QuaririaTextView pkeState;

  @NonNull
  public final LinearLayout switchLayout;

  @NonNull
  public final TopTitleView topTitleView;

  /**
   * Views arrive in field order, which is alphabetical and differs from their slot numbers, so a
   * subclass must pass them by position in exactly this order.
   */
  public NokeyActivityKydzTiDevelopingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button configRead, Button immoClose, Button immoOpen, Button immoRead,
      QuaririaTextView immoState, TextView kydzBasicInfoTv, TextView kydzConfigInfoTv,
      Button pkeClose, Button pkeOpen, Button pkeRead, QuaririaTextView pkeState,
      LinearLayout switchLayout, TopTitleView topTitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.configRead = configRead;
    this.immoClose = immoClose;
    this.immoOpen = immoOpen;
    this.immoRead = immoRead;
    this.immoState = immoState;
    this.kydzBasicInfoTv = kydzBasicInfoTv;
    this.kydzConfigInfoTv = kydzConfigInfoTv;
    this.pkeClose = pkeClose;
    this.pkeOpen = pkeOpen;
    this.pkeRead = pkeRead;
    this.pkeState = pkeState;
    this.switchLayout = switchLayout;
    this.topTitleView = topTitleView;
  }

  @NonNull
  public static NokeyActivityKydzTiDevelopingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NokeyActivityKydzTiDevelopingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NokeyActivityKydzTiDevelopingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass through unchanged; with attachToRoot true the inflated tree is
    // added to root.
    return ViewDataBinding.<NokeyActivityKydzTiDevelopingBinding>inflateInternal(inflater, R.layout.nokey_activity_kydz_ti_developing, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NokeyActivityKydzTiDevelopingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned binding's root view.
    return ViewDataBinding.<NokeyActivityKydzTiDevelopingBinding>inflateInternal(inflater, R.layout.nokey_activity_kydz_ti_developing, null, false, component);
  }

  public static NokeyActivityKydzTiDevelopingBinding bind(@NonNull View view) {
    // Uses the default component so callers need not supply one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivityKydzTiDevelopingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects this layout's binding; the cast relies on view having been inflated
    // from it.
    return (NokeyActivityKydzTiDevelopingBinding)bind(component, view, R.layout.nokey_activity_kydz_ti_developing);
  }
}
