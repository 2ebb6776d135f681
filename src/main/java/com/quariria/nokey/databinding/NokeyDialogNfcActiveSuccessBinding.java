/*
 * Binds the two required text views of layout nokey_dialog_nfc_active_success, loading_text and
 * tvOk, under a LinearLayout root. Inflation always ends in bind, which checks both ids in order
 * and throws, naming the first one missing.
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

public final class NokeyDialogNfcActiveSuccessBinding implements ViewBinding {
  /**
   * Exposed via getRoot; the cast in bind means the layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QuaririaTextView loadingText;

  @NonNull
  public final QuaririaTextView tvOk;

  private NokeyDialogNfcActiveSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull QuaririaTextView loadingText, @NonNull QuaririaTextView tvOk) {
    this.rootView = rootView;
    this.loadingText = loadingText;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NokeyDialogNfcActiveSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NokeyDialogNfcActiveSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root; with attachToParent true it is added
    // afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.nokey_dialog_nfc_active_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NokeyDialogNfcActiveSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so a break exits with the id that failed.
    missingId: {
      id = R.id.loading_text;
      QuaririaTextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.tvOk;
      QuaririaTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      return new NokeyDialogNfcActiveSuccessBinding((LinearLayout) rootView, loadingText, tvOk);
    }
    // Example: if tvOk is absent, loading_text is found first, id ends at R.id.tvOk, and the
    // exception message names tvOk's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
