/*
 * Binds the item_ai layout, a LinearLayout root with three TextViews (item_ai, item_content and
 * item_time), an ImageButton and a nested LinearLayout. Both inflate overloads inflate the layout
 * and call bind. bind finds the five children in order and builds the binding only when none is
 * missing; otherwise it throws with the missing id's name.
 */
package com.lp.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lp.translate.R;

public final class ItemAiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemAi;

  @NonNull
  public final TextView itemContent;

  @NonNull
  public final ImageButton itemIgb;

  @NonNull
  public final LinearLayout itemLin;

  @NonNull
  public final TextView itemTime;

  private ItemAiBinding(@NonNull LinearLayout rootView, @NonNull TextView itemAi,
      @NonNull TextView itemContent, @NonNull ImageButton itemIgb, @NonNull LinearLayout itemLin,
      @NonNull TextView itemTime) {
    this.rootView = rootView;
    this.itemAi = itemAi;
    this.itemContent = itemContent;
    this.itemIgb = itemIgb;
    this.itemLin = itemLin;
    this.itemTime = itemTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout params from inflation; it takes default ones
   * from whichever container later adds it.
   */
  @NonNull
  public static ItemAiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so that the item root is returned; the optional addView needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.item_ai;
      TextView itemAi = ViewBindings.findChildViewById(rootView, id);
      if (itemAi == null) {
        break missingId;
      }

      id = R.id.item_content;
      TextView itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      // Example: if item_ai and item_content are found but item_igb is not, id is R.id.item_igb at
      // the break, and item_lin and item_time are never looked up.
      id = R.id.item_igb;
      ImageButton itemIgb = ViewBindings.findChildViewById(rootView, id);
      if (itemIgb == null) {
        break missingId;
      }

      id = R.id.item_lin;
      LinearLayout itemLin = ViewBindings.findChildViewById(rootView, id);
      if (itemLin == null) {
        break missingId;
      }

      id = R.id.item_time;
      TextView itemTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not the layout's LinearLayout root.
      return new ItemAiBinding((LinearLayout) rootView, itemAi, itemContent, itemIgb, itemLin,
          itemTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
