/*
 * Holds typed references to the views of the activity_real_time_screen layout. Both inflate
 * overloads build the view tree and hand its root to bind. bind looks up eight required views by
 * ID, wraps the included header in its own BaseHeaderBinding, and stores the results in final
 * fields. An instance exists only if every lookup succeeds; otherwise bind throws before
 * construction.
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

public final class ActivityRealTimeScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The included header, held as a nested binding so that its own child views are reachable
   * through it.
   */
  @NonNull
  public final BaseHeaderBinding header;

  @NonNull
  public final ImageView igChange;

  @NonNull
  public final ImageView start;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvLandscapeScreen;

  @NonNull
  public final TextView tvSetArea;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final TextView tvVerticalScreen;

  private ActivityRealTimeScreenBinding(@NonNull LinearLayout rootView,
      @NonNull BaseHeaderBinding header, @NonNull ImageView igChange, @NonNull ImageView start,
      @NonNull TextView tvFrom, @NonNull TextView tvLandscapeScreen, @NonNull TextView tvSetArea,
      @NonNull TextView tvTo, @NonNull TextView tvVerticalScreen) {
    this.rootView = rootView;
    this.header = header;
    this.igChange = igChange;
    this.start = start;
    this.tvFrom = tvFrom;
    this.tvLandscapeScreen = tvLandscapeScreen;
    this.tvSetArea = tvSetArea;
    this.tvTo = tvTo;
    this.tvVerticalScreen = tvVerticalScreen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealTimeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealTimeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns this layout's root rather than the
    // parent. Attaching happens separately below, and a true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_real_time_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealTimeScreenBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, id still holds the ID whose
    // lookup returned null.
    int id;
    // Lookups run in order and the first null breaks out. For example, if tv_from is absent, id
    // stays R.id.tv_from and the later IDs are never tried.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // This runs only after the null check, because the nested bind needs the found header view
      // to search within.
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

      id = R.id.tv_set_area;
      TextView tvSetArea = ViewBindings.findChildViewById(rootView, id);
      if (tvSetArea == null) {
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

      // The cast requires the layout's root to be a LinearLayout; any other root type raises
      // ClassCastException here.
      return new ActivityRealTimeScreenBinding((LinearLayout) rootView, binding_header, igChange,
          start, tvFrom, tvLandscapeScreen, tvSetArea, tvTo, tvVerticalScreen);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the
    // missing view by its resource name rather than by a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
