/*
 * Binds the activity_amplify layout, exposing a LinearLayout root and one TextView with the id
 * content. inflate inflates the layout, optionally attaches it to a parent, and passes the root to
 * bind. bind returns a binding only when the content view is found below the root, and otherwise
 * throws naming the missing id.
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

public final class ActivityAmplifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * content is set only from bind's successful lookup, so it is never null on a constructed
   * binding.
   */
  @NonNull
  public final TextView content;

  private ActivityAmplifyBinding(@NonNull LinearLayout rootView, @NonNull TextView content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAmplifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAmplifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_amplify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAmplifyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // With a single lookup, the error path below can only ever report content.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, the cast throws ClassCastException even though content
      // was found.
      return new ActivityAmplifyBinding((LinearLayout) rootView, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
