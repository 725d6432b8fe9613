/*
 * Wraps the activity_member_point layout, whose LinearLayout root holds three required views (a
 * FrameLayout, a header LinearLayout and a TextView) exposed as final fields. The inflate methods
 * build the tree from the layout resource and then call bind. bind checks each id beneath the root
 * and only then constructs the binding, so no field is null on a constructed instance.
 */
package com.lp.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lp.translate.R;

public final class ActivityMemberPointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final LinearLayout headerBack;

  @NonNull
  public final TextView tvName;

  private ActivityMemberPointBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragment, @NonNull LinearLayout headerBack, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.fragment = fragment;
    this.headerBack = headerBack;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout's own root; a given
    // parent only supplies layout parameters until addView attaches the root.
    View root = inflater.inflate(R.layout.activity_member_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberPointBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and its resource name is reported below.
    int id;
    missingId: {
      // The FrameLayout under R.id.fragment is looked up first, so if it and tv_name are both
      // absent, the exception names fragment.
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

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ActivityMemberPointBinding((LinearLayout) rootView, fragment, headerBack, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
