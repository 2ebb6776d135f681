/*
 * Wraps an unlogged-in layout with a LinearLayout root and binds no child views. inflate inflates
 * the layout unattached, adds it to the parent only on request, and calls bind. bind checks only
 * that the root is non-null and casts it.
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

public final class LayoutUnloginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutUnloginBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUnloginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the caller attaches the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUnloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_unlogin, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUnloginBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException whose message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException.
    return new LayoutUnloginBinding((LinearLayout) rootView);
  }
}
