/*
 * Gives direct, typed access to the six required children of the activity_local_image_result
 * layout, whose root is a RelativeLayout. The one-argument inflate delegates to the three-argument
 * form, which inflates the layout and hands the tree to bind. bind finds fra, header_back,
 * ig_show, lin_function, rel_ig and tv_save in that order and constructs the object only when each
 * one is present.
 */
package com.lp.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lp.translate.R;

public final class ActivityLocalImageResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fra;

  @NonNull
  public final LinearLayout headerBack;

  @NonNull
  public final ImageView igShow;

  @NonNull
  public final LinearLayout linFunction;

  /**
   * A RelativeLayout found as a descendant under R.id.rel_ig; it is a separate view from rootView
   * even though both share that type.
   */
  @NonNull
  public final RelativeLayout relIg;

  @NonNull
  public final TextView tvSave;

  private ActivityLocalImageResultBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout fra,
      @NonNull LinearLayout headerBack, @NonNull ImageView igShow,
      @NonNull LinearLayout linFunction, @NonNull RelativeLayout relIg, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.fra = fra;
    this.headerBack = headerBack;
    this.igShow = igShow;
    this.linFunction = linFunction;
    this.relIg = relIg;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocalImageResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalImageResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params; the root is added to it by addView below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_local_image_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a RelativeLayout root carrying all six ids. The first id not found ends the lookups and
   * is reported: if only tv_save is missing, five views are found and the message names tv_save.
   */
  @NonNull
  public static ActivityLocalImageResultBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view, keeping its id for the error.
    int id;
    missingId: {
      id = R.id.fra;
      FrameLayout fra = ViewBindings.findChildViewById(rootView, id);
      if (fra == null) {
        break missingId;
      }

      id = R.id.header_back;
      LinearLayout headerBack = ViewBindings.findChildViewById(rootView, id);
      if (headerBack == null) {
        break missingId;
      }

      id = R.id.ig_show;
      ImageView igShow = ViewBindings.findChildViewById(rootView, id);
      if (igShow == null) {
        break missingId;
      }

      id = R.id.lin_function;
      LinearLayout linFunction = ViewBindings.findChildViewById(rootView, id);
      if (linFunction == null) {
        break missingId;
      }

      id = R.id.rel_ig;
      RelativeLayout relIg = ViewBindings.findChildViewById(rootView, id);
      if (relIg == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The root cast runs last, so a root of the wrong type shows up as a ClassCastException only
      // after every child was found.
      return new ActivityLocalImageResultBinding((RelativeLayout) rootView, fra, headerBack,
          igShow, linFunction, relIg, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
