/*
 * Binds the delete key selection layout, a LinearLayout root with cancel and delete text views of
 * the app's own text view type. inflate builds the tree and hands it to bind. bind finds tv_cancel
 * and then tv_delete, and builds the binding only when both exist. Otherwise it throws, naming the
 * first one that is absent.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quariria.nokey.R;
import com.quariria.nokey.widget.QuaririaTextView;

public final class NokeyLayoutDeleteKeySelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QuaririaTextView tvCancel;

  @NonNull
  public final QuaririaTextView tvDelete;

  private NokeyLayoutDeleteKeySelectBinding(@NonNull LinearLayout rootView,
      @NonNull QuaririaTextView tvCancel, @NonNull QuaririaTextView tvDelete) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NokeyLayoutDeleteKeySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NokeyLayoutDeleteKeySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. When attachToParent is true, parent must be non-null, because
    // the root is added to it only after inflation.
    View root = inflater.inflate(R.layout.nokey_layout_delete_key_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NokeyLayoutDeleteKeySelectBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      QuaririaTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      QuaririaTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a missing child is reported before a
      // root of the wrong type could raise ClassCastException.
      return new NokeyLayoutDeleteKeySelectBinding((LinearLayout) rootView, tvCancel, tvDelete);
    }
    // getResourceName turns the stored id into its package:type/entry name. For example, it gives
    // the tv_delete entry when only the cancel view was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
