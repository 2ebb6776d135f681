/*
 * Wraps the inflated desktop-lock dialog layout in an object whose final fields point straight at
 * its eight child views, so callers skip repeated view lookups. Both inflate overloads lead into
 * bind, which looks up each child by id in a fixed order. It then either builds the binding
 * through the private constructor or throws, naming the first id it could not find. The layout's
 * root must be a ConstraintLayout, since bind casts it before constructing.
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

public final class NokeyDialogFgsDesktopLockBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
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
  public final QuaririaTextView tvDialogContent2;

  @NonNull
  public final QuaririaTextView tvDialogTitle;

  /**
   * Private so the only way to get an instance is bind, which has already checked that every
   * argument is non-null.
   */
  private NokeyDialogFgsDesktopLockBinding(@NonNull ConstraintLayout rootView,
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
    return rootView;
  }

  @NonNull
  public static NokeyDialogFgsDesktopLockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root takes no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NokeyDialogFgsDesktopLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent while forcing attach to false lets it build layout params
    // from the parent without adding the view. Attaching is done by hand below, so bind always
    // receives the layout's own root and never the parent.
    View root = inflater.inflate(R.layout.nokey_dialog_fgs_desktop_lock, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NokeyDialogFgsDesktopLockBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Each step sets id before its lookup, so after a break id still names the view that was
      // missing. For example, if closeImg is absent, id holds R.id.closeImg when control reaches
      // the throw.
      id = R.id.btnCancel;
      // The search runs among rootView's descendants, so each of these ids must sit below the
      // root, not on it.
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

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new NokeyDialogFgsDesktopLockBinding((ConstraintLayout) rootView, btnCancel,
          btnContinue, closeImg, imgContent, tvBottomLabel, tvDialogContent, tvDialogContent2,
          tvDialogTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
