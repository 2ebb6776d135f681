/*
 * Binds dialog_vw_dialog_type6, which has a title, content text and three action views:
 * tvChangeVehicle, tvMinePage and tvWeChatMiniProgram. inflate creates the tree and delegates to
 * bind. bind resolves each of the five children by id and builds the binding only when all five
 * are found. Otherwise it throws a NullPointerException naming the first id that could not be
 * found.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quariria.nokey.R;

public final class DialogVwDialogType6Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvChangeVehicle;

  @NonNull
  public final AppCompatTextView tvDialogContent;

  @NonNull
  public final AppCompatTextView tvDialogTitle;

  @NonNull
  public final TextView tvMinePage;

  @NonNull
  public final TextView tvWeChatMiniProgram;

  private DialogVwDialogType6Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvChangeVehicle, @NonNull AppCompatTextView tvDialogContent,
      @NonNull AppCompatTextView tvDialogTitle, @NonNull TextView tvMinePage,
      @NonNull TextView tvWeChatMiniProgram) {
    this.rootView = rootView;
    this.tvChangeVehicle = tvChangeVehicle;
    this.tvDialogContent = tvDialogContent;
    this.tvDialogTitle = tvDialogTitle;
    this.tvMinePage = tvMinePage;
    this.tvWeChatMiniProgram = tvWeChatMiniProgram;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVwDialogType6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVwDialogType6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and the parent only provides layout params. Attaching is
    // done by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_vw_dialog_type6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVwDialogType6Binding bind(@NonNull View rootView) {
    int id;
    // The checks run in a fixed order: change-vehicle, content, title, mine-page, then the
    // mini-program view. When several views are absent, the first one in this order is the one
    // reported.
    missingId: {
      id = R.id.tvChangeVehicle;
      TextView tvChangeVehicle = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeVehicle == null) {
        break missingId;
      }

      id = R.id.tv_dialog_content;
      // findChildViewById is generic, so the assignment casts the found view to AppCompatTextView.
      // A plain view with this id would fail here with ClassCastException rather than with the
      // missing-view error.
      AppCompatTextView tvDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      AppCompatTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tvMinePage;
      TextView tvMinePage = ViewBindings.findChildViewById(rootView, id);
      if (tvMinePage == null) {
        break missingId;
      }

      id = R.id.tvWeChatMiniProgram;
      TextView tvWeChatMiniProgram = ViewBindings.findChildViewById(rootView, id);
      if (tvWeChatMiniProgram == null) {
        break missingId;
      }

      // Every lookup succeeded. The root is cast to LinearLayout, so bind fails with
      // ClassCastException on any other root type.
      return new DialogVwDialogType6Binding((LinearLayout) rootView, tvChangeVehicle,
          tvDialogContent, tvDialogTitle, tvMinePage, tvWeChatMiniProgram);
    }
    // Reaching here means a break fired, and id is the id of the view that was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
