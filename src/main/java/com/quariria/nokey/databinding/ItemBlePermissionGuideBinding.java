/*
 * Gives typed access to item_ble_permission_guide, a LinearLayout holding an image and a label
 * text view, without data binding. Both inflate overloads end in bind, which looks up each
 * required child by id and builds the binding only when all of them are found.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quariria.nokey.R;

/**
 * View binding for layout item_ble_permission_guide.
 */
public final class ItemBlePermissionGuideBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView img;

  @NonNull
  public final com.quariria.nokey.widget.QuaririaTextView tvLabel;

  private ItemBlePermissionGuideBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull androidx.appcompat.widget.AppCompatImageView img,
      @NonNull com.quariria.nokey.widget.QuaririaTextView tvLabel) {
    this.rootView = rootView;
    this.img = img;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlePermissionGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlePermissionGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent still supplies layout parameters, then adds the
    // view itself. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_ble_permission_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlePermissionGuideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id first, and the first null result breaks out of the block with that
    // id still set. The exception therefore names the missing view; for example, it names tvLabel
    // when only the label is absent.
    missingId: {
      id = R.id.img;
      androidx.appcompat.widget.AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      com.quariria.nokey.widget.QuaririaTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemBlePermissionGuideBinding((android.widget.LinearLayout) rootView, img, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
