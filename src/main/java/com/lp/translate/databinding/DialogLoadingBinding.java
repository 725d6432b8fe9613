/*
 * Wraps the dialog_loading layout, exposing only its loading_hint text view. inflate builds the
 * layout and hands the root to bind. bind looks up that one id and returns an instance when it
 * exists, or throws a NullPointerException naming it when it does not.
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

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loadingHint;

  /**
   * Takes the root and the single child; only bind calls it, after the lookup has succeeded.
   */
  private DialogLoadingBinding(@NonNull LinearLayout rootView, @NonNull TextView loadingHint) {
    this.rootView = rootView;
    this.loadingHint = loadingHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout params only; attachment is the separate addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.loading_hint;
      TextView loadingHint = ViewBindings.findChildViewById(rootView, id);
      if (loadingHint == null) {
        break missingId;
      }

      return new DialogLoadingBinding((LinearLayout) rootView, loadingHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
