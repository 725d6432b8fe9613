/*
 * Wraps the activity_select_dialogue layout: a BaseHeaderBinding for the head view and the
 * tv_dialogue, tv_history, tv_node and tv_using_help text views. bind checks each child in turn
 * and builds the instance only when all five exist, and getRoot hands back the top LinearLayout.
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

public final class ActivitySelectDialogueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseHeaderBinding head;

  @NonNull
  public final TextView tvDialogue;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvNode;

  @NonNull
  public final TextView tvUsingHelp;

  /**
   * Private, so every instance has passed bind's null checks.
   */
  private ActivitySelectDialogueBinding(@NonNull LinearLayout rootView,
      @NonNull BaseHeaderBinding head, @NonNull TextView tvDialogue, @NonNull TextView tvHistory,
      @NonNull TextView tvNode, @NonNull TextView tvUsingHelp) {
    this.rootView = rootView;
    this.head = head;
    this.tvDialogue = tvDialogue;
    this.tvHistory = tvHistory;
    this.tvNode = tvNode;
    this.tvUsingHelp = tvUsingHelp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectDialogueBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root comes back detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectDialogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the branch below, which calls addView on parent and so needs it
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_select_dialogue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectDialogueBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block so its ID can be reported.
    int id;
    // The first missing view wins: if tv_history is absent, tv_node and tv_using_help are not
    // searched and the message names tv_history.
    missingId: {
      id = R.id.head;
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      // Header binding happens before the text views are searched.
      BaseHeaderBinding binding_head = BaseHeaderBinding.bind(head);

      id = R.id.tv_dialogue;
      TextView tvDialogue = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogue == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tv_node;
      TextView tvNode = ViewBindings.findChildViewById(rootView, id);
      if (tvNode == null) {
        break missingId;
      }

      id = R.id.tv_using_help;
      TextView tvUsingHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvUsingHelp == null) {
        break missingId;
      }

      // The top view must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ActivitySelectDialogueBinding((LinearLayout) rootView, binding_head, tvDialogue,
          tvHistory, tvNode, tvUsingHelp);
    }
    // getResourceName maps the numeric id of the failed lookup back to the view's name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
