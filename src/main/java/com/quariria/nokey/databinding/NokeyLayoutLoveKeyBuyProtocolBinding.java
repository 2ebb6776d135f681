/*
 * Binds the love key buy protocol dialog layout: a LinearLayout root with a divider view and
 * cancel and OK text views. Callers inflate it, optionally into a parent, or bind an existing
 * tree. bind looks up the three children in order and constructs the object only once all are
 * found. Otherwise it throws a NullPointerException carrying the resource name of the first
 * missing ID.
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

public final class NokeyLayoutLoveKeyBuyProtocolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain View, so any view type carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View optionalDialogButtonDivider;

  @NonNull
  public final QuaririaTextView optionalDialogCancel;

  @NonNull
  public final QuaririaTextView optionalDialogOk;

  private NokeyLayoutLoveKeyBuyProtocolBinding(@NonNull LinearLayout rootView,
      @NonNull View optionalDialogButtonDivider, @NonNull QuaririaTextView optionalDialogCancel,
      @NonNull QuaririaTextView optionalDialogOk) {
    this.rootView = rootView;
    this.optionalDialogButtonDivider = optionalDialogButtonDivider;
    this.optionalDialogCancel = optionalDialogCancel;
    this.optionalDialogOk = optionalDialogOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NokeyLayoutLoveKeyBuyProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NokeyLayoutLoveKeyBuyProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call. Attaching is done by addView below, which needs parent
    // to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.nokey_layout_love_key_buy_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NokeyLayoutLoveKeyBuyProtocolBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID so that a missing view can be reported by name.
    int id;
    // A break leaves the block with id still holding the ID that failed. For example, if
    // optional_dialog_cancel is absent, id keeps that value and the OK view is never looked up.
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

      id = R.id.optional_dialog_ok;
      QuaririaTextView optionalDialogOk = ViewBindings.findChildViewById(rootView, id);
      if (optionalDialogOk == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups succeed, so a non-LinearLayout root
      // raises ClassCastException only when every child is present.
      return new NokeyLayoutLoveKeyBuyProtocolBinding((LinearLayout) rootView,
          optionalDialogButtonDivider, optionalDialogCancel, optionalDialogOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
