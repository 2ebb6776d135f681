/*
 * Binds a FrameLayout-rooted share layout to three images: car logo, car model and head. inflate
 * creates the view tree, adds it to a parent only when asked, and passes it to bind. bind finds
 * each image and either returns the binding or throws for the first missing one.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quariria.nokey.R;

public final class LayoutLoveKeyShareWechatV2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgCarLogo;

  @NonNull
  public final ImageView imgCarModel;

  @NonNull
  public final ImageView imgHead;

  private LayoutLoveKeyShareWechatV2Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgCarLogo, @NonNull ImageView imgCarModel, @NonNull ImageView imgHead) {
    this.rootView = rootView;
    this.imgCarLogo = imgCarLogo;
    this.imgCarModel = imgCarModel;
    this.imgHead = imgHead;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoveKeyShareWechatV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoveKeyShareWechatV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added by addView below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_love_key_share_wechat_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoveKeyShareWechatV2Binding bind(@NonNull View rootView) {
    // Holds the id just looked up, so a break leaves it on the first missing image in the order
    // imgCarLogo, imgCarModel, imgHead.
    int id;
    missingId: {
      id = R.id.imgCarLogo;
      ImageView imgCarLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgCarLogo == null) {
        break missingId;
      }

      id = R.id.imgCarModel;
      ImageView imgCarModel = ViewBindings.findChildViewById(rootView, id);
      if (imgCarModel == null) {
        break missingId;
      }

      id = R.id.imgHead;
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      // Only reached with all three images found; a root other than a FrameLayout makes the cast
      // throw.
      return new LayoutLoveKeyShareWechatV2Binding((FrameLayout) rootView, imgCarLogo, imgCarModel,
          imgHead);
    }
    // The resource name of the missing id is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
