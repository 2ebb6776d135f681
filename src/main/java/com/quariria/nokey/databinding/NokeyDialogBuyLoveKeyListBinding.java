/*
 * Binds the views of layout nokey_dialog_buy_love_key_list to typed fields, so callers reach them
 * without repeated lookups. Either inflate overload loads the layout and hands its root to bind.
 * bind looks up every required child by id, wraps the two included sections in their own bindings
 * and builds the instance. A missing view aborts with an exception naming its id. Callers get the
 * root through getRoot and the children through the public final fields, which the constructor
 * sets once.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quariria.nokey.R;
import com.quariria.nokey.widget.QuaririaTextView;

public final class NokeyDialogBuyLoveKeyListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the view it is given to ConstraintLayout,
   * so the layout's top element must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final QuaririaTextView couponLabel;

  /**
   * Wraps the included block with id liteAboutContent; bind creates it by binding that child view,
   * so the included layout's own children are reached through this object's fields.
   */
  @NonNull
  public final NokeyLayoutLoveKeyBuyProtocolLiteContentBinding liteAboutContent;

  @NonNull
  public final LinearLayout okLayout;

  @NonNull
  public final QuaririaTextView optionalDialogCancel;

  @NonNull
  public final QuaririaTextView optionalDialogOk;

  /**
   * Binding of the included block with id proAboutContent, built the same way as liteAboutContent
   * from the child view found under that id.
   */
  @NonNull
  public final NokeyLayoutLoveKeyBuyProtocolContentBinding proAboutContent;

  @NonNull
  public final RecyclerView recyclerView;

  private NokeyDialogBuyLoveKeyListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull QuaririaTextView couponLabel,
      @NonNull NokeyLayoutLoveKeyBuyProtocolLiteContentBinding liteAboutContent,
      @NonNull LinearLayout okLayout, @NonNull QuaririaTextView optionalDialogCancel,
      @NonNull QuaririaTextView optionalDialogOk,
      @NonNull NokeyLayoutLoveKeyBuyProtocolContentBinding proAboutContent,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.couponLabel = couponLabel;
    this.liteAboutContent = liteAboutContent;
    this.okLayout = okLayout;
    this.optionalDialogCancel = optionalDialogCancel;
    this.optionalDialogOk = optionalDialogOk;
    this.proAboutContent = proAboutContent;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NokeyDialogBuyLoveKeyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root is inflated without parent layout params
    // and left detached for the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NokeyDialogBuyLoveKeyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view by hand below, so the inflated
    // layout root, not the parent, is what bind receives; with true, inflate would return the
    // parent instead.
    View root = inflater.inflate(R.layout.nokey_dialog_buy_love_key_list, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NokeyDialogBuyLoveKeyListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: id is set before each lookup, so a break leaves id holding the first required
    // view not found, and the code after the block reports it; only reaching the return skips that
    // report.
    missingId: {
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.couponLabel;
      QuaririaTextView couponLabel = ViewBindings.findChildViewById(rootView, id);
      if (couponLabel == null) {
        break missingId;
      }

      id = R.id.liteAboutContent;
      // Looked up as a plain View because it is then passed to the included layout's own bind,
      // which checks that layout's children in turn and can throw the same kind of exception for
      // them.
      View liteAboutContent = ViewBindings.findChildViewById(rootView, id);
      if (liteAboutContent == null) {
        break missingId;
      }
      NokeyLayoutLoveKeyBuyProtocolLiteContentBinding binding_liteAboutContent = NokeyLayoutLoveKeyBuyProtocolLiteContentBinding.bind(liteAboutContent);

      id = R.id.okLayout;
      LinearLayout okLayout = ViewBindings.findChildViewById(rootView, id);
      if (okLayout == null) {
        break missingId;
      }

      id = R.id.optional_dialog_cancel;
      QuaririaTextView optionalDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (optionalDialogCancel == null) {
        break missingId;
      }

      id = R.id.optional_dialog_ok;
      QuaririaTextView optionalDialogOk = ViewBindings.findChildViewById(rootView, id);
      if (optionalDialogOk == null) {
        break missingId;
      }

      id = R.id.proAboutContent;
      View proAboutContent = ViewBindings.findChildViewById(rootView, id);
      if (proAboutContent == null) {
        break missingId;
      }
      NokeyLayoutLoveKeyBuyProtocolContentBinding binding_proAboutContent = NokeyLayoutLoveKeyBuyProtocolContentBinding.bind(proAboutContent);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // All eight lookups succeeded; the cast requires the root to be a ConstraintLayout,
      // otherwise a ClassCastException is thrown instead.
      return new NokeyDialogBuyLoveKeyListBinding((ConstraintLayout) rootView, bottomLayout,
          couponLabel, binding_liteAboutContent, okLayout, optionalDialogCancel, optionalDialogOk,
          binding_proAboutContent, recyclerView);
    }
    // Reached only via break. Example: if okLayout is absent, id still equals R.id.okLayout,
    // getResourceName yields a name of the form package:id/okLayout, and the message ends with
    // that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
