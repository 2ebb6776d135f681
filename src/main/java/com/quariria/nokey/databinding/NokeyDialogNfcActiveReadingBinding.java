/*
 * Declares the data-binding type for layout nokey_dialog_nfc_active_reading, exposing its
 * loading_text view as loadingText. The static inflate and bind methods all route to
 * ViewDataBinding's shared methods with this layout's id. The overloads without a component pass
 * DataBindingUtil's default one. The type is abstract, so instances come from the library creating
 * the concrete subclass, not from direct construction.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;
import com.quariria.nokey.widget.QuaririaTextView;

public abstract class NokeyDialogNfcActiveReadingBinding extends ViewDataBinding {
  @NonNull
  public final QuaririaTextView loadingText;

  /**
   * Called by the concrete subclass with the views it resolved; _localFieldCount is the number of
   * observable fields that subclass tracks.
   */
  public NokeyDialogNfcActiveReadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QuaririaTextView loadingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingText = loadingText;
  }

  @NonNull
  public static NokeyDialogNfcActiveReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and keeps the caller's root and attach choice
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NokeyDialogNfcActiveReadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static NokeyDialogNfcActiveReadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NokeyDialogNfcActiveReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with the given root and attach flag, then binds the
    // result; unlike the view-binding classes, attaching is left to the inflater here.
    return ViewDataBinding.inflateInternal(inflater, R.layout.nokey_dialog_nfc_active_reading, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NokeyDialogNfcActiveReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NokeyDialogNfcActiveReadingBinding>inflateInternal(inflater, R.layout.nokey_dialog_nfc_active_reading, null, false, component);
  }

  @Deprecated
  public static NokeyDialogNfcActiveReadingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds the view as layout nokey_dialog_nfc_active_reading and casts the generic result to
    // this type.
    return (NokeyDialogNfcActiveReadingBinding)bind(component, view, R.layout.nokey_dialog_nfc_active_reading);
  }
}
