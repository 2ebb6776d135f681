/*
 * Binds a home settings row: a RelativeLayout root holding an icon, a label and a star image.
 * inflate builds the row and passes it to bind, which resolves itemIcon, itemLabel and itemStar in
 * that order. A missing child stops binding with a NullPointerException naming the first missing
 * id, so a returned binding has all three views set.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quariria.nokey.R;

public final class LayoutHomeSettingItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemIcon;

  /**
   * Typed as AppCompatCheckedTextView, so the label can carry a checked state; a view of an
   * incompatible type under this id fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final AppCompatCheckedTextView itemLabel;

  @NonNull
  public final AppCompatImageView itemStar;

  private LayoutHomeSettingItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemIcon, @NonNull AppCompatCheckedTextView itemLabel,
      @NonNull AppCompatImageView itemStar) {
    this.rootView = rootView;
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
  public static LayoutHomeSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and attached only through addView, so a null parent is allowed only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.layout_home_setting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeSettingItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. If itemLabel and
    // itemStar are both absent, id is left at R.id.itemLabel, so only itemLabel is named.
    missingId: {
      id = R.id.itemIcon;
      ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.itemLabel;
      AppCompatCheckedTextView itemLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemLabel == null) {
        break missingId;
      }

      id = R.id.itemStar;
      AppCompatImageView itemStar = ViewBindings.findChildViewById(rootView, id);
      if (itemStar == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the RelativeLayout cast throws
      // ClassCastException if the row's root has another type.
      return new LayoutHomeSettingItemBinding((RelativeLayout) rootView, itemIcon, itemLabel,
          itemStar);
    }
    // The id left by the last assignment before the break identifies the missing view;
    // getResourceName turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
