/*
 * Binds the activity_cross_image_translate layout: a LinearLayout root with an included header,
 * two ImageViews and four TextViews. Both inflate overloads hand the inflated root to bind. bind
 * finds each view in declaration order and wraps the header include in BaseHeaderBinding. It
 * constructs the binding only after all seven lookups succeed, and otherwise throws with the
 * resource name of the first missing id.
 */
package com.lp.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lp.translate.R;

public final class ActivityCrossImageTranslateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseHeaderBinding header;

  @NonNull
  public final ImageView igChange;

  /**
   * Its id entry is the bare word start, looked up as R.id.start in bind, so renaming either the
   * field's id in the layout or the reference breaks the lookup.
   */
  @NonNull
  public final ImageView start;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvLandscapeScreen;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final TextView tvVerticalScreen;

  /**
   * Called only from bind after all seven lookups succeeded, so every argument is non-null.
   */
  private ActivityCrossImageTranslateBinding(@NonNull LinearLayout rootView,
      @NonNull BaseHeaderBinding header, @NonNull ImageView igChange, @NonNull ImageView start,
      @NonNull TextView tvFrom, @NonNull TextView tvLandscapeScreen, @NonNull TextView tvTo,
      @NonNull TextView tvVerticalScreen) {
    this.rootView = rootView;
    this.header = header;
    this.igChange = igChange;
    this.start = start;
    this.tvFrom = tvFrom;
    this.tvLandscapeScreen = tvLandscapeScreen;
    this.tvTo = tvTo;
    this.tvVerticalScreen = tvVerticalScreen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrossImageTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrossImageTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params; the addView
    // below attaches on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_cross_image_translate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrossImageTranslateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: if tv_to is missing, header through tvLandscapeScreen are found, id holds
    // R.id.tv_to at the break, and tv_vertical_screen is never searched.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Any exception from BaseHeaderBinding.bind propagates from here as it is, not as this
      // class's missing-id message, and no later view is searched.
      BaseHeaderBinding binding_header = BaseHeaderBinding.bind(header);

      id = R.id.ig_change;
      ImageView igChange = ViewBindings.findChildViewById(rootView, id);
      if (igChange == null) {
        break missingId;
      }

      id = R.id.start;
      ImageView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_landscape_screen;
      TextView tvLandscapeScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvLandscapeScreen == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      id = R.id.tv_vertical_screen;
      TextView tvVerticalScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvVerticalScreen == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another class throws ClassCastException here.
      return new ActivityCrossImageTranslateBinding((LinearLayout) rootView, binding_header,
          igChange, start, tvFrom, tvLandscapeScreen, tvTo, tvVerticalScreen);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
