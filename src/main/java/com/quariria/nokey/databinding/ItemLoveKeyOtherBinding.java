/*
 * Holds typed references to the head image and four text views of the item_love_key_other layout,
 * whose root is a ConstraintLayout. Both inflate overloads end in bind, the only place that calls
 * the private constructor, so every instance has already had all five child views found. The
 * one-argument inflate is the three-argument one with no parent and no attachment.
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

public final class ItemLoveKeyOtherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final QuaririaTextView tvBuildCard;

  @NonNull
  public final QuaririaTextView tvKeyName;

  @NonNull
  public final QuaririaTextView tvName;

  @NonNull
  public final QuaririaTextView tvState;

  private ItemLoveKeyOtherBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgHead,
      @NonNull QuaririaTextView tvBuildCard, @NonNull QuaririaTextView tvKeyName,
      @NonNull QuaririaTextView tvName, @NonNull QuaririaTextView tvState) {
    this.rootView = rootView;
    this.imgHead = imgHead;
    this.tvBuildCard = tvBuildCard;
    this.tvKeyName = tvKeyName;
    this.tvName = tvName;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoveKeyOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoveKeyOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false even when a parent is given, so the parent
    // only supplies layout parameters and the returned view is the layout root, not the parent.
    View root = inflater.inflate(R.layout.item_love_key_other, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because parent is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoveKeyOtherBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the view being
    // searched for, so one throw below covers all five checks.
    missingId: {
      id = R.id.imgHead;
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.tvBuildCard;
      QuaririaTextView tvBuildCard = ViewBindings.findChildViewById(rootView, id);
      if (tvBuildCard == null) {
        break missingId;
      }

      id = R.id.tvKeyName;
      QuaririaTextView tvKeyName = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyName == null) {
        break missingId;
      }

      id = R.id.tvName;
      QuaririaTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvState;
      QuaririaTextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // The cast needs the root view to be a ConstraintLayout; any other type throws
      // ClassCastException, but only after all five children were found.
      return new ItemLoveKeyOtherBinding((ConstraintLayout) rootView, imgHead, tvBuildCard,
          tvKeyName, tvName, tvState);
    }
    // getResourceName turns the integer ID into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
