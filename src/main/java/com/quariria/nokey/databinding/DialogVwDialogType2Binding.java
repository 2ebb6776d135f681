/*
 * Gives typed access to the seven required child views of dialog_vw_dialog_type2. This matches the
 * type1 binding except that tvUnbind takes the place of tvCancel. inflate builds the tree and
 * delegates to bind. bind finds each child by id, constructs the binding only when all seven
 * exist, and otherwise throws naming the first missing id. bind may also be used directly on a
 * tree inflated by other code.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quariria.nokey.R;

public final class DialogVwDialogType2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView agreementIcon;

  @NonNull
  public final TextView agreementLabel;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final AppCompatTextView tvDialogContent;

  @NonNull
  public final AppCompatTextView tvDialogTitle;

  @NonNull
  public final TextView tvUnbind;

  @NonNull
  public final TextView tvWebUrl;

  private DialogVwDialogType2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView agreementIcon, @NonNull TextView agreementLabel,
      @NonNull TextView tvAgree, @NonNull AppCompatTextView tvDialogContent,
      @NonNull AppCompatTextView tvDialogTitle, @NonNull TextView tvUnbind,
      @NonNull TextView tvWebUrl) {
    this.rootView = rootView;
    this.agreementIcon = agreementIcon;
    this.agreementLabel = agreementLabel;
    this.tvAgree = tvAgree;
    this.tvDialogContent = tvDialogContent;
    this.tvDialogTitle = tvDialogTitle;
    this.tvUnbind = tvUnbind;
    this.tvWebUrl = tvWebUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVwDialogType2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVwDialogType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater size the root from the parent's
    // layout params without adding it. Attaching happens only through addView below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_vw_dialog_type2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVwDialogType2Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives a single exit for every missing view. Because id is reassigned
    // before each lookup, it still holds the failing id after any break.
    missingId: {
      id = R.id.agreementIcon;
      ImageView agreementIcon = ViewBindings.findChildViewById(rootView, id);
      if (agreementIcon == null) {
        break missingId;
      }

      id = R.id.agreementLabel;
      TextView agreementLabel = ViewBindings.findChildViewById(rootView, id);
      if (agreementLabel == null) {
        break missingId;
      }

      id = R.id.tvAgree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_dialog_content;
      AppCompatTextView tvDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      AppCompatTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // tvUnbind is looked up after the title, so if both the title and tvUnbind are missing, the
      // error names the title.
      id = R.id.tvUnbind;
      TextView tvUnbind = ViewBindings.findChildViewById(rootView, id);
      if (tvUnbind == null) {
        break missingId;
      }

      id = R.id.tvWebUrl;
      TextView tvWebUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvWebUrl == null) {
        break missingId;
      }

      // Reaching this return means all seven lookups found a view. The root must be a
      // LinearLayout, or the cast throws ClassCastException.
      return new DialogVwDialogType2Binding((LinearLayout) rootView, agreementIcon, agreementLabel,
          tvAgree, tvDialogContent, tvDialogTitle, tvUnbind, tvWebUrl);
    }
    // The message carries the resource name rather than the raw integer, so the failing view can
    // be identified from the log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
