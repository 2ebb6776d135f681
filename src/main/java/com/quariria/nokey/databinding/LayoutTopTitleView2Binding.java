/*
 * Wraps a title bar layout whose RelativeLayout root holds a back text view, a next image view and
 * a title text view. bind exposes the root twice, as llRoot and through getRoot, and looks the
 * three children up by id in order. The first child it cannot find stops the lookup, and its
 * resource name goes into a NullPointerException. The inflate overloads inflate the layout
 * unattached, add it to the parent only on request, and then call bind.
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

public final class LayoutTopTitleView2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout llRoot;

  @NonNull
  public final QuaririaTextView titleBackView;

  @NonNull
  public final AppCompatImageView titleNextView;

  @NonNull
  public final QuaririaTextView titleTextView;

  private LayoutTopTitleView2Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llRoot, @NonNull QuaririaTextView titleBackView,
      @NonNull AppCompatImageView titleNextView, @NonNull QuaririaTextView titleTextView) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.titleBackView = titleBackView;
    this.titleNextView = titleNextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopTitleView2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller sets layout params and attaches the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopTitleView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the RelativeLayout root even when a parent is given.
    View root = inflater.inflate(R.layout.layout_top_title_view2, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopTitleView2Binding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    missingId: {
      // The cast needs no lookup because the root itself is llRoot; a root of another type throws
      // ClassCastException here, before any child check.
      RelativeLayout llRoot = (RelativeLayout) rootView;

      QuaririaTextView titleBackView = ViewBindings.findChildViewById(rootView, R.id.title_back_view);
      if (titleBackView == null) {
        id = R.id.title_back_view;
        break missingId;
      }

      // In this layout title_next_view is read as an AppCompatImageView, so the view under that id
      // must be an image view or the assignment fails.
      AppCompatImageView titleNextView = ViewBindings.findChildViewById(rootView, R.id.title_next_view);
      if (titleNextView == null) {
        id = R.id.title_next_view;
        break missingId;
      }

      QuaririaTextView titleTextView = ViewBindings.findChildViewById(rootView, R.id.title_text_view);
      if (titleTextView == null) {
        id = R.id.title_text_view;
        break missingId;
      }

      return new LayoutTopTitleView2Binding((RelativeLayout) rootView, llRoot, titleBackView,
          titleNextView, titleTextView);
    }
    // The id set by whichever check broke out is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
