/*
 * Binds the screen_tag_test layout: the root FrameLayout, also exposed as fra, and the ig_t
 * ImageView inside it. inflate produces the view and bind resolves ig_t, throwing if it is absent.
 * A returned binding therefore always holds both views.
 */
package com.lp.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lp.translate.R;

public final class ScreenTagTestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fra;

  @NonNull
  public final ImageView igT;

  private ScreenTagTestBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fra,
      @NonNull ImageView igT) {
    this.rootView = rootView;
    this.fra = fra;
    this.igT = igT;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenTagTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenTagTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes root the layout's own root view, which bind requires. Attaching
    // to parent, when asked, happens afterwards.
    View root = inflater.inflate(R.layout.screen_tag_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenTagTestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of the wrong type throws ClassCastException
      // even when ig_t is present. fra is the same object as rootView.
      FrameLayout fra = (FrameLayout) rootView;

      id = R.id.ig_t;
      ImageView igT = ViewBindings.findChildViewById(rootView, id);
      if (igT == null) {
        break missingId;
      }

      return new ScreenTagTestBinding((FrameLayout) rootView, fra, igT);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
