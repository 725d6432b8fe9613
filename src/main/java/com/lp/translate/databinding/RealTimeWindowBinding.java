/*
 * Binds the real_time_window layout, exposing its FrameLayout root and the two TextViews
 * tv_original and tv_translate. Callers get an instance from inflate, or from bind on an already
 * inflated view. Both paths end in bind's lookups, which either find both views or throw.
 */
package com.lp.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lp.translate.R;

public final class RealTimeWindowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvOriginal;

  @NonNull
  public final TextView tvTranslate;

  private RealTimeWindowBinding(@NonNull FrameLayout rootView, @NonNull TextView tvOriginal,
      @NonNull TextView tvTranslate) {
    this.rootView = rootView;
    this.tvOriginal = tvOriginal;
    this.tvTranslate = tvTranslate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RealTimeWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RealTimeWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root. It is then added to parent
    // only if attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.real_time_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RealTimeWindowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each required id is stored in id before its lookup, so the error path below can report
      // which one was missing.
      id = R.id.tv_original;
      TextView tvOriginal = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginal == null) {
        break missingId;
      }

      id = R.id.tv_translate;
      TextView tvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslate == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here. A root of another type fails with
      // ClassCastException rather than the missing-view error.
      return new RealTimeWindowBinding((FrameLayout) rootView, tvOriginal, tvTranslate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
