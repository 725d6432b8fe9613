/*
 * Binds the one_key_back layout: its root LinearLayout and header_back, the only required child,
 * which is also a LinearLayout.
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

public final class OneKeyBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerBack;

  private OneKeyBackBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout headerBack) {
    this.rootView = rootView;
    this.headerBack = headerBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneKeyBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneKeyBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create fitting layout params. Attaching happens
    // afterwards, so bind receives the inflated root and not the parent. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.one_key_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneKeyBackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header_back;
      // The lookup searches rootView's descendants. A null result jumps out of the labeled block
      // to the error path.
      LinearLayout headerBack = ViewBindings.findChildViewById(rootView, id);
      if (headerBack == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new OneKeyBackBinding((LinearLayout) rootView, headerBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
