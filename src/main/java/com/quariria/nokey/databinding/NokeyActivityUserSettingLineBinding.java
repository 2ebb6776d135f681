/*
 * View binding for a layout whose root is a FrameLayout with no child views exposed; it only wraps
 * and returns that root.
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

public final class NokeyActivityUserSettingLineBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private NokeyActivityUserSettingLineBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NokeyActivityUserSettingLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NokeyActivityUserSettingLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and then added by hand below. That step needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.nokey_activity_user_setting_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NokeyActivityUserSettingLineBinding bind(@NonNull View rootView) {
    // Explicit check, because the annotation alone does not stop a null argument at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a FrameLayout.
    return new NokeyActivityUserSettingLineBinding((FrameLayout) rootView);
  }
}
