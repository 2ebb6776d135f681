/*
 * Binds the round_message_view layout, which is inflated directly into a parent supplied by the
 * caller rather than into a root of its own. It then exposes the msg text view and the oval view
 * found beneath that parent.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quariria.nokey.R;
import com.quariria.nokey.widget.QuaririaTextView;

public final class RoundMessageViewBinding implements ViewBinding {
  /**
   * When the binding is built through inflate, this is the caller's parent container, so getRoot
   * returns that container rather than a view from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final QuaririaTextView msg;

  @NonNull
  public final View oval;

  private RoundMessageViewBinding(@NonNull View rootView, @NonNull QuaririaTextView msg,
      @NonNull View oval) {
    this.rootView = rootView;
    this.msg = msg;
    this.oval = oval;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RoundMessageViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attach flag, LayoutInflater adds the inflated views to parent,
    // so the layout's top-level views become its children. bind therefore searches parent.
    inflater.inflate(R.layout.round_message_view, parent);
    return bind(parent);
  }

  @NonNull
  public static RoundMessageViewBinding bind(@NonNull View rootView) {
    int id;
    // Both IDs are required, and id ends up holding the first one not found, which the message
    // below names.
    missingId: {
      id = R.id.msg;
      QuaririaTextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.oval;
      View oval = ViewBindings.findChildViewById(rootView, id);
      if (oval == null) {
        break missingId;
      }

      return new RoundMessageViewBinding(rootView, msg, oval);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
