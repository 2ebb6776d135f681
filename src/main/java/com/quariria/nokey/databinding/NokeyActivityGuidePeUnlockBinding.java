package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quariria.nokey.R;
import com.quariria.nokey.ui.widget.TopTitleView;
import com.quariria.nokey.widget.QuaririaTextView;

/**
 * A view binding class for the layout: <code>nokey_activity_guide_pe_unlock</code>.
 */
public final class NokeyActivityGuidePeUnlockBinding implements ViewBinding {
    /**
     * This is the same object as the public rootView field, and getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout rootView_;

  /**
   * The binding instance of {@link com.quariria.nokey.widget.QuaririaTextView} for view id: <code>label1Tv</code>.
   */
  @NonNull
  public final QuaririaTextView label1Tv;
  /**
   * The binding instance of {@link com.quariria.nokey.widget.QuaririaTextView} for view id: <code>next</code>.
   */
  @NonNull
  public final QuaririaTextView next;
  /**
   * The root {@link androidx.constraintlayout.widget.ConstraintLayout} of the layout.
   */
  @NonNull
  public final ConstraintLayout rootView;
  /**
   * The binding instance of {@link com.quariria.nokey.ui.widget.TopTitleView} for view id: <code>top_title_view</code>.
   */
  @NonNull
  public final TopTitleView topTitleView;

    /**
     * Only bind calls this. rootView_ and rootView always receive the same view.
     */
    private NokeyActivityGuidePeUnlockBinding(@NonNull ConstraintLayout rootView_,
            @NonNull QuaririaTextView label1Tv, @NonNull QuaririaTextView next,
            @NonNull ConstraintLayout rootView, @NonNull TopTitleView topTitleView) {
        this.rootView_ = rootView_;
        this.label1Tv = label1Tv;
        this.next = next;
        this.rootView = rootView;
        this.topTitleView = topTitleView;
    }

  @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView_;
    }

  /**
   * Inflates {@link NokeyActivityGuidePeUnlockBinding} without a parent.
   *
   * @param inflater A {@code LayoutInflater} with which the root view of the binding should
   * be inflated.
   * @return A new instance of the binding class.
   */
  @NonNull
  public static NokeyActivityGuidePeUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link NokeyActivityGuidePeUnlockBinding} for the provided {@link LayoutInflater}.
   * <p>
   * The resulting binding instance will have its root view inflated, attachment determining whether
   * the root view will be attached to its parent.
   *
   * @param inflater A {@code LayoutInflater} with which the root view of the binding should
   * be inflated.
   * @param parent Parent that provides {@code LayoutParams} for the root view of the binding.
   * @param attachToParent {@code true} to attach the root view to specified parent.
   * @return A new instance of the binding class.
   */
  @NonNull
  public static NokeyActivityGuidePeUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the call returns the layout root rather than the parent. The
    // parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.nokey_activity_guide_pe_unlock, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided {@code View} to a new instance of {@link NokeyActivityGuidePeUnlockBinding}.
   *
   * @param rootView A {@code View} with which the binding should bind.
   * @return A new instance of the binding class.
   */
  @NonNull
  public static NokeyActivityGuidePeUnlockBinding bind(@NonNull View rootView) {
    // id of the view currently looked up, reported if it is missing
    int id;
    // Lookups run in this order and stop at the first missing view, so only that view's id is
    // reported.
    missingId: {
      id = R.id.label1Tv;
      QuaririaTextView label1Tv = ViewBindings.findChildViewById(rootView, id);
      if (label1Tv == null) {
        break missingId;
      }

      id = R.id.next;
      QuaririaTextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      // This cast runs before the top_title_view lookup. A root that is not a ConstraintLayout
      // throws ClassCastException first.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.top_title_view;
      TopTitleView topTitleView = ViewBindings.findChildViewById(rootView, id);
      if (topTitleView == null) {
        break missingId;
      }

      return new NokeyActivityGuidePeUnlockBinding((ConstraintLayout) rootView, label1Tv, next,
          rootView_, topTitleView);
    }
    // Reports the full resource name, in the form package:id/next, rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
