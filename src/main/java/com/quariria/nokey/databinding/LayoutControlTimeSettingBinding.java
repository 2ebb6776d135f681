/*
 * Gives typed access to the root LinearLayout and the two text views, tvLabel and tvTime, of
 * layout_control_time_setting through view binding. Both inflate overloads inflate the layout,
 * attach it if asked, and pass the root to bind. bind looks up each view by id and returns the
 * holder only when both are present.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quariria.nokey.R;

/**
 * View binding for layout layout_control_time_setting.
 */
public final class LayoutControlTimeSettingBinding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayout, so that view must be the layout's root.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final com.quariria.nokey.widget.QuaririaTextView tvLabel;

  @NonNull
  public final com.quariria.nokey.widget.QuaririaTextView tvTime;

  private LayoutControlTimeSettingBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull com.quariria.nokey.widget.QuaririaTextView tvLabel,
      @NonNull com.quariria.nokey.widget.QuaririaTextView tvTime) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutControlTimeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutControlTimeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching still gives the root layout params of the
    // parent's type.
    View root = inflater.inflate(R.layout.layout_control_time_setting, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutControlTimeSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A null lookup breaks out of this block, and id keeps the id that failed.
    missingId: {
      id = R.id.tvLabel;
      com.quariria.nokey.widget.QuaririaTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvTime;
      com.quariria.nokey.widget.QuaririaTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when both lookups have succeeded.
      return new LayoutControlTimeSettingBinding((android.widget.LinearLayout) rootView, tvLabel, tvTime);
    }
    // Example: a missing tvTime leaves id equal to R.id.tvTime, and getResourceName gives its
    // package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
