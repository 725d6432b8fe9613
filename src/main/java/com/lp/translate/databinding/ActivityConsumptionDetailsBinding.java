/*
 * Wraps the activity_consumption_details layout, which exposes no child views, only its
 * ConstraintLayout root. Both inflate overloads end in bind, which performs no lookups and only
 * checks and casts the root.
 */
package com.lp.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lp.translate.R;

public final class ActivityConsumptionDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityConsumptionDetailsBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConsumptionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsumptionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_consumption_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConsumptionDetailsBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this test a null root would be stored and then
    // returned by getRoot despite its @NonNull annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root of a class other than ConstraintLayout throws ClassCastException here.
    return new ActivityConsumptionDetailsBinding((ConstraintLayout) rootView);
  }
}
