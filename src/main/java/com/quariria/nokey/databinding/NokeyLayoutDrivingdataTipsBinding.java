/*
 * Wraps the driving data tips layout, whose binding holds only its FrameLayout root and no child
 * fields. inflate builds the layout and passes it to bind, which needs no ID lookups.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quariria.nokey.R;

public final class NokeyLayoutDrivingdataTipsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private NokeyLayoutDrivingdataTipsBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NokeyLayoutDrivingdataTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NokeyLayoutDrivingdataTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true a non-null parent is required, since the root is added to it
    // after inflation.
    View root = inflater.inflate(R.layout.nokey_layout_drivingdata_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NokeyLayoutDrivingdataTipsBinding bind(@NonNull View rootView) {
    // The @NonNull annotation alone does not reject null at runtime, so the check is explicit. The
    // cast below then requires the root to be a FrameLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new NokeyLayoutDrivingdataTipsBinding((FrameLayout) rootView);
  }
}
