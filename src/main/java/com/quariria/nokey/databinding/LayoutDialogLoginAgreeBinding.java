/*
 * Wraps the layout_dialog_login_agree layout, whose root is a LinearLayout, and holds direct
 * references to its four QuaririaTextView children. Both inflate overloads build the view tree and
 * pass it to bind. bind looks up each child by id and either returns a filled binding or throws if
 * a child is absent. Callers reach the views through the public fields and the root through
 * getRoot.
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

public final class LayoutDialogLoginAgreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QuaririaTextView agreeTextView;

  @NonNull
  public final QuaririaTextView contentTextView;

  @NonNull
  public final QuaririaTextView disagreeTextView;

  @NonNull
  public final QuaririaTextView titleTextView;

  /**
   * Private, so each instance comes from bind, after all four child lookups have succeeded.
   */
  private LayoutDialogLoginAgreeBinding(@NonNull LinearLayout rootView,
      @NonNull QuaririaTextView agreeTextView, @NonNull QuaririaTextView contentTextView,
      @NonNull QuaririaTextView disagreeTextView, @NonNull QuaririaTextView titleTextView) {
    this.rootView = rootView;
    this.agreeTextView = agreeTextView;
    this.contentTextView = contentTextView;
    this.disagreeTextView = disagreeTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogLoginAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogLoginAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false only so layout params are built from it; attaching
    // happens below, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_dialog_login_agree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogLoginAgreeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.agreeTextView;
      QuaririaTextView agreeTextView = ViewBindings.findChildViewById(rootView, id);
      if (agreeTextView == null) {
        break missingId;
      }

      id = R.id.contentTextView;
      QuaririaTextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.disagreeTextView;
      QuaririaTextView disagreeTextView = ViewBindings.findChildViewById(rootView, id);
      if (disagreeTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      QuaririaTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new LayoutDialogLoginAgreeBinding((LinearLayout) rootView, agreeTextView,
          contentTextView, disagreeTextView, titleTextView);
    }
    // Turns the numeric id of the missing child into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
