/*
 * Binds the two required views of the activity_about layout, a LinearLayout header area and a
 * TextView, to final fields. inflate creates the tree and passes it to bind, which looks up
 * header_back and then version and builds the binding only if both exist.
 */
package com.lp.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lp.translate.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerBack;

  @NonNull
  public final TextView version;

  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout headerBack,
      @NonNull TextView version) {
    this.rootView = rootView;
    this.headerBack = headerBack;
    this.version = version;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only informs layout params here; attaching happens in the next step.
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header_back;
      LinearLayout headerBack = ViewBindings.findChildViewById(rootView, id);
      if (headerBack == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      return new ActivityAboutBinding((LinearLayout) rootView, headerBack, version);
    }
    // Reached only by a break. id is whichever of header_back or version was not found, checked in
    // that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
