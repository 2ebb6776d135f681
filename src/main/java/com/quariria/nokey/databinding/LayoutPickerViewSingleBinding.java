/*
 * Wraps the layout_picker_view_single layout: a RelativeLayout root containing a LinearLayout
 * named optionspicker plus cancel and OK text views. inflate creates the tree and always passes it
 * to bind, which looks up the three children. bind builds the binding only when all three exist;
 * otherwise it raises a NullPointerException naming the first missing id.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quariria.nokey.R;
import com.quariria.nokey.widget.QuaririaTextView;

public final class LayoutPickerViewSingleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout optionspicker;

  @NonNull
  public final QuaririaTextView tvCancel;

  @NonNull
  public final QuaririaTextView tvOk;

  private LayoutPickerViewSingleBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout optionspicker, @NonNull QuaririaTextView tvCancel,
      @NonNull QuaririaTextView tvOk) {
    this.rootView = rootView;
    this.optionspicker = optionspicker;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPickerViewSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and the root element's layout_
    // attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPickerViewSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_picker_view_single, parent, false);
    if (attachToParent) {
      // The view is added only on request; a null parent here throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPickerViewSingleBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in the order optionspicker, tv_cancel, tv_ok; id always holds the one being
    // checked.
    missingId: {
      id = R.id.optionspicker;
      LinearLayout optionspicker = ViewBindings.findChildViewById(rootView, id);
      if (optionspicker == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      QuaririaTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      QuaririaTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or the cast fails.
      return new LayoutPickerViewSingleBinding((RelativeLayout) rootView, optionspicker, tvCancel,
          tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
