/*
 * Binds the first lock-step screen, whose root must be a RelativeLayout, to a holder with typed
 * references to its image, next button, title bar and two text views. inflate builds the view tree
 * and passes it to bind. bind looks up each required child by id and throws with that id's
 * resource name if any is absent. The holder keeps no other state; its fields are final and point
 * into the tree it was bound to.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quariria.nokey.R;
import com.quariria.nokey.ui.widget.TopTitleView;
import com.quariria.nokey.widget.QuaririaTextView;

public final class NokeyActivitySmartFunctionLock1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final AppCompatImageView imgDes;

  @NonNull
  public final QuaririaTextView next;

  /**
   * Same object as rootView_; both come from the view passed to bind.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TopTitleView topTitleView;

  @NonNull
  public final QuaririaTextView tvDes;

  @NonNull
  public final QuaririaTextView tvTitle;

  private NokeyActivitySmartFunctionLock1Binding(@NonNull RelativeLayout rootView_,
      @NonNull AppCompatImageView imgDes, @NonNull QuaririaTextView next,
      @NonNull RelativeLayout rootView, @NonNull TopTitleView topTitleView,
      @NonNull QuaririaTextView tvDes, @NonNull QuaririaTextView tvTitle) {
    this.rootView_ = rootView_;
    this.imgDes = imgDes;
    this.next = next;
    this.rootView = rootView;
    this.topTitleView = topTitleView;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static NokeyActivitySmartFunctionLock1Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NokeyActivitySmartFunctionLock1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always receives the layout's own root. The root is
    // added afterwards only on request, and then parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.nokey_activity_smart_function_lock_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NokeyActivitySmartFunctionLock1Binding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break reports the first missing view in the order
    // imgDes, next, top_title_view, tvDes, tvTitle. ViewBindings.findChildViewById searches the
    // root's descendants but not the root itself.
    missingId: {
      id = R.id.imgDes;
      AppCompatImageView imgDes = ViewBindings.findChildViewById(rootView, id);
      if (imgDes == null) {
        break missingId;
      }

      id = R.id.next;
      QuaririaTextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a RelativeLayout; it runs only
      // after imgDes and next have been found.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.top_title_view;
      TopTitleView topTitleView = ViewBindings.findChildViewById(rootView, id);
      if (topTitleView == null) {
        break missingId;
      }

      id = R.id.tvDes;
      QuaririaTextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      QuaririaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new NokeyActivitySmartFunctionLock1Binding((RelativeLayout) rootView, imgDes, next,
          rootView_, topTitleView, tvDes, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
