/*
 * Holds typed references to the seven required children of layout
 * nokey_dialog_confirm_love_permission. The inflate overloads load that layout and pass its root
 * to bind. bind resolves each child by id in a fixed order and builds the instance only if all are
 * present; otherwise it throws, naming the first absent id. No text or listeners are set here;
 * callers fill and wire the exposed views themselves.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quariria.nokey.R;
import com.quariria.nokey.widget.QuaririaTextView;

public final class NokeyDialogConfirmLovePermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View optionalDialogButtonDivider;

  @NonNull
  public final QuaririaTextView optionalDialogCancel;

  @NonNull
  public final QuaririaTextView optionalDialogContent;

  @NonNull
  public final QuaririaTextView optionalDialogContentWarn;

  @NonNull
  public final View optionalDialogDivider;

  @NonNull
  public final QuaririaTextView optionalDialogOk;

  @NonNull
  public final QuaririaTextView optionalDialogTitle;

  private NokeyDialogConfirmLovePermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View optionalDialogButtonDivider, @NonNull QuaririaTextView optionalDialogCancel,
      @NonNull QuaririaTextView optionalDialogContent,
      @NonNull QuaririaTextView optionalDialogContentWarn, @NonNull View optionalDialogDivider,
      @NonNull QuaririaTextView optionalDialogOk, @NonNull QuaririaTextView optionalDialogTitle) {
    this.rootView = rootView;
    this.optionalDialogButtonDivider = optionalDialogButtonDivider;
    this.optionalDialogCancel = optionalDialogCancel;
    this.optionalDialogContent = optionalDialogContent;
    this.optionalDialogContentWarn = optionalDialogContentWarn;
    this.optionalDialogDivider = optionalDialogDivider;
    this.optionalDialogOk = optionalDialogOk;
    this.optionalDialogTitle = optionalDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NokeyDialogConfirmLovePermissionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the new root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NokeyDialogConfirmLovePermissionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the layout root itself; with true it
    // would return the parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.nokey_dialog_confirm_love_permission, parent, false);
    // A true flag requires a non-null parent, since addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NokeyDialogConfirmLovePermissionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes id first, so a break out of this block leaves id equal to the first
    // missing view in the order below; views after it are not searched.
    missingId: {
      id = R.id.optional_dialog_button_divider;
      View optionalDialogButtonDivider = ViewBindings.findChildViewById(rootView, id);
      if (optionalDialogButtonDivider == null) {
        break missingId;
      }

      id = R.id.optional_dialog_cancel;
      QuaririaTextView optionalDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (optionalDialogCancel == null) {
        break missingId;
      }

      id = R.id.optional_dialog_content;
      QuaririaTextView optionalDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (optionalDialogContent == null) {
        break missingId;
      }

      id = R.id.optional_dialog_content_warn;
      QuaririaTextView optionalDialogContentWarn = ViewBindings.findChildViewById(rootView, id);
      if (optionalDialogContentWarn == null) {
        break missingId;
      }

      id = R.id.optional_dialog_divider;
      View optionalDialogDivider = ViewBindings.findChildViewById(rootView, id);
      if (optionalDialogDivider == null) {
        break missingId;
      }

      id = R.id.optional_dialog_ok;
      QuaririaTextView optionalDialogOk = ViewBindings.findChildViewById(rootView, id);
      if (optionalDialogOk == null) {
        break missingId;
      }

      id = R.id.optional_dialog_title;
      QuaririaTextView optionalDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (optionalDialogTitle == null) {
        break missingId;
      }

      // Reached only when all seven views were found; a root that is not a ConstraintLayout fails
      // the cast with ClassCastException.
      return new NokeyDialogConfirmLovePermissionBinding((ConstraintLayout) rootView,
          optionalDialogButtonDivider, optionalDialogCancel, optionalDialogContent,
          optionalDialogContentWarn, optionalDialogDivider, optionalDialogOk, optionalDialogTitle);
    }
    // Example: with optional_dialog_content_warn absent, the first three lookups succeed and the
    // fourth breaks with id = R.id.optional_dialog_content_warn. The exception message then ends
    // with a name of the form package:id/optional_dialog_content_warn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
