/*
 * Binds the love key buy protocol content layout and exposes only its LinearLayout root. No child
 * views are looked up, so bind succeeds for any non-null LinearLayout.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quariria.nokey.R;

public final class NokeyLayoutLoveKeyBuyProtocolContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private NokeyLayoutLoveKeyBuyProtocolContentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NokeyLayoutLoveKeyBuyProtocolContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NokeyLayoutLoveKeyBuyProtocolContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false. When attachToParent is true the root is added to parent
    // afterwards, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.nokey_layout_love_key_buy_protocol_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NokeyLayoutLoveKeyBuyProtocolContentBinding bind(@NonNull View rootView) {
    // This is a runtime null check, since the @NonNull annotation alone does not reject null. A
    // root of another type fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new NokeyLayoutLoveKeyBuyProtocolContentBinding((LinearLayout) rootView);
  }
}
