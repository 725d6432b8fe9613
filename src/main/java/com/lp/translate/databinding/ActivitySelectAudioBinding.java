/*
 * Wraps the activity_select_audio layout so callers reach its header, help row and three text
 * views as fields. inflate builds the tree and passes it to bind, which looks up each required
 * child, wraps the header in a BaseHeaderBinding and returns an instance whose getRoot is the top
 * LinearLayout.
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

public final class ActivitySelectAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseHeaderBinding head;

  @NonNull
  public final LinearLayout linHelp;

  @NonNull
  public final TextView tvAudio;

  @NonNull
  public final TextView tvVideoT;

  @NonNull
  public final TextView tvVideoZ;

  private ActivitySelectAudioBinding(@NonNull LinearLayout rootView, @NonNull BaseHeaderBinding head,
      @NonNull LinearLayout linHelp, @NonNull TextView tvAudio, @NonNull TextView tvVideoT,
      @NonNull TextView tvVideoZ) {
    this.rootView = rootView;
    this.head = head;
    this.linHelp = linHelp;
    this.tvAudio = tvAudio;
    this.tvVideoT = tvVideoT;
    this.tvVideoZ = tvVideoZ;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params, and the root is left detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectAudioBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block so its ID can be reported.
    int id;
    // Views are checked in this order, and the first absent one ends the block with id still set
    // to it; if tv_audio is missing, tv_video_t and tv_video_z are never searched.
    missingId: {
      id = R.id.head;
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      BaseHeaderBinding binding_head = BaseHeaderBinding.bind(head);

      id = R.id.lin_help;
      LinearLayout linHelp = ViewBindings.findChildViewById(rootView, id);
      if (linHelp == null) {
        break missingId;
      }

      id = R.id.tv_audio;
      TextView tvAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvAudio == null) {
        break missingId;
      }

      id = R.id.tv_video_t;
      TextView tvVideoT = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoT == null) {
        break missingId;
      }

      id = R.id.tv_video_z;
      TextView tvVideoZ = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoZ == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; another root type throws
      // ClassCastException.
      return new ActivitySelectAudioBinding((LinearLayout) rootView, binding_head, linHelp, tvAudio,
          tvVideoT, tvVideoZ);
    }
    // The full resource name, for example one ending in id/tv_audio, makes the message name the
    // view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
