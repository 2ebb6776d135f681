/*
 * Binds a LinearLayout-rooted layout that has one required child, a QuaririaTextView exposed as
 * btnSubmit. inflate creates the tree, attaches it to the parent only on request, and passes the
 * root to bind. bind either wraps the found view or throws with its resource name.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quariria.nokey.R;
import com.quariria.nokey.widget.QuaririaTextView;

public final class LayoutLoveKeyAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QuaririaTextView btnSubmit;

  private LayoutLoveKeyAboutBinding(@NonNull LinearLayout rootView,
      @NonNull QuaririaTextView btnSubmit) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoveKeyAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoveKeyAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the inflater never attaches the view, attaching happens only through addView below;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_love_key_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoveKeyAboutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btnSubmit is the only lookup, so the exception below always refers to this id.
      id = R.id.btnSubmit;
      QuaririaTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, otherwise a ClassCastException is thrown.
      return new LayoutLoveKeyAboutBinding((LinearLayout) rootView, btnSubmit);
    }
    // Reached only when btnSubmit is missing under the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
