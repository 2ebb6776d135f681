/*
 * Binds the weekday picker dialog layout, whose LinearLayout root holds a RecyclerView and cancel
 * and confirm labels. inflate builds the view tree and passes its root to bind. bind resolves the
 * three views by id in order and builds the binding, or throws naming the first missing one.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quariria.nokey.R;
import com.quariria.nokey.widget.QuaririaTextView;

public final class NokeyDialogLayoutChooseWeekdayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final QuaririaTextView tvCancel;

  @NonNull
  public final QuaririaTextView tvConfirm;

  /**
   * Private, so instances exist only after bind has found all three views.
   */
  private NokeyDialogLayoutChooseWeekdayBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull QuaririaTextView tvCancel,
      @NonNull QuaririaTextView tvConfirm) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NokeyDialogLayoutChooseWeekdayBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root stays detached and takes no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NokeyDialogLayoutChooseWeekdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the picker's own root, which bind
    // casts to LinearLayout.
    View root = inflater.inflate(R.layout.nokey_dialog_layout_choose_weekday, parent, false);
    // If attachToParent is true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NokeyDialogLayoutChooseWeekdayBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // id is updated before each lookup, so a break reports the view that failed; for example, a
      // missing list leaves R.id.recyclerView in id.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      QuaririaTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      QuaririaTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Reached only when all three views exist; a root that is not a LinearLayout fails here with
      // ClassCastException.
      return new NokeyDialogLayoutChooseWeekdayBinding((LinearLayout) rootView, recyclerView,
          tvCancel, tvConfirm);
    }
    // Reached only through a break; the id is turned into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
