/*
 * Wraps the layout_dialog_map_location_faq layout, whose root is a LinearLayout, and holds its
 * three label text views, a single button text view and a divider view. Both inflate overloads
 * build the view tree and pass it to bind. bind resolves every child by id and returns the filled
 * binding, or throws naming the first child it could not find. The private constructor only stores
 * what bind found.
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

public final class LayoutDialogMapLocationFaqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QuaririaTextView label1Tv;

  @NonNull
  public final QuaririaTextView label2Tv;

  @NonNull
  public final QuaririaTextView label3Tv;

  @NonNull
  public final QuaririaTextView singleDialogButton;

  @NonNull
  public final View singleDialogDivider;

  /**
   * Only bind calls this, so every field is set from a successful lookup and none is null.
   */
  private LayoutDialogMapLocationFaqBinding(@NonNull LinearLayout rootView,
      @NonNull QuaririaTextView label1Tv, @NonNull QuaririaTextView label2Tv,
      @NonNull QuaririaTextView label3Tv, @NonNull QuaririaTextView singleDialogButton,
      @NonNull View singleDialogDivider) {
    this.rootView = rootView;
    this.label1Tv = label1Tv;
    this.label2Tv = label2Tv;
    this.label3Tv = label3Tv;
    this.singleDialogButton = singleDialogButton;
    this.singleDialogDivider = singleDialogDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogMapLocationFaqBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is neither attached nor given parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogMapLocationFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attach is false still lets the inflater size the root for it;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_dialog_map_location_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogMapLocationFaqBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.label1Tv;
      QuaririaTextView label1Tv = ViewBindings.findChildViewById(rootView, id);
      if (label1Tv == null) {
        break missingId;
      }

      id = R.id.label2Tv;
      QuaririaTextView label2Tv = ViewBindings.findChildViewById(rootView, id);
      if (label2Tv == null) {
        break missingId;
      }

      id = R.id.label3Tv;
      QuaririaTextView label3Tv = ViewBindings.findChildViewById(rootView, id);
      if (label3Tv == null) {
        break missingId;
      }

      // The resource id uses underscores while the field is camel case, so renaming the id in the
      // layout means changing this lookup as well.
      id = R.id.single_dialog_button;
      QuaririaTextView singleDialogButton = ViewBindings.findChildViewById(rootView, id);
      if (singleDialogButton == null) {
        break missingId;
      }

      id = R.id.single_dialog_divider;
      // Looked up as a plain View, so any view type under this id is accepted, unlike the text
      // view lookups above.
      View singleDialogDivider = ViewBindings.findChildViewById(rootView, id);
      if (singleDialogDivider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new LayoutDialogMapLocationFaqBinding((LinearLayout) rootView, label1Tv, label2Tv,
          label3Tv, singleDialogButton, singleDialogDivider);
    }
    // Converts the missing child's int id into its resource name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
