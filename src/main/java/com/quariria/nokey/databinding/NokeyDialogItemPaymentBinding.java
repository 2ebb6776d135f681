/*
 * Binds the payment option row layout: a checkbox, an icon and a name label under a
 * ConstraintLayout root. inflate creates the row and forwards its root to bind, which finds the
 * three views by id and builds the binding. If any of them is missing, bind throws instead.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quariria.nokey.R;
import com.quariria.nokey.widget.QuaririaTextView;

public final class NokeyDialogItemPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox payCheckbox;

  @NonNull
  public final AppCompatImageView payIcon;

  @NonNull
  public final QuaririaTextView payName;

  /**
   * Private; bind is the single route here and checks all three views first.
   */
  private NokeyDialogItemPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox payCheckbox, @NonNull AppCompatImageView payIcon,
      @NonNull QuaririaTextView payName) {
    this.rootView = rootView;
    this.payCheckbox = payCheckbox;
    this.payIcon = payIcon;
    this.payName = payName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NokeyDialogItemPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: the row is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NokeyDialogItemPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the row's own root, which bind needs; the
    // parent is used only to build layout params.
    View root = inflater.inflate(R.layout.nokey_dialog_item_payment, parent, false);
    // attachToParent true with a null parent fails here, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NokeyDialogItemPaymentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // id is set before each lookup, so if payCheckbox is missing the exception reports
      // R.id.payCheckbox.
      id = R.id.payCheckbox;
      AppCompatCheckBox payCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (payCheckbox == null) {
        break missingId;
      }

      id = R.id.payIcon;
      AppCompatImageView payIcon = ViewBindings.findChildViewById(rootView, id);
      if (payIcon == null) {
        break missingId;
      }

      id = R.id.payName;
      QuaririaTextView payName = ViewBindings.findChildViewById(rootView, id);
      if (payName == null) {
        break missingId;
      }

      // Reached only once all three views were found; throws ClassCastException if the row's root
      // is not a ConstraintLayout.
      return new NokeyDialogItemPaymentBinding((ConstraintLayout) rootView, payCheckbox, payIcon,
          payName);
    }
    // Only reached via a break; the id is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
