/*
 * Gives typed, direct access to the seven child views of the location dialog layout. Callers get
 * an instance from inflate, which inflates the layout and passes its root to bind, or from bind on
 * a view they already have. bind resolves each required view by id and fails fast with the name of
 * the first one it cannot find. A successful bind hands all views, already checked non-null, to
 * the private constructor.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quariria.nokey.R;
import com.quariria.nokey.widget.QuaririaTextView;

public final class NokeyDialogFgsLocationBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; the field type fixes that the layout's top-level view is a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QuaririaTextView btnCancel;

  @NonNull
  public final QuaririaTextView btnContinue;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final ImageView imgContent;

  @NonNull
  public final QuaririaTextView tvBottomLabel;

  @NonNull
  public final QuaririaTextView tvDialogContent;

  @NonNull
  public final QuaririaTextView tvDialogTitle;

  private NokeyDialogFgsLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull QuaririaTextView btnCancel, @NonNull QuaririaTextView btnContinue,
      @NonNull ImageView closeImg, @NonNull ImageView imgContent,
      @NonNull QuaririaTextView tvBottomLabel, @NonNull QuaririaTextView tvDialogContent,
      @NonNull QuaririaTextView tvDialogTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnContinue = btnContinue;
    this.closeImg = closeImg;
    this.imgContent = imgContent;
    this.tvBottomLabel = tvBottomLabel;
    this.tvDialogContent = tvDialogContent;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NokeyDialogFgsLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so the new root is neither attached nor given parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NokeyDialogFgsLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's root rather than the
    // parent. bind below depends on that, since it casts its argument to ConstraintLayout.
    View root = inflater.inflate(R.layout.nokey_dialog_fgs_location, parent, false);
    // When attachToParent is true, parent must not be null, since addView is invoked on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NokeyDialogFgsLocationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // id is assigned before each lookup so that a break leaves it pointing at the view that
      // failed.
      id = R.id.btnCancel;
      QuaririaTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      QuaririaTextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.closeImg;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.imgContent;
      ImageView imgContent = ViewBindings.findChildViewById(rootView, id);
      if (imgContent == null) {
        break missingId;
      }

      id = R.id.tvBottomLabel;
      QuaririaTextView tvBottomLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomLabel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_content;
      QuaririaTextView tvDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContent == null) {
        break missingId;
      }

      // Last lookup; if the title is absent, id holds R.id.tv_dialog_title and that name goes into
      // the exception.
      id = R.id.tv_dialog_title;
      QuaririaTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // Runs only after all seven views were found; a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new NokeyDialogFgsLocationBinding((ConstraintLayout) rootView, btnCancel, btnContinue,
          closeImg, imgContent, tvBottomLabel, tvDialogContent, tvDialogTitle);
    }
    // Only reached by a break; the numeric id is turned into its resource name so the message
    // shows which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
