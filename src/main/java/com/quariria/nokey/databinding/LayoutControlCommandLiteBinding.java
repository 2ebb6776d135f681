/*
 * Gives typed access to the root LinearLayout and the five command views of
 * layout_control_command_lite through plain view binding, with no observable state. Both inflate
 * overloads inflate the layout and then pass its root to bind. bind looks up each child by id in a
 * fixed order and builds the holder only when all five are found. If any lookup fails, it throws a
 * NullPointerException naming the missing id's resource.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quariria.nokey.R;

/**
 * View binding for layout layout_control_command_lite.
 */
public final class LayoutControlCommandLiteBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view passed in to LinearLayout, so that view must be the
   * layout's root.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * Each view field is final and non-null, because bind builds the holder only after every lookup
   * has succeeded.
   */
  @NonNull
  public final com.quariria.nokey.ui.v3.lite.LiteSmallCommandView lock;

  @NonNull
  public final com.quariria.nokey.ui.v3.lite.LiteSmallCommandView lockCloseWindow;

  @NonNull
  public final com.quariria.nokey.ui.v3.lite.LiteSmallCommandView openTrunk;

  @NonNull
  public final com.quariria.nokey.ui.v3.lite.LiteSmallCommandView search;

  @NonNull
  public final com.quariria.nokey.ui.v3.lite.LiteSmallCommandView unlock;

  private LayoutControlCommandLiteBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull com.quariria.nokey.ui.v3.lite.LiteSmallCommandView lock,
      @NonNull com.quariria.nokey.ui.v3.lite.LiteSmallCommandView lockCloseWindow,
      @NonNull com.quariria.nokey.ui.v3.lite.LiteSmallCommandView openTrunk,
      @NonNull com.quariria.nokey.ui.v3.lite.LiteSmallCommandView search,
      @NonNull com.quariria.nokey.ui.v3.lite.LiteSmallCommandView unlock) {
    this.rootView = rootView;
    this.lock = lock;
    this.lockCloseWindow = lockCloseWindow;
    this.openTrunk = openTrunk;
    this.search = search;
    this.unlock = unlock;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutControlCommandLiteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached, and its layout params are not generated from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutControlCommandLiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params for the
    // parent's type. Attaching is then done separately below.
    View root = inflater.inflate(R.layout.layout_control_command_lite, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutControlCommandLiteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block is left with break as soon as a lookup returns null. At that point id
    // still holds the id that failed, and the error message is built from it.
    missingId: {
      id = R.id.lock;
      // findChildViewById searches the root's descendants. A view of some other type would fail at
      // this assignment with a ClassCastException.
      com.quariria.nokey.ui.v3.lite.LiteSmallCommandView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.lockCloseWindow;
      com.quariria.nokey.ui.v3.lite.LiteSmallCommandView lockCloseWindow = ViewBindings.findChildViewById(rootView, id);
      if (lockCloseWindow == null) {
        break missingId;
      }

      id = R.id.openTrunk;
      com.quariria.nokey.ui.v3.lite.LiteSmallCommandView openTrunk = ViewBindings.findChildViewById(rootView, id);
      if (openTrunk == null) {
        break missingId;
      }

      id = R.id.search;
      com.quariria.nokey.ui.v3.lite.LiteSmallCommandView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.unlock;
      com.quariria.nokey.ui.v3.lite.LiteSmallCommandView unlock = ViewBindings.findChildViewById(rootView, id);
      if (unlock == null) {
        break missingId;
      }

      // Reached only when all five lookups have succeeded.
      return new LayoutControlCommandLiteBinding((android.widget.LinearLayout) rootView, lock, lockCloseWindow, openTrunk, search, unlock);
    }
    // Example: if openTrunk is absent, the block breaks after three lookups with id equal to
    // R.id.openTrunk. getResourceName then turns that id into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers need no try block, and a half-filled binding is never
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
