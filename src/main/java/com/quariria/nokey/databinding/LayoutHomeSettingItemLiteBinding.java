/*
 * Binds a settings row with a RelativeLayout root, an icon, a label, a content text and a
 * right-arrow image. inflate builds the tree and delegates to bind, which resolves all four
 * children before calling the constructor. On the first missing child, bind throws a
 * NullPointerException naming that id, so no partly filled binding is ever returned.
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

/**
 * Binding for layout_home_setting_item_lite; unlike layout_home_setting_item it uses
 * QuaririaTextView for itemLabel and adds itemContent and imgArrowRight.
 */
public final class LayoutHomeSettingItemLiteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imgArrowRight;

  @NonNull
  public final QuaririaTextView itemContent;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final QuaririaTextView itemLabel;

  private LayoutHomeSettingItemLiteBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imgArrowRight, @NonNull QuaririaTextView itemContent,
      @NonNull ImageView itemIcon, @NonNull QuaririaTextView itemLabel) {
    this.rootView = rootView;
    this.imgArrowRight = imgArrowRight;
    this.itemContent = itemContent;
    this.itemIcon = itemIcon;
    this.itemLabel = itemLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeSettingItemLiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeSettingItemLiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false for attaching, so the parent only supplies layout params; the
    // addView branch then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_home_setting_item_lite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeSettingItemLiteBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order imgArrowRight, itemContent, itemIcon, itemLabel, which is also the
    // constructor's argument order. If itemContent and itemLabel are both missing, the break comes
    // at the second lookup and the message names itemContent.
    missingId: {
      id = R.id.imgArrowRight;
      AppCompatImageView imgArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowRight == null) {
        break missingId;
      }

      id = R.id.itemContent;
      QuaririaTextView itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.itemIcon;
      ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.itemLabel;
      // Here itemLabel is looked up as a QuaririaTextView; a view of an incompatible type under
      // this id fails with ClassCastException, not with the missing-view message.
      QuaririaTextView itemLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemLabel == null) {
        break missingId;
      }

      // All four children are non-null here; the cast throws ClassCastException if the layout's
      // root is not a RelativeLayout.
      return new LayoutHomeSettingItemLiteBinding((RelativeLayout) rootView, imgArrowRight,
          itemContent, itemIcon, itemLabel);
    }
    // Only the break path reaches this point, with id still set to the first child that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
