/*
 * Wraps the float_ai layout, whose root is itself the FrameLayout exposed as flAi, so binding
 * needs no child lookups. inflate builds the tree and bind wraps its root. bind rejects a null
 * root with a NullPointerException and a root that is not a FrameLayout with a ClassCastException.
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

public final class FloatAiBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flAi;

  private FloatAiBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flAi) {
    this.rootView = rootView;
    this.flAi = flAi;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatAiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatAiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.float_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatAiBinding bind(@NonNull View rootView) {
    // A cast of null succeeds in Java, so without this check the instance would hold null views.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // flAi and the root are the same object, so getRoot() and flAi can be used interchangeably.
    FrameLayout flAi = (FrameLayout) rootView;

    return new FloatAiBinding((FrameLayout) rootView, flAi);
  }
}
