/*
 * Wraps a title bar layout whose RelativeLayout root holds four required children: back, close,
 * next and title. bind binds the root as llRoot, finds the children by id in the order back,
 * close, next, title, and stops at the first one missing. That missing child's resource name
 * becomes the message of a NullPointerException. The inflate overloads inflate the layout without
 * attaching it, add the root to the parent only when asked, and then call bind, so every instance
 * passes the same checks.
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
import com.quariria.nokey.widget.QuaririaTextView;

public final class LayoutTopTitleViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout llRoot;

  @NonNull
  public final QuaririaTextView titleBackView;

  @NonNull
  public final AppCompatImageView titleCloseView;

  @NonNull
  public final QuaririaTextView titleNextView;

  @NonNull
  public final QuaririaTextView titleTextView;

  private LayoutTopTitleViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llRoot, @NonNull QuaririaTextView titleBackView,
      @NonNull AppCompatImageView titleCloseView, @NonNull QuaririaTextView titleNextView,
      @NonNull QuaririaTextView titleTextView) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.titleBackView = titleBackView;
    this.titleCloseView = titleCloseView;
    this.titleNextView = titleNextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater, so the returned view is the layout root that
    // bind expects.
    View root = inflater.inflate(R.layout.layout_top_title_view, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopTitleViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    missingId: {
      // Casting the root first means a root of the wrong type throws ClassCastException before any
      // child lookup runs.
      RelativeLayout llRoot = (RelativeLayout) rootView;

      QuaririaTextView titleBackView = ViewBindings.findChildViewById(rootView, R.id.title_back_view);
      if (titleBackView == null) {
        id = R.id.title_back_view;
        break missingId;
      }

      AppCompatImageView titleCloseView = ViewBindings.findChildViewById(rootView, R.id.title_close_view);
      if (titleCloseView == null) {
        id = R.id.title_close_view;
        break missingId;
      }

      // Here title_next_view is read as a QuaririaTextView, so the view in this layout under that
      // id must be of that type.
      QuaririaTextView titleNextView = ViewBindings.findChildViewById(rootView, R.id.title_next_view);
      if (titleNextView == null) {
        id = R.id.title_next_view;
        break missingId;
      }

      QuaririaTextView titleTextView = ViewBindings.findChildViewById(rootView, R.id.title_text_view);
      if (titleTextView == null) {
        id = R.id.title_text_view;
        break missingId;
      }

      // Reached only after all four lookups succeed.
      return new LayoutTopTitleViewBinding((RelativeLayout) rootView, llRoot, titleBackView,
          titleCloseView, titleNextView, titleTextView);
    }
    // Only the first missing id is reported, even if later children are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
