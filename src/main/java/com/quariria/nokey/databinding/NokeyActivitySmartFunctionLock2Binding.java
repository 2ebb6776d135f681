/*
 * Binds the second lock-step screen to a holder with typed references to its image, next button,
 * title bar and description text. inflate creates the tree from its layout and hands it to bind.
 * bind resolves the four child ids in a fixed order and throws a NullPointerException naming the
 * first one it cannot find. Unlike the first lock step, this screen has no title text view.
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

public final class NokeyActivitySmartFunctionLock2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final AppCompatImageView imgDes;

  @NonNull
  public final QuaririaTextView next;

  /**
   * Points to the same RelativeLayout as rootView_, which getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TopTitleView topTitleView;

  @NonNull
  public final QuaririaTextView tvDes;

  private NokeyActivitySmartFunctionLock2Binding(@NonNull RelativeLayout rootView_,
      @NonNull AppCompatImageView imgDes, @NonNull QuaririaTextView next,
      @NonNull RelativeLayout rootView, @NonNull TopTitleView topTitleView,
      @NonNull QuaririaTextView tvDes) {
    this.rootView_ = rootView_;
    this.imgDes = imgDes;
    this.next = next;
    this.rootView = rootView;
    this.topTitleView = topTitleView;
    this.tvDes = tvDes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static NokeyActivitySmartFunctionLock2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NokeyActivitySmartFunctionLock2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view as the layout root rather than the parent. A
    // requested attach is done afterwards and fails with NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.nokey_activity_smart_function_lock_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NokeyActivitySmartFunctionLock2Binding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched, so breaking out leaves it on the missing view for the
    // message below.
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

      // The root itself is not looked up by id; the cast fails with ClassCastException if it is
      // not a RelativeLayout.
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

      return new NokeyActivitySmartFunctionLock2Binding((RelativeLayout) rootView, imgDes, next,
          rootView_, topTitleView, tvDes);
    }
    // For example, if tvDes is absent, id is still R.id.tvDes, and the message ends with its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
