/*
 * Wraps the item_key_record_title_unuse layout, which has a LinearLayout root and exposes no child
 * views, so bind only checks and casts that root.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quariria.nokey.R;

@SuppressWarnings("unused")
public final class ItemKeyRecordTitleUnuseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemKeyRecordTitleUnuseBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKeyRecordTitleUnuseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKeyRecordTitleUnuseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false returns the LinearLayout itself.
    // Attaching happens below only when asked, and it then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_key_record_title_unuse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKeyRecordTitleUnuseBinding bind(@NonNull View rootView) {
    // The explicit check reports a null root by name. A root that is not a LinearLayout still
    // fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemKeyRecordTitleUnuseBinding((LinearLayout) rootView);
  }
}
