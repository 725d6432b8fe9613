/*
 * Binds the new_screen_window layout, whose FrameLayout root is exposed both as the root and as
 * fragment, and which contains a button found by id. inflate creates the tree and passes it to
 * bind, which returns the binding or throws if the button is missing.
 */
package com.lp.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lp.translate.R;

public final class NewScreenWindowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final Button igLogo;

  private NewScreenWindowBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fragment,
      @NonNull Button igLogo) {
    this.rootView = rootView;
    this.fragment = fragment;
    this.igLogo = igLogo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewScreenWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewScreenWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_screen_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewScreenWindowBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // fragment is the root itself, cast rather than looked up, so it is never missing; id is
      // first assigned on the next step.
      FrameLayout fragment = (FrameLayout) rootView;

      id = R.id.ig_logo;
      Button igLogo = ViewBindings.findChildViewById(rootView, id);
      if (igLogo == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as fragment; a non-FrameLayout root would
      // already have failed on the cast above.
      return new NewScreenWindowBinding((FrameLayout) rootView, fragment, igLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
