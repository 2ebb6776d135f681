/*
 * Wraps the nokey_layout_qrcode_save_album layout, whose FrameLayout root holds an ImageView and
 * three QuaririaTextView children, as typed final fields. Both inflate overloads end in bind,
 * which also serves views inflated elsewhere; bind either finds every child by id or throws, so a
 * returned binding never holds a null view.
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
import com.quariria.nokey.widget.QuaririaTextView;

public final class NokeyLayoutQrcodeSaveAlbumBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView qrCodeImage;

  @NonNull
  public final QuaririaTextView tvLabel1;

  @NonNull
  public final QuaririaTextView tvLabel3;

  @NonNull
  public final QuaririaTextView tvSNLabel;

  private NokeyLayoutQrcodeSaveAlbumBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView qrCodeImage, @NonNull QuaririaTextView tvLabel1,
      @NonNull QuaririaTextView tvLabel3, @NonNull QuaririaTextView tvSNLabel) {
    this.rootView = rootView;
    this.qrCodeImage = qrCodeImage;
    this.tvLabel1 = tvLabel1;
    this.tvLabel3 = tvLabel3;
    this.tvSNLabel = tvSNLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NokeyLayoutQrcodeSaveAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NokeyLayoutQrcodeSaveAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because true would make inflate return parent
    // instead of the layout root, and bind would then search and cast the wrong view; parent, when
    // given, still supplies layout params.
    View root = inflater.inflate(R.layout.nokey_layout_qrcode_save_album, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NokeyLayoutQrcodeSaveAlbumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it naming the first view not found; with
      // qrCodeImage present and tvLabel1 absent, the exception names tvLabel1.
      id = R.id.qrCodeImage;
      ImageView qrCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImage == null) {
        break missingId;
      }

      id = R.id.tvLabel1;
      QuaririaTextView tvLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel1 == null) {
        break missingId;
      }

      id = R.id.tvLabel3;
      QuaririaTextView tvLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel3 == null) {
        break missingId;
      }

      id = R.id.tvSNLabel;
      QuaririaTextView tvSNLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSNLabel == null) {
        break missingId;
      }

      // Only a FrameLayout root passes this cast; another root type throws ClassCastException.
      return new NokeyLayoutQrcodeSaveAlbumBinding((FrameLayout) rootView, qrCodeImage, tvLabel1,
          tvLabel3, tvSNLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
