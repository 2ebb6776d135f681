/*
 * Binds the layout shown after a successful Bluetooth LE bond: an image, a title, a content text
 * and two action texts, tvCancel and tvGo2SmartLock. inflate builds the RelativeLayout tree and
 * delegates to bind, which resolves all five children before the constructor runs. If any one is
 * absent, no binding is created and a NullPointerException names the first missing id, so fields
 * can be used without null checks.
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

public final class LayoutGuideBleBondSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgContent;

  @NonNull
  public final QuaririaTextView tvCancel;

  @NonNull
  public final QuaririaTextView tvContent;

  @NonNull
  public final QuaririaTextView tvGo2SmartLock;

  @NonNull
  public final QuaririaTextView tvTitle;

  private LayoutGuideBleBondSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgContent, @NonNull QuaririaTextView tvCancel,
      @NonNull QuaririaTextView tvContent, @NonNull QuaririaTextView tvGo2SmartLock,
      @NonNull QuaririaTextView tvTitle) {
    this.rootView = rootView;
    this.imgContent = imgContent;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvGo2SmartLock = tvGo2SmartLock;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideBleBondSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideBleBondSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so the parent passed here only supplies layout
    // params; attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.layout_guide_ble_bond_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideBleBondSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, and the first null breaks out of this labeled block;
    // later lookups are skipped. For example, if both tvCancel and tvTitle are absent, id still
    // holds R.id.tvCancel at the break, so only tvCancel is reported.
    missingId: {
      id = R.id.imgContent;
      ImageView imgContent = ViewBindings.findChildViewById(rootView, id);
      if (imgContent == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      QuaririaTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvContent;
      QuaririaTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvGo2SmartLock;
      QuaririaTextView tvGo2SmartLock = ViewBindings.findChildViewById(rootView, id);
      if (tvGo2SmartLock == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      QuaririaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast expects a RelativeLayout root and
      // throws ClassCastException for any other root type.
      return new LayoutGuideBleBondSuccessBinding((RelativeLayout) rootView, imgContent, tvCancel,
          tvContent, tvGo2SmartLock, tvTitle);
    }
    // Runs only on the break path, turning the remembered int id into a readable resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
