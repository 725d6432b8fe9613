/*
 * Holds typed references to the views of the no_data layout. The inflate overloads build that
 * layout and pass its root to bind. bind looks up the image and the tip text, then wraps them with
 * the root in one immutable object. bind throws unless every required view is found, so a returned
 * instance never holds a null view.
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

public final class NoDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linData;

  @NonNull
  public final ImageView noImage;

  @NonNull
  public final TextView noTips;

  private NoDataBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linData,
      @NonNull ImageView noImage, @NonNull TextView noTips) {
    this.rootView = rootView;
    this.linData = linData;
    this.noImage = noImage;
    this.noTips = noTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to create fitting layout params, and the view is attached
    // separately. Inflating with attachToRoot true would return the parent, not the new root that
    // bind needs. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoDataBinding bind(@NonNull View rootView) {
    // linData is the root view itself, cast to LinearLayout, so it is the same object that getRoot
    // returns.
    LinearLayout linData = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.no_image;
      ImageView noImage = ViewBindings.findChildViewById(rootView, id);
      if (noImage == null) {
        break missingId;
      }

      id = R.id.no_tips;
      TextView noTips = ViewBindings.findChildViewById(rootView, id);
      if (noTips == null) {
        break missingId;
      }

      return new NoDataBinding((LinearLayout) rootView, linData, noImage, noTips);
    }
    // id still holds the last id that was tried, so the message names the first required view that
    // was absent. For example, if no_image was found but no_tips was not, the message names
    // no_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
