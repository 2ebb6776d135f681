/*
 * Wraps the nokey_dialog_fgs_app_start layout, whose root is a ConstraintLayout, in a holder with
 * eight public final child views. inflate creates the view tree and always finishes in bind. bind
 * looks up each child by id and builds the holder only if all of them exist. If any child is
 * missing, bind throws with the resource name of the first id that failed. Because the constructor
 * is private, bind is the only way to get an instance, so every field is non-null once a caller
 * has one.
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

public final class NokeyDialogFgsAppStartBinding implements ViewBinding {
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
  public final QuaririaTextView tvDialogContent2;

  @NonNull
  public final QuaririaTextView tvDialogTitle;

  /**
   * Private so that only bind, after all lookups succeed, can create an instance.
   */
  private NokeyDialogFgsAppStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull QuaririaTextView btnCancel, @NonNull QuaririaTextView btnContinue,
      @NonNull ImageView closeImg, @NonNull ImageView imgContent,
      @NonNull QuaririaTextView tvBottomLabel, @NonNull QuaririaTextView tvDialogContent,
      @NonNull QuaririaTextView tvDialogContent2, @NonNull QuaririaTextView tvDialogTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnContinue = btnContinue;
    this.closeImg = closeImg;
    this.imgContent = imgContent;
    this.tvBottomLabel = tvBottomLabel;
    this.tvDialogContent = tvDialogContent;
    this.tvDialogContent2 = tvDialogContent2;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind received, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static NokeyDialogFgsAppStartBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the returned root is detached and the caller adds it or uses it as dialog
    // content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NokeyDialogFgsAppStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters resolve against it, but attach is
    // false; adding happens in the next step only when requested.
    View root = inflater.inflate(R.layout.nokey_dialog_fgs_app_start, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NokeyDialogFgsAppStartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that a break carries the id that was just tried out of the
      // block.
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

      id = R.id.tv_dialog_content2;
      QuaririaTextView tvDialogContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContent2 == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      QuaririaTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, otherwise it throws
      // ClassCastException.
      return new NokeyDialogFgsAppStartBinding((ConstraintLayout) rootView, btnCancel, btnContinue,
          closeImg, imgContent, tvBottomLabel, tvDialogContent, tvDialogContent2, tvDialogTitle);
    }
    // Reached only by a break. For example, if btnCancel and btnContinue are found but closeImg is
    // not, id still holds R.id.closeImg and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException rather than returning a holder with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
