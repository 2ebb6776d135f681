/*
 * View binding for the custom_progress_dialog_view layout. inflate builds the view tree and passes
 * it to bind, which looks up the loading_text child and wraps the LinearLayout root and that text
 * view. A missing child makes bind fail at once, so loadingText is never left null.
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

public final class CustomProgressDialogViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QuaririaTextView loadingText;

  private CustomProgressDialogViewBinding(@NonNull LinearLayout rootView,
      @NonNull QuaririaTextView loadingText) {
    this.rootView = rootView;
    this.loadingText = loadingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomProgressDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomProgressDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_progress_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomProgressDialogViewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of the labeled block to the shared error path below; on success
    // the return leaves before the throw is reached.
    missingId: {
      id = R.id.loading_text;
      QuaririaTextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      return new CustomProgressDialogViewBinding((LinearLayout) rootView, loadingText);
    }
    // getResourceName gives the full package:type/entry name, so the message reads like Missing
    // required view with ID: <package>:id/loading_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
