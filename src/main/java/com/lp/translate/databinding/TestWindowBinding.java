/*
 * Binds the test_window layout: the ivClose ImageView and the root FrameLayout. The root is
 * exposed twice, through getRoot and as rlContent. bind checks ivClose and then casts the root,
 * throwing if either step fails.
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

public final class TestWindowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final FrameLayout rlContent;

  private TestWindowBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull FrameLayout rlContent) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rlContent = rlContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps root as the layout's own root, so bind can cast it.
    // addView attaches it afterwards when attachToParent is true.
    View root = inflater.inflate(R.layout.test_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestWindowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ivClose is the only required child. Its id is recorded first, so a missing view is named
      // in the exception.
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // rlContent is the root itself. The cast comes after the ivClose lookup, so a missing
      // ivClose is reported before a wrong root type would be.
      FrameLayout rlContent = (FrameLayout) rootView;

      return new TestWindowBinding((FrameLayout) rootView, ivClose, rlContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
