/*
 * Binds the layout_pro_v3_warn_state layout: a LinearLayout root with a warning icon and a warning
 * text. The inflate overloads feed the new tree to bind, which requires both children. It returns
 * a binding with non-null fields, or throws naming the missing child.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quariria.nokey.R;
import com.quariria.nokey.widget.QuaririaTextView;

public final class LayoutProV3WarnStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivWarningStateIcon;

  @NonNull
  public final QuaririaTextView tvWarningState;

  private LayoutProV3WarnStateBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivWarningStateIcon, @NonNull QuaririaTextView tvWarningState) {
    this.rootView = rootView;
    this.ivWarningStateIcon = ivWarningStateIcon;
    this.tvWarningState = tvWarningState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProV3WarnStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProV3WarnStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false here keeps the return value as the layout's own root so bind can search
    // it; parent still supplies layout params.
    View root = inflater.inflate(R.layout.layout_pro_v3_warn_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProV3WarnStateBinding bind(@NonNull View rootView) {
    int id;
    // If ivWarningStateIcon is present but tvWarningState is not, the break leaves id at
    // R.id.tvWarningState and the message names it.
    missingId: {
      id = R.id.ivWarningStateIcon;
      AppCompatImageView ivWarningStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWarningStateIcon == null) {
        break missingId;
      }

      id = R.id.tvWarningState;
      QuaririaTextView tvWarningState = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningState == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a LinearLayout.
      return new LayoutProV3WarnStateBinding((LinearLayout) rootView, ivWarningStateIcon,
          tvWarningState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException with the resource name appended, so callers see
    // which id is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
