/*
 * Binds R.layout.nokey_item_skin_top_banner to its ConstraintLayout root, a CardView, an ImageView
 * and a QuaririaTextView. Either inflate overload creates the view tree and hands it to bind. bind
 * looks up the three children in a fixed order and constructs the binding only when none is
 * missing.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quariria.nokey.R;
import com.quariria.nokey.widget.QuaririaTextView;

public final class NokeyItemSkinTopBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView faceImg;

  @NonNull
  public final QuaririaTextView tvTag;

  private NokeyItemSkinTopBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ImageView faceImg, @NonNull QuaririaTextView tvTag) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.faceImg = faceImg;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NokeyItemSkinTopBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NokeyItemSkinTopBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the banner root. bind needs that root, not the
    // parent.
    View root = inflater.inflate(R.layout.nokey_item_skin_top_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NokeyItemSkinTopBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The search order is cardView, faceImg, then tvTag. If faceImg and tvTag are both missing, id
    // stops at R.id.faceImg and the exception names faceImg.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.faceImg;
      ImageView faceImg = ViewBindings.findChildViewById(rootView, id);
      if (faceImg == null) {
        break missingId;
      }

      id = R.id.tvTag;
      QuaririaTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even though all
      // three children were found.
      return new NokeyItemSkinTopBannerBinding((ConstraintLayout) rootView, cardView, faceImg,
          tvTag);
    }
    // getResourceName turns the stored id into a readable name for the message, so the error
    // identifies the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
