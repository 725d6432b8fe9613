/*
 * Binds the screen_window layout, exposing the root FrameLayout, the ig_logo ImageView and the
 * tv_tips TextView. bind resolves both children in order. It then either builds the immutable
 * binding or throws, naming the first missing id.
 */
package com.lp.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lp.translate.R;

public final class ScreenWindowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView igLogo;

  @NonNull
  public final TextView tvTips;

  private ScreenWindowBinding(@NonNull FrameLayout rootView, @NonNull ImageView igLogo,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.igLogo = igLogo;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent so the layout params fit it, but it does not attach, so the
    // returned view stays the layout root for bind. With attachToParent true, a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.screen_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenWindowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ig_logo;
      ImageView igLogo = ViewBindings.findChildViewById(rootView, id);
      if (igLogo == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new ScreenWindowBinding((FrameLayout) rootView, igLogo, tvTips);
    }
    // If ig_logo is found but tv_tips is not, id equals R.id.tv_tips here. The message then reads
    // "Missing required view with ID:" followed by that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
