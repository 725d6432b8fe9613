/*
 * Binds the activity_set_area layout, whose root is a RelativeLayout, and exposes its one required
 * child, the TextView with ID sure. inflate creates the tree and bind finds the child. If the
 * child is absent, bind throws a NullPointerException that carries the child's resource name and
 * returns no binding.
 */
package com.lp.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lp.translate.R;

public final class ActivitySetAreaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView sure;

  private ActivitySetAreaBinding(@NonNull RelativeLayout rootView, @NonNull TextView sure) {
    this.rootView = rootView;
    this.sure = sure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root even when a parent is
    // given.
    View root = inflater.inflate(R.layout.activity_set_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetAreaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sure;
      TextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, or it throws ClassCastException.
      return new ActivitySetAreaBinding((RelativeLayout) rootView, sure);
    }
    // Reached only by breaking out of the block, which happens when the lookup for sure returns
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
