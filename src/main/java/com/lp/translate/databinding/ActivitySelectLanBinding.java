/*
 * Wraps the activity_select_lan layout's top LinearLayout and exposes no child views, so bind only
 * checks and casts the root it is given.
 */
package com.lp.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lp.translate.R;

public final class ActivitySelectLanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivitySelectLanBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectLanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectLanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the branch below adds the root when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_select_lan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectLanBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, a null root is rejected here, with the parameter name as the
    // message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root other than a LinearLayout throws ClassCastException.
    return new ActivitySelectLanBinding((LinearLayout) rootView);
  }
}
