/*
 * Binds the single text view of item_textview_capsule_26, whose root is a RelativeLayout. Both
 * inflate overloads end in bind, and the one-argument form passes no parent and no attachment.
 * bind checks its one child directly and throws if it is absent.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quariria.nokey.R;
import com.quariria.nokey.widget.QuaririaTextView;

public final class ItemTextviewCapsule26Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QuaririaTextView textView;

  private ItemTextviewCapsule26Binding(@NonNull RelativeLayout rootView,
      @NonNull QuaririaTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextviewCapsule26Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextviewCapsule26Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the layout root is returned, while parent still provides
    // layout parameters.
    View root = inflater.inflate(R.layout.item_textview_capsule_26, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because parent is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextviewCapsule26Binding bind(@NonNull View rootView) {
    int id = R.id.textView;
    QuaririaTextView textView = ViewBindings.findChildViewById(rootView, id);
    if (textView == null) {
      // The missing ID is turned into its resource name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast needs a RelativeLayout root; any other type throws ClassCastException once the text
    // view is found.
    return new ItemTextviewCapsule26Binding((RelativeLayout) rootView, textView);
  }
}
