/*
 * Binds the new_base_header layout: a LinearLayout root with a back area, a right-hand area, a
 * title text, a right icon and a right text, each found by id. Callers get an instance only
 * through inflate or bind. inflate builds the tree and defers to bind, which collects the five
 * views in order and either returns the binding or throws naming the first absent view.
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

public final class NewBaseHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerBack;

  @NonNull
  public final LinearLayout headerRight;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ImageView igRight;

  @NonNull
  public final TextView tvRight;

  private NewBaseHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerBack, @NonNull LinearLayout headerRight,
      @NonNull TextView headerTitle, @NonNull ImageView igRight, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.headerBack = headerBack;
    this.headerRight = headerRight;
    this.headerTitle = headerTitle;
    this.igRight = igRight;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewBaseHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewBaseHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; if attachToParent is set, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.new_base_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewBaseHeaderBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Order is back, right, title, right icon, right text; only the first missing view is
    // reported, as control leaves at the first break.
    missingId: {
      id = R.id.header_back;
      LinearLayout headerBack = ViewBindings.findChildViewById(rootView, id);
      if (headerBack == null) {
        break missingId;
      }

      id = R.id.header_right;
      LinearLayout headerRight = ViewBindings.findChildViewById(rootView, id);
      if (headerRight == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      // ig_right and tv_right are looked up separately from header_right, so each must be present
      // on its own, wherever it sits in the tree.
      id = R.id.ig_right;
      ImageView igRight = ViewBindings.findChildViewById(rootView, id);
      if (igRight == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      return new NewBaseHeaderBinding((LinearLayout) rootView, headerBack, headerRight,
          headerTitle, igRight, tvRight);
    }
    // Only a break reaches here, so id always holds a view id assigned inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
