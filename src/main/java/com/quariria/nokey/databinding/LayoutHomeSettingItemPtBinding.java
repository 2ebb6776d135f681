/*
 * Wraps a settings row from layout_home_setting_item_pt in a holder that exposes its arrow, icon,
 * label and star views as fields. Both inflate overloads end in bind, which looks up each child by
 * id in a fixed order and either builds the holder or throws. The constructor is private, so bind
 * is the only way to get a holder, and every field is non-null once it returns.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quariria.nokey.R;
import com.quariria.nokey.widget.QuaririaTextView;

public final class LayoutHomeSettingItemPtBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imgArrowRight;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final QuaririaTextView itemLabel;

  @NonNull
  public final AppCompatImageView itemStar;

  private LayoutHomeSettingItemPtBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imgArrowRight, @NonNull ImageView itemIcon,
      @NonNull QuaririaTextView itemLabel, @NonNull AppCompatImageView itemStar) {
    this.rootView = rootView;
    this.imgArrowRight = imgArrowRight;
    this.itemIcon = itemIcon;
    this.itemLabel = itemLabel;
    this.itemStar = itemStar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeSettingItemPtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeSettingItemPtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attachToRoot false and added afterwards, so the parent only
    // supplies layout params. If attachToParent is true, the parent must be non-null because
    // parent.addView is called on it.
    View root = inflater.inflate(R.layout.layout_home_setting_item_pt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeSettingItemPtBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the failing id. For example, if itemLabel is absent, id is R.id.itemLabel at the
    // break, and the message names that resource.
    missingId: {
      id = R.id.imgArrowRight;
      AppCompatImageView imgArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowRight == null) {
        break missingId;
      }

      id = R.id.itemIcon;
      ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.itemLabel;
      QuaririaTextView itemLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemLabel == null) {
        break missingId;
      }

      id = R.id.itemStar;
      AppCompatImageView itemStar = ViewBindings.findChildViewById(rootView, id);
      if (itemStar == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout; any other root type throws
      // ClassCastException here, even when all four children were found.
      return new LayoutHomeSettingItemPtBinding((RelativeLayout) rootView, imgArrowRight, itemIcon,
          itemLabel, itemStar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
