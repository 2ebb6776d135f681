/*
 * Binds a driving-track title layout that exposes only its LinearLayout root, with no child views.
 * inflate builds the tree and hands it to bind, which checks for null and casts.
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

public final class LayoutHeadTitleDrivingTrackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutHeadTitleDrivingTrackBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeadTitleDrivingTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeadTitleDrivingTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attachToParent true with a null parent makes the addView call below
    // throw.
    View root = inflater.inflate(R.layout.layout_head_title_driving_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeadTitleDrivingTrackBinding bind(@NonNull View rootView) {
    // With no children to look up, this is the only check: a null rootView fails here with a
    // NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new LayoutHeadTitleDrivingTrackBinding((LinearLayout) rootView);
  }
}
