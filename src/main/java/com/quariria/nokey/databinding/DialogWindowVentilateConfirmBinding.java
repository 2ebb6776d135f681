/*
 * Binds dialog_window_ventilate_confirm: a title, a content text, OK and cancel views with a
 * divider, and an ignore row made of an image inside its own LinearLayout. inflate builds the tree
 * and passes it to bind. bind finds each child by id and constructs the binding, or throws naming
 * the first id it could not resolve. Any binding that is returned holds all seven views, so
 * callers need no null checks on its fields.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quariria.nokey.R;
import com.quariria.nokey.widget.QuaririaTextView;

/**
 * Holds the seven required views of dialog_window_ventilate_confirm. The text fields are typed as
 * QuaririaTextView, so the layout must use that class for them.
 */
public final class DialogWindowVentilateConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ignoreImg;

  @NonNull
  public final LinearLayout ignoreLayout;

  /**
   * Typed as plain View, so the divider may be any view class in the layout without breaking the
   * cast in bind.
   */
  @NonNull
  public final View optionalDialogButtonDivider;

  @NonNull
  public final QuaririaTextView optionalDialogCancel;

  @NonNull
  public final QuaririaTextView optionalDialogOk;

  @NonNull
  public final QuaririaTextView tvDialogContent;

  @NonNull
  public final QuaririaTextView tvDialogTitle;

  private DialogWindowVentilateConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ignoreImg, @NonNull LinearLayout ignoreLayout,
      @NonNull View optionalDialogButtonDivider, @NonNull QuaririaTextView optionalDialogCancel,
      @NonNull QuaririaTextView optionalDialogOk, @NonNull QuaririaTextView tvDialogContent,
      @NonNull QuaririaTextView tvDialogTitle) {
    this.rootView = rootView;
    this.ignoreImg = ignoreImg;
    this.ignoreLayout = ignoreLayout;
    this.optionalDialogButtonDivider = optionalDialogButtonDivider;
    this.optionalDialogCancel = optionalDialogCancel;
    this.optionalDialogOk = optionalDialogOk;
    this.tvDialogContent = tvDialogContent;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWindowVentilateConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWindowVentilateConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, and the parent contributes only layout params. It is attached
    // by addView afterwards, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_window_ventilate_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWindowVentilateConfirmBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it identifies the first missing view in
    // the order below.
    missingId: {
      id = R.id.ignoreImg;
      ImageView ignoreImg = ViewBindings.findChildViewById(rootView, id);
      if (ignoreImg == null) {
        break missingId;
      }

      id = R.id.ignoreLayout;
      // ignoreLayout must be a LinearLayout in the layout file. Any other class with this id fails
      // this assignment with ClassCastException.
      LinearLayout ignoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (ignoreLayout == null) {
        break missingId;
      }

      id = R.id.optional_dialog_button_divider;
      // Any view type satisfies this lookup, because the declared type is View.
      View optionalDialogButtonDivider = ViewBindings.findChildViewById(rootView, id);
      if (optionalDialogButtonDivider == null) {
        break missingId;
      }

      id = R.id.optional_dialog_cancel;
      // The four text views are cast to QuaririaTextView here. A standard TextView with one of
      // these ids throws ClassCastException instead of producing the missing-view message.
      QuaririaTextView optionalDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (optionalDialogCancel == null) {
        break missingId;
      }

      id = R.id.optional_dialog_ok;
      QuaririaTextView optionalDialogOk = ViewBindings.findChildViewById(rootView, id);
      if (optionalDialogOk == null) {
        break missingId;
      }

      id = R.id.tv_dialog_content;
      QuaririaTextView tvDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      QuaririaTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // All seven views exist at this point. The root is cast to LinearLayout, so a tree rooted in
      // another type throws ClassCastException.
      return new DialogWindowVentilateConfirmBinding((LinearLayout) rootView, ignoreImg,
          ignoreLayout, optionalDialogButtonDivider, optionalDialogCancel, optionalDialogOk,
          tvDialogContent, tvDialogTitle);
    }
    // The resource name, rather than the integer id, goes into the NullPointerException so the
    // missing view can be read from the log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
