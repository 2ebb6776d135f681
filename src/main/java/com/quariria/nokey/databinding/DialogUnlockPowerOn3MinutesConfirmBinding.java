/*
 * Holds typed references to the views of the dialog_unlock_power_on_3_minutes_confirm layout,
 * whose root is a LinearLayout. Both inflate overloads end in bind, and callers with an already
 * inflated root can call bind directly. bind looks up six child views by ID and calls the private
 * constructor only after every lookup succeeds, so a returned instance has no null field. If a
 * child is missing, bind throws a NullPointerException that names the missing ID instead of
 * returning a partly filled object.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quariria.nokey.R;
import com.quariria.nokey.widget.QuaririaTextView;

public final class DialogUnlockPowerOn3MinutesConfirmBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, typed as LinearLayout to match the cast made in
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ignoreImg;

  @NonNull
  public final LinearLayout ignoreLayout;

  @NonNull
  public final View optionalDialogButtonDivider;

  @NonNull
  public final QuaririaTextView optionalDialogCancel;

  @NonNull
  public final QuaririaTextView optionalDialogOk;

  @NonNull
  public final QuaririaTextView tvDialogContent;

  /**
   * Private so that instances come only from bind, after all six lookups have succeeded.
   */
  private DialogUnlockPowerOn3MinutesConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ignoreImg, @NonNull LinearLayout ignoreLayout,
      @NonNull View optionalDialogButtonDivider, @NonNull QuaririaTextView optionalDialogCancel,
      @NonNull QuaririaTextView optionalDialogOk, @NonNull QuaririaTextView tvDialogContent) {
    this.rootView = rootView;
    this.ignoreImg = ignoreImg;
    this.ignoreLayout = ignoreLayout;
    this.optionalDialogButtonDivider = optionalDialogButtonDivider;
    this.optionalDialogCancel = optionalDialogCancel;
    this.optionalDialogOk = optionalDialogOk;
    this.tvDialogContent = tvDialogContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnlockPowerOn3MinutesConfirmBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the view stays detached and no container's layout params apply
    // to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnlockPowerOn3MinutesConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so that inflate returns the layout's own root
    // rather than the parent; the addView below does the attaching. Passing attachToParent true
    // with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_unlock_power_on_3_minutes_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnlockPowerOn3MinutesConfirmBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the view
    // that was not found.
    int id;
    // Each lookup breaks out of this block on its first null, which skips the constructor. The
    // lookups run in order, so if both ignoreImg and ignoreLayout are missing, the error names
    // ignoreImg.
    missingId: {
      id = R.id.ignoreImg;
      ImageView ignoreImg = ViewBindings.findChildViewById(rootView, id);
      if (ignoreImg == null) {
        break missingId;
      }

      id = R.id.ignoreLayout;
      LinearLayout ignoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (ignoreLayout == null) {
        break missingId;
      }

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

      id = R.id.optional_dialog_ok;
      QuaririaTextView optionalDialogOk = ViewBindings.findChildViewById(rootView, id);
      if (optionalDialogOk == null) {
        break missingId;
      }

      id = R.id.tv_dialog_content;
      QuaririaTextView tvDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContent == null) {
        break missingId;
      }

      // The cast expects the root to be a LinearLayout; any other root type throws
      // ClassCastException here, even though all six children were found.
      return new DialogUnlockPowerOn3MinutesConfirmBinding((LinearLayout) rootView, ignoreImg,
          ignoreLayout, optionalDialogButtonDivider, optionalDialogCancel, optionalDialogOk,
          tvDialogContent);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // names the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
