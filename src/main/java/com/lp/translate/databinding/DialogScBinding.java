/*
 * Binds the dialog_sc layout, made of a LinearLayout root and one ImageView with id ig. Both
 * inflate overloads go through bind, which returns the binding when ig is found under the root and
 * throws a NullPointerException naming the id when it is not.
 */
package com.lp.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lp.translate.R;

public final class DialogScBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ig;

  private DialogScBinding(@NonNull LinearLayout rootView, @NonNull ImageView ig) {
    this.rootView = rootView;
    this.ig = ig;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent to supply layout params, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_sc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Only one view is required, so a single break leads to the throw.
    missingId: {
      id = R.id.ig;
      ImageView ig = ViewBindings.findChildViewById(rootView, id);
      if (ig == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogScBinding((LinearLayout) rootView, ig);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
