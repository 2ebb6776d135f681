/*
 * Holds a warning text view from layout_home_warning, where the layout's root view is itself the
 * only bound view. inflate always inflates detached, optionally adds the result to the parent, and
 * hands it to bind, which checks for null and then casts.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quariria.nokey.R;
import com.quariria.nokey.widget.QuaririaTextView;

public final class LayoutHomeWarningBinding implements ViewBinding {
  @NonNull
  private final QuaririaTextView rootView;

  @NonNull
  public final QuaririaTextView tvWarning;

  private LayoutHomeWarningBinding(@NonNull QuaririaTextView rootView,
      @NonNull QuaririaTextView tvWarning) {
    this.rootView = rootView;
    this.tvWarning = tvWarning;
  }

  @Override
  @NonNull
  public QuaririaTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent.addView is called, so the parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_home_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeWarningBinding bind(@NonNull View rootView) {
    // A null view fails here with a message naming the parameter, before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvWarning and the root are the same object; the cast fails if the root is not an
    // QuaririaTextView.
    QuaririaTextView tvWarning = (QuaririaTextView) rootView;

    // Both constructor arguments are the same view, so getRoot() and tvWarning return one object.
    return new LayoutHomeWarningBinding((QuaririaTextView) rootView, tvWarning);
  }
}
