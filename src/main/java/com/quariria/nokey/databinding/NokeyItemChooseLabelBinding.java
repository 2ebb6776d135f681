/*
 * Binds R.layout.nokey_item_choose_label, whose RelativeLayout root holds an ImageView and a
 * QuaririaTextView. The binding is built only after both children are found by id.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quariria.nokey.R;
import com.quariria.nokey.widget.QuaririaTextView;

public final class NokeyItemChooseLabelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivChoose;

  @NonNull
  public final QuaririaTextView tvLabel;

  private NokeyItemChooseLabelBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivChoose,
      @NonNull QuaririaTextView tvLabel) {
    this.rootView = rootView;
    this.ivChoose = ivChoose;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NokeyItemChooseLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NokeyItemChooseLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the result is the item root and not the parent. Attaching,
    // when asked, happens on the next lines.
    View root = inflater.inflate(R.layout.nokey_item_choose_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NokeyItemChooseLabelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // ivChoose is looked up first, so if both children are missing, the exception names ivChoose
    // and tvLabel is never searched.
    missingId: {
      id = R.id.ivChoose;
      ImageView ivChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivChoose == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      QuaririaTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, unlike the ConstraintLayout roots of the other
      // bindings. Any other root type throws ClassCastException.
      return new NokeyItemChooseLabelBinding((RelativeLayout) rootView, ivChoose, tvLabel);
    }
    // The message names the failing view through its resource name, for example one ending in
    // "id/tvLabel" when only tvLabel is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
