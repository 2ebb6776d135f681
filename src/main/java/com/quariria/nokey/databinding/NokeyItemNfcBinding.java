/*
 * Binds the views of the R.layout.nokey_item_nfc layout, whose root must be a ConstraintLayout,
 * and exposes one image view and three custom text views as final fields. Both inflate overloads
 * lead to bind, which looks up each child by id. It either builds the object with all four views
 * found or throws an exception naming the first id it could not find. The instance keeps only
 * these references, so callers read and change the views through the fields.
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

public final class NokeyItemNfcBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final QuaririaTextView tvId;

  @NonNull
  public final QuaririaTextView tvState;

  @NonNull
  public final QuaririaTextView tvVehicleModel;

  private NokeyItemNfcBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull QuaririaTextView tvId, @NonNull QuaririaTextView tvState,
      @NonNull QuaririaTextView tvVehicleModel) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tvId = tvId;
    this.tvState = tvState;
    this.tvVehicleModel = tvVehicleModel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NokeyItemNfcBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NokeyItemNfcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching
    // happens in the next step and only on request, and there parent must not be null.
    View root = inflater.inflate(R.layout.nokey_item_nfc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NokeyItemNfcBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block as soon as a lookup returns null, and id still holds that view's
    // id. The code after the block therefore reports the first missing view in the order
    // imageView, tvId, tvState, tvVehicleModel. For example, if only tvState is absent, the
    // message names R.id.tvState.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tvId;
      QuaririaTextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvState;
      QuaririaTextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvVehicleModel;
      QuaririaTextView tvVehicleModel = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleModel == null) {
        break missingId;
      }

      return new NokeyItemNfcBinding((ConstraintLayout) rootView, imageView, tvId, tvState,
          tvVehicleModel);
    }
    // Turns the numeric id into its resource name so the exception text shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
