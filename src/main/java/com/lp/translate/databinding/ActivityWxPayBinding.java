/*
 * Binds the activity_wx_pay layout, whose only required child is header_back, a LinearLayout held
 * directly and not as a nested binding. inflate builds the tree and bind resolves that one view
 * before constructing the instance.
 */
package com.lp.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lp.translate.R;

public final class ActivityWxPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain LinearLayout, so any views inside it are not reached through this binding.
   */
  @NonNull
  public final LinearLayout headerBack;

  private ActivityWxPayBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerBack) {
    this.rootView = rootView;
    this.headerBack = headerBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWxPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWxPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_wx_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWxPayBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to the exception below.
    int id;
    // With a single lookup, a break can only mean header_back is absent from the layout.
    missingId: {
      id = R.id.header_back;
      LinearLayout headerBack = ViewBindings.findChildViewById(rootView, id);
      if (headerBack == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast to succeed.
      return new ActivityWxPayBinding((LinearLayout) rootView, headerBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
