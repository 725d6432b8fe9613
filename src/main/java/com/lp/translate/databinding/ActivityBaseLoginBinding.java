/*
 * Binds the activity_base_login layout, whose top view is a FrameLayout with no child views bound;
 * fra and the root are the same view.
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

public final class ActivityBaseLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fra;

  private ActivityBaseLoginBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fra) {
    this.rootView = rootView;
    this.fra = fra;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_base_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseLoginBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass the casts below and be stored, since casting null
    // succeeds.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the fra view, so the layout's top view must be a FrameLayout.
    FrameLayout fra = (FrameLayout) rootView;

    return new ActivityBaseLoginBinding((FrameLayout) rootView, fra);
  }
}
