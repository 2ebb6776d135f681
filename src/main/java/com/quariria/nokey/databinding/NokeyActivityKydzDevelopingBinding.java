/*
 * Gives typed access to twelve child views of the nokey_activity_kydz_developing layout, whose
 * root must be a ConstraintLayout. inflate builds the view tree and passes its root to bind. bind
 * looks up each child by id in a fixed order and stops at the first one it can't find. No
 * variables, dirty flags or listeners are involved, so the object only holds views.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quariria.nokey.R;
import com.quariria.nokey.ui.widget.TopTitleView;
import com.quariria.nokey.widget.QuaririaTextView;

public final class NokeyActivityKydzDevelopingBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button immoClose;

  @NonNull
  public final Button immoOpen;

  @NonNull
  public final Button immoRead;

  @NonNull
  public final QuaririaTextView immoState;

  @NonNull
  public final TextView kydzBasicInfoTv;

  @NonNull
  public final TextView kydzConfigInfoTv;

  @NonNull
  public final Button pkeClose;

  @NonNull
  public final Button pkeOpen;

  @NonNull
  public final Button pkeRead;

  @NonNull
  public final QuaririaTextView pkeState;

  @NonNull
  public final LinearLayout switchLayout;

  @NonNull
  public final TopTitleView topTitleView;

  private NokeyActivityKydzDevelopingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button immoClose, @NonNull Button immoOpen, @NonNull Button immoRead,
      @NonNull QuaririaTextView immoState, @NonNull TextView kydzBasicInfoTv,
      @NonNull TextView kydzConfigInfoTv, @NonNull Button pkeClose, @NonNull Button pkeOpen,
      @NonNull Button pkeRead, @NonNull QuaririaTextView pkeState,
      @NonNull LinearLayout switchLayout, @NonNull TopTitleView topTitleView) {
    this.rootView = rootView;
    this.immoClose = immoClose;
    this.immoOpen = immoOpen;
    this.immoRead = immoRead;
    this.immoState = immoState;
    this.kydzBasicInfoTv = kydzBasicInfoTv;
    this.kydzConfigInfoTv = kydzConfigInfoTv;
    this.pkeClose = pkeClose;
    this.pkeOpen = pkeOpen;
    this.pkeRead = pkeRead;
    this.pkeState = pkeState;
    this.switchLayout = switchLayout;
    this.topTitleView = topTitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NokeyActivityKydzDevelopingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the tree is left detached and the caller must attach getRoot itself, for
    // example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NokeyActivityKydzDevelopingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the root afterwards makes bind receive the layout's
    // own root. Passing true would make inflate return parent.
    View root = inflater.inflate(R.layout.nokey_activity_kydz_developing, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NokeyActivityKydzDevelopingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    // A break leaves this block before the return, with id still holding the lookup that failed,
    // and control reaches the error code below.
    missingId: {
      id = R.id.immo_close;
      // If the view with this id is not a Button, the assignment throws ClassCastException rather
      // than the missing-view error.
      Button immoClose = ViewBindings.findChildViewById(rootView, id);
      if (immoClose == null) {
        break missingId;
      }

      id = R.id.immo_open;
      Button immoOpen = ViewBindings.findChildViewById(rootView, id);
      if (immoOpen == null) {
        break missingId;
      }

      id = R.id.immo_read;
      Button immoRead = ViewBindings.findChildViewById(rootView, id);
      if (immoRead == null) {
        break missingId;
      }

      id = R.id.immo_state;
      QuaririaTextView immoState = ViewBindings.findChildViewById(rootView, id);
      if (immoState == null) {
        break missingId;
      }

      id = R.id.kydzBasicInfoTv;
      TextView kydzBasicInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (kydzBasicInfoTv == null) {
        break missingId;
      }

      id = R.id.kydzConfigInfoTv;
      TextView kydzConfigInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (kydzConfigInfoTv == null) {
        break missingId;
      }

      id = R.id.pke_close;
      Button pkeClose = ViewBindings.findChildViewById(rootView, id);
      if (pkeClose == null) {
        break missingId;
      }

      id = R.id.pke_open;
      Button pkeOpen = ViewBindings.findChildViewById(rootView, id);
      if (pkeOpen == null) {
        break missingId;
      }

      id = R.id.pke_read;
      Button pkeRead = ViewBindings.findChildViewById(rootView, id);
      if (pkeRead == null) {
        break missingId;
      }

      id = R.id.pke_state;
      QuaririaTextView pkeState = ViewBindings.findChildViewById(rootView, id);
      if (pkeState == null) {
        break missingId;
      }

      id = R.id.switch_layout;
      LinearLayout switchLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchLayout == null) {
        break missingId;
      }

      id = R.id.top_title_view;
      TopTitleView topTitleView = ViewBindings.findChildViewById(rootView, id);
      if (topTitleView == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new NokeyActivityKydzDevelopingBinding((ConstraintLayout) rootView, immoClose,
          immoOpen, immoRead, immoState, kydzBasicInfoTv, kydzConfigInfoTv, pkeClose, pkeOpen,
          pkeRead, pkeState, switchLayout, topTitleView);
    }
    // Turns id into its full resource name so the message names the view, for example one ending
    // in id/pke_read if that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so code that handles a layout missing a view must catch that
    // type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
