/*
 * Binds the three required text views of layout nokey_dialog_nfc_active_checked, whose root is a
 * LinearLayout. inflate loads the layout and passes its root to bind. bind finds loading_text,
 * tvActive and tvCancel in that order and throws, naming the first one absent.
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

public final class NokeyDialogNfcActiveCheckedBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts to LinearLayout, so a different top element in the layout
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QuaririaTextView loadingText;

  @NonNull
  public final QuaririaTextView tvActive;

  @NonNull
  public final QuaririaTextView tvCancel;

  private NokeyDialogNfcActiveCheckedBinding(@NonNull LinearLayout rootView,
      @NonNull QuaririaTextView loadingText, @NonNull QuaririaTextView tvActive,
      @NonNull QuaririaTextView tvCancel) {
    this.rootView = rootView;
    this.loadingText = loadingText;
    this.tvActive = tvActive;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NokeyDialogNfcActiveCheckedBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NokeyDialogNfcActiveCheckedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the call returns the layout root; it is added to parent below only on
    // request, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.nokey_dialog_nfc_active_checked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NokeyDialogNfcActiveCheckedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id set to the view that was not found, which the code after the block turns
    // into an error message.
    missingId: {
      id = R.id.loading_text;
      QuaririaTextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.tvActive;
      QuaririaTextView tvActive = ViewBindings.findChildViewById(rootView, id);
      if (tvActive == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      QuaririaTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new NokeyDialogNfcActiveCheckedBinding((LinearLayout) rootView, loadingText, tvActive,
          tvCancel);
    }
    // Example: with tvActive missing, loading_text is found, id becomes R.id.tvActive, the lookup
    // returns null, and the exception message ends with the resource name of tvActive.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
