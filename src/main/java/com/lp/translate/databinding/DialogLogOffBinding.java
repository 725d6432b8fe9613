/*
 * Exposes the tv_log_off and tv_think text views of the dialog_log_off layout. inflate creates the
 * tree and delegates to bind, which can also take a root from elsewhere. bind searches tv_log_off
 * and then tv_think, and returns an instance only when both exist. Otherwise the id held when the
 * search stopped becomes the resource name in a NullPointerException.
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

public final class DialogLogOffBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLogOff;

  @NonNull
  public final TextView tvThink;

  private DialogLogOffBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLogOff,
      @NonNull TextView tvThink) {
    this.rootView = rootView;
    this.tvLogOff = tvLogOff;
    this.tvThink = tvThink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogOffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only shapes layout params; the root is added to parent
    // below at most once.
    View root = inflater.inflate(R.layout.dialog_log_off, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogOffBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tv_log_off;
      TextView tvLogOff = ViewBindings.findChildViewById(rootView, id);
      if (tvLogOff == null) {
        break missingId;
      }

      id = R.id.tv_think;
      TextView tvThink = ViewBindings.findChildViewById(rootView, id);
      if (tvThink == null) {
        break missingId;
      }

      // The cast requires the given root to be a LinearLayout; only its children were searched.
      return new DialogLogOffBinding((LinearLayout) rootView, tvLogOff, tvThink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
