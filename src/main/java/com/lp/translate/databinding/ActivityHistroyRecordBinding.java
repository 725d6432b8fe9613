/*
 * Holds typed references for the activity_histroy_record layout: a FrameLayout content area and a
 * close image under a RelativeLayout root. inflate builds the tree and passes it to bind. bind
 * checks fl_content first, then ig_close, and throws naming whichever is missing first.
 */
package com.lp.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lp.translate.R;

public final class ActivityHistroyRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The FrameLayout is only looked up here; what is placed inside it is up to callers.
   */
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView igClose;

  private ActivityHistroyRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flContent, @NonNull ImageView igClose) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.igClose = igClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistroyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistroyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attachment to the explicit addView below, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_histroy_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistroyRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // With both views absent, only fl_content is reported, since the block exits at the first
    // failed lookup.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.ig_close;
      ImageView igClose = ViewBindings.findChildViewById(rootView, id);
      if (igClose == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; a different root type throws ClassCastException here.
      return new ActivityHistroyRecordBinding((RelativeLayout) rootView, flContent, igClose);
    }
    // id still holds the failed lookup's id, and getResourceName gives its readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
