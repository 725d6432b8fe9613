/*
 * Binds the screen_tag layout, whose only bound view is its root FrameLayout. That root is exposed
 * both through getRoot and as fra. bind does no child lookups: it only checks the root for null
 * and casts it.
 */
package com.lp.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lp.translate.R;

public final class ScreenTagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fra;

  private ScreenTagBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fra) {
    this.rootView = rootView;
    this.fra = fra;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.screen_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenTagBinding bind(@NonNull View rootView) {
    // A null rootView fails here, before any cast, with a NullPointerException whose message is
    // just rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // fra and the root are the same object. A root that is not a FrameLayout throws
    // ClassCastException.
    FrameLayout fra = (FrameLayout) rootView;

    return new ScreenTagBinding((FrameLayout) rootView, fra);
  }
}
