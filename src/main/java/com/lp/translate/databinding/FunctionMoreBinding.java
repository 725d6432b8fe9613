/*
 * Binds the function_more layout's LinearLayout root and its two LinearLayout rows, lin_font and
 * lin_share, to typed fields. Both inflate overloads inflate the layout and call bind, which looks
 * up the two children and throws a NullPointerException naming the first one it finds missing.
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

public final class FunctionMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linFont;

  @NonNull
  public final LinearLayout linShare;

  private FunctionMoreBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linFont,
      @NonNull LinearLayout linShare) {
    this.rootView = rootView;
    this.linFont = linFont;
    this.linShare = linShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunctionMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunctionMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the layout root; attaching happens through addView
    // afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.function_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunctionMoreBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.lin_font;
      LinearLayout linFont = ViewBindings.findChildViewById(rootView, id);
      if (linFont == null) {
        break missingId;
      }

      // Reached only when lin_font was found; if lin_share is absent, id is R.id.lin_share when
      // the error is raised.
      id = R.id.lin_share;
      LinearLayout linShare = ViewBindings.findChildViewById(rootView, id);
      if (linShare == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new FunctionMoreBinding((LinearLayout) rootView, linFont, linShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
