/*
 * Wraps a layout whose root is a ConstraintLayout with no child views exposed. inflate creates the
 * view tree, attaches it only when asked, and returns bind's result. bind checks nothing but the
 * root itself.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quariria.nokey.R;

public final class LayoutLoveKeyFooterViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutLoveKeyFooterViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoveKeyFooterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoveKeyFooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached by the inflater; addView below does that, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_love_key_footer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoveKeyFooterViewBinding bind(@NonNull View rootView) {
    // With no child lookups, a null root is the only failure checked explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new LayoutLoveKeyFooterViewBinding((ConstraintLayout) rootView);
  }
}
