/*
 * Gives typed access to the views of the dialog_ai_answer layout: a state icon and label, a close
 * button, a content text and a plain view. Either inflate overload inflates the layout and passes
 * its root to bind. bind resolves each child below the root in turn and builds an immutable holder
 * through the private constructor. The root must be a LinearLayout, and the first child that is
 * not found aborts binding with an exception naming it.
 */
package com.lp.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lp.translate.R;

public final class DialogAiAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView igState;

  @NonNull
  public final ImageButton igbClose;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvState;

  /**
   * Typed as a plain View, so any view class carrying this id satisfies bind.
   */
  @NonNull
  public final View vwPoint;

  /**
   * Only bind calls this, once all five children have been found.
   */
  private DialogAiAnswerBinding(@NonNull LinearLayout rootView, @NonNull ImageView igState,
      @NonNull ImageButton igbClose, @NonNull TextView tvContent, @NonNull TextView tvState,
      @NonNull View vwPoint) {
    this.rootView = rootView;
    this.igState = igState;
    this.igbClose = igbClose;
    this.tvContent = tvContent;
    this.tvState = tvState;
    this.vwPoint = vwPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for inflation and attached afterwards; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_ai_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiAnswerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each step records its id before searching, so a break reports exactly the lookup that
    // failed. For example, with ig_state found but igb_close missing, the message names igb_close
    // and the text and point lookups are skipped.
    missingId: {
      id = R.id.ig_state;
      ImageView igState = ViewBindings.findChildViewById(rootView, id);
      if (igState == null) {
        break missingId;
      }

      id = R.id.igb_close;
      ImageButton igbClose = ViewBindings.findChildViewById(rootView, id);
      if (igbClose == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.vw_point;
      View vwPoint = ViewBindings.findChildViewById(rootView, id);
      if (vwPoint == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new DialogAiAnswerBinding((LinearLayout) rootView, igState, igbClose, tvContent,
          tvState, vwPoint);
    }
    // Only a break reaches here; the id is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
