/*
 * Wraps the pop_window_repair_ble layout, whose only bound view is its LinearLayout root. No child
 * lookups are made, so bind cannot fail on a missing ID.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quariria.nokey.R;

public final class PopWindowRepairBleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind sets this to the same object as rootView, so both fields point at one view.
   */
  @NonNull
  public final LinearLayout bleRepairRoot;

  private PopWindowRepairBleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bleRepairRoot) {
    this.rootView = rootView;
    this.bleRepairRoot = bleRepairRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWindowRepairBleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowRepairBleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_window_repair_ble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowRepairBleBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException named after the argument instead of failing
    // later at the casts. A root that is not a LinearLayout still throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout bleRepairRoot = (LinearLayout) rootView;

    return new PopWindowRepairBleBinding((LinearLayout) rootView, bleRepairRoot);
  }
}
