/*
 * Binds the activity_ai_summary layout, which exposes only its LinearLayout root. No child views
 * are looked up, so bind only checks and casts the root. inflate inflates the layout, attaches it
 * when asked, and returns bind's result.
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

public final class ActivityAiSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityAiSummaryBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ai_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiSummaryBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check a binding with a null root could be
    // returned. No lookup exists here that would fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityAiSummaryBinding((LinearLayout) rootView);
  }
}
