/*
 * Ties the activity_image_result layout to typed fields for its header and two image views.
 * inflate builds the view tree and always hands the root to bind, which looks the three views up
 * by id, wraps the header in its own binding and stores them with the root. Callers then read the
 * public fields directly.
 */
package com.lp.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lp.translate.R;

public final class ActivityImageResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds BaseHeaderBinding.bind applied to the view found under R.id.header, not that view
   * itself.
   */
  @NonNull
  public final BaseHeaderBinding header;

  @NonNull
  public final ImageView igOriginalDrawing;

  @NonNull
  public final ImageView igTranslationDrawing;

  private ActivityImageResultBinding(@NonNull LinearLayout rootView,
      @NonNull BaseHeaderBinding header, @NonNull ImageView igOriginalDrawing,
      @NonNull ImageView igTranslationDrawing) {
    this.rootView = rootView;
    this.header = header;
    this.igOriginalDrawing = igOriginalDrawing;
    this.igTranslationDrawing = igTranslationDrawing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build layout params that fit that parent.
    // Attaching happens below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_image_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageResultBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      BaseHeaderBinding binding_header = BaseHeaderBinding.bind(header);

      id = R.id.ig_original_drawing;
      ImageView igOriginalDrawing = ViewBindings.findChildViewById(rootView, id);
      if (igOriginalDrawing == null) {
        break missingId;
      }

      id = R.id.ig_translation_drawing;
      ImageView igTranslationDrawing = ViewBindings.findChildViewById(rootView, id);
      if (igTranslationDrawing == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a LinearLayout; otherwise a ClassCastException
      // is thrown here.
      return new ActivityImageResultBinding((LinearLayout) rootView, binding_header,
          igOriginalDrawing, igTranslationDrawing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent id is named, e.g. a message ending in id/header if the header view is
    // gone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
