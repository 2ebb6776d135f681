/*
 * Binds the item_key_record_unuse layout, a RelativeLayout root that holds four required text
 * views. The inflate overloads inflate that layout and pass the root to bind. bind looks up each
 * text view, then either builds the binding through the private constructor or throws with the
 * first absent id's name. After construction the instance only hands out these final references.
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

@SuppressWarnings("unused")
public final class ItemKeyRecordUnuseBinding implements ViewBinding {
  /**
   * Typed RelativeLayout because bind casts the passed root to that class; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QuaririaTextView tvCreateTime;

  @NonNull
  public final QuaririaTextView tvDuration;

  @NonNull
  public final QuaririaTextView tvKeyStatus;

  @NonNull
  public final QuaririaTextView tvNickName;

  /**
   * Reached only through bind, after every view has been found. Three arguments share the
   * QuaririaTextView type, so their order has to match the call in bind.
   */
  private ItemKeyRecordUnuseBinding(@NonNull RelativeLayout rootView,
      @NonNull QuaririaTextView tvCreateTime, @NonNull QuaririaTextView tvDuration,
      @NonNull QuaririaTextView tvKeyStatus, @NonNull QuaririaTextView tvNickName) {
    this.rootView = rootView;
    this.tvCreateTime = tvCreateTime;
    this.tvDuration = tvDuration;
    this.tvKeyStatus = tvKeyStatus;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKeyRecordUnuseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the inflated root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKeyRecordUnuseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated RelativeLayout comes back rather than the parent. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_key_record_unuse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKeyRecordUnuseBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks out with id holding the id just tried. For example, a layout
    // lacking tvKeyStatus passes tvCreateTime and tvDuration, then breaks with id set to
    // R.id.tvKeyStatus. The message below then names that resource.
    missingId: {
      id = R.id.tvCreateTime;
      QuaririaTextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      QuaririaTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvKeyStatus;
      QuaririaTextView tvKeyStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyStatus == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      QuaririaTextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      // The cast requires this layout's RelativeLayout root; any other root type throws
      // ClassCastException even though every lookup succeeded.
      return new ItemKeyRecordUnuseBinding((RelativeLayout) rootView, tvCreateTime, tvDuration,
          tvKeyStatus, tvNickName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
