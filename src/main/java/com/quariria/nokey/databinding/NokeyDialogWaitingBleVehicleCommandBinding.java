/*
 * Binds the single required loading_text view of layout nokey_dialog_waiting_ble_vehicle_command
 * beneath a LinearLayout root; inflate loads the layout, and bind verifies and stores the view,
 * throwing if it is absent.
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

public final class NokeyDialogWaitingBleVehicleCommandBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root, so the layout must start with a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QuaririaTextView loadingText;

  private NokeyDialogWaitingBleVehicleCommandBinding(@NonNull LinearLayout rootView,
      @NonNull QuaririaTextView loadingText) {
    this.rootView = rootView;
    this.loadingText = loadingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NokeyDialogWaitingBleVehicleCommandBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the full form with a null parent, leaving the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NokeyDialogWaitingBleVehicleCommandBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the layout root; attaching below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.nokey_dialog_waiting_ble_vehicle_command, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NokeyDialogWaitingBleVehicleCommandBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With one lookup, a break can only mean loading_text was not found, and id still holds
    // R.id.loading_text.
    missingId: {
      id = R.id.loading_text;
      QuaririaTextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      return new NokeyDialogWaitingBleVehicleCommandBinding((LinearLayout) rootView, loadingText);
    }
    // Turns that id into its resource name, of the form package:id/loading_text, for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
