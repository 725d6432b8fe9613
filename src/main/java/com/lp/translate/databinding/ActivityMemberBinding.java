/*
 * Binds the activity_member layout's seven views to public final fields: a FrameLayout, two header
 * containers, two images and two text views. Callers either inflate the layout, which passes the
 * new root to bind, or call bind on a tree they already hold. bind checks each id in turn and
 * builds an instance only when all of them are present. getRoot returns the same LinearLayout that
 * bind received.
 */
package com.lp.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lp.translate.R;

public final class ActivityMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final LinearLayout headerBack;

  @NonNull
  public final LinearLayout headerClose;

  @NonNull
  public final ImageView igBack;

  @NonNull
  public final ImageView igClose;

  @NonNull
  public final TextView tvPackage;

  @NonNull
  public final TextView tvPoint;

  /**
   * Private, so every instance comes from bind, after each view has been checked non-null.
   */
  private ActivityMemberBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fragment,
      @NonNull LinearLayout headerBack, @NonNull LinearLayout headerClose,
      @NonNull ImageView igBack, @NonNull ImageView igClose, @NonNull TextView tvPackage,
      @NonNull TextView tvPoint) {
    this.rootView = rootView;
    this.fragment = fragment;
    this.headerBack = headerBack;
    this.headerClose = headerClose;
    this.igBack = igBack;
    this.igClose = igClose;
    this.tvPackage = tvPackage;
    this.tvPoint = tvPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the new root rather than parent, while a non-null
    // parent still supplies its layout parameters.
    View root = inflater.inflate(R.layout.activity_member, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id kept for the error message.
    int id;
    // Lookup order decides which id is reported. If tv_package and tv_point are both missing, only
    // tv_package appears, because the block exits at the first null and tv_point is never
    // searched.
    missingId: {
      id = R.id.fragment;
      FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.header_back;
      LinearLayout headerBack = ViewBindings.findChildViewById(rootView, id);
      if (headerBack == null) {
        break missingId;
      }

      id = R.id.header_close;
      LinearLayout headerClose = ViewBindings.findChildViewById(rootView, id);
      if (headerClose == null) {
        break missingId;
      }

      id = R.id.ig_back;
      ImageView igBack = ViewBindings.findChildViewById(rootView, id);
      if (igBack == null) {
        break missingId;
      }

      id = R.id.ig_close;
      ImageView igClose = ViewBindings.findChildViewById(rootView, id);
      if (igClose == null) {
        break missingId;
      }

      id = R.id.tv_package;
      TextView tvPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvPackage == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      return new ActivityMemberBinding((LinearLayout) rootView, fragment, headerBack, headerClose,
          igBack, igClose, tvPackage, tvPoint);
    }
    // getResourceName gives the id in package:type/entry form, so the message names the view as it
    // appears in the layout resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
