/*
 * Binds the views of the custom remote command layout (a title, a spinner, and two
 * TextInputEditText fields with their TextInputLayout views) to typed final fields. Both inflate
 * overloads inflate R.layout.layout_custom_remote_command and pass the root to bind. bind looks up
 * all six required children by id and builds the holder only if every one is present. Otherwise it
 * throws, naming the first id that was not found.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.quariria.nokey.R;
import com.quariria.nokey.widget.QuaririaTextView;

public final class LayoutCustomRemoteCommandBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that type. A layout with a different
   * root type fails that cast with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText customRemoteCommand;

  @NonNull
  public final TextInputLayout customRemoteCommandInput;

  @NonNull
  public final AppCompatSpinner customRemoteCommandSpinner;

  @NonNull
  public final QuaririaTextView customRemoteCommandTitle;

  @NonNull
  public final TextInputEditText customRemoteSn;

  @NonNull
  public final TextInputLayout customRemoteSnInput;

  private LayoutCustomRemoteCommandBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText customRemoteCommand,
      @NonNull TextInputLayout customRemoteCommandInput,
      @NonNull AppCompatSpinner customRemoteCommandSpinner,
      @NonNull QuaririaTextView customRemoteCommandTitle, @NonNull TextInputEditText customRemoteSn,
      @NonNull TextInputLayout customRemoteSnInput) {
    this.rootView = rootView;
    this.customRemoteCommand = customRemoteCommand;
    this.customRemoteCommandInput = customRemoteCommandInput;
    this.customRemoteCommandSpinner = customRemoteCommandSpinner;
    this.customRemoteCommandTitle = customRemoteCommandTitle;
    this.customRemoteSn = customRemoteSn;
    this.customRemoteSnInput = customRemoteSnInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomRemoteCommandBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root's layout params from XML are not applied and the caller
    // must add the view to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomRemoteCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies layout params, and attaching
    // happens through addView below. When attachToParent is true, parent must be non-null because
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.layout_custom_remote_command, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomRemoteCommandBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup. When a lookup returns null and the block is left, id still
    // holds that view's id for the error message.
    missingId: {
      id = R.id.custom_remote_command;
      // findChildViewById searches the descendants of rootView, not rootView itself.
      TextInputEditText customRemoteCommand = ViewBindings.findChildViewById(rootView, id);
      if (customRemoteCommand == null) {
        break missingId;
      }

      id = R.id.custom_remote_command_input;
      TextInputLayout customRemoteCommandInput = ViewBindings.findChildViewById(rootView, id);
      if (customRemoteCommandInput == null) {
        break missingId;
      }

      id = R.id.custom_remote_command_spinner;
      AppCompatSpinner customRemoteCommandSpinner = ViewBindings.findChildViewById(rootView, id);
      if (customRemoteCommandSpinner == null) {
        break missingId;
      }

      id = R.id.custom_remote_command_title;
      QuaririaTextView customRemoteCommandTitle = ViewBindings.findChildViewById(rootView, id);
      if (customRemoteCommandTitle == null) {
        break missingId;
      }

      id = R.id.custom_remote_sn;
      TextInputEditText customRemoteSn = ViewBindings.findChildViewById(rootView, id);
      if (customRemoteSn == null) {
        break missingId;
      }

      id = R.id.custom_remote_sn_input;
      TextInputLayout customRemoteSnInput = ViewBindings.findChildViewById(rootView, id);
      if (customRemoteSnInput == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view.
      return new LayoutCustomRemoteCommandBinding((ConstraintLayout) rootView, customRemoteCommand,
          customRemoteCommandInput, customRemoteCommandSpinner, customRemoteCommandTitle,
          customRemoteSn, customRemoteSnInput);
    }
    // Example: if the first five views are found but custom_remote_sn_input is not, id holds
    // R.id.custom_remote_sn_input and the message names that resource. Lookups stop at the first
    // miss, so only one id is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
