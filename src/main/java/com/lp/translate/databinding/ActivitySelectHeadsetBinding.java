/*
 * Wraps the activity_select_headset layout: a BaseHeaderBinding for head, the lin_headset and
 * lin_help rows, and the tv_headset_desc, tv_history and tv_node text views. inflate creates the
 * tree, and bind confirms every child before constructing, so a returned instance has all six
 * fields set; getRoot is the top LinearLayout.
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

public final class ActivitySelectHeadsetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseHeaderBinding head;

  @NonNull
  public final LinearLayout linHeadset;

  @NonNull
  public final LinearLayout linHelp;

  @NonNull
  public final TextView tvHeadsetDesc;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvNode;

  /**
   * Only bind calls this, after each lookup has returned a view.
   */
  private ActivitySelectHeadsetBinding(@NonNull LinearLayout rootView,
      @NonNull BaseHeaderBinding head, @NonNull LinearLayout linHeadset,
      @NonNull LinearLayout linHelp, @NonNull TextView tvHeadsetDesc, @NonNull TextView tvHistory,
      @NonNull TextView tvNode) {
    this.rootView = rootView;
    this.head = head;
    this.linHeadset = linHeadset;
    this.linHelp = linHelp;
    this.tvHeadsetDesc = tvHeadsetDesc;
    this.tvHistory = tvHistory;
    this.tvNode = tvNode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectHeadsetBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectHeadsetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes the root's layout params, because attachToRoot is
    // false; attachToParent true then adds the root below and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_headset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectHeadsetBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block so its ID can be reported.
    int id;
    // Order is head, lin_headset, lin_help, tv_headset_desc, tv_history, tv_node; when several are
    // missing, the earliest in this order is the one reported.
    missingId: {
      id = R.id.head;
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      // Bound before the two rows and the text views are searched.
      BaseHeaderBinding binding_head = BaseHeaderBinding.bind(head);

      id = R.id.lin_headset;
      LinearLayout linHeadset = ViewBindings.findChildViewById(rootView, id);
      if (linHeadset == null) {
        break missingId;
      }

      id = R.id.lin_help;
      LinearLayout linHelp = ViewBindings.findChildViewById(rootView, id);
      if (linHelp == null) {
        break missingId;
      }

      id = R.id.tv_headset_desc;
      TextView tvHeadsetDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadsetDesc == null) {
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

      // Throws ClassCastException here if the layout's top view is not a LinearLayout.
      return new ActivitySelectHeadsetBinding((LinearLayout) rootView, binding_head, linHeadset,
          linHelp, tvHeadsetDesc, tvHistory, tvNode);
    }
    // The name comes from the id assigned just before the failed lookup, for example one ending in
    // id/lin_headset.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
