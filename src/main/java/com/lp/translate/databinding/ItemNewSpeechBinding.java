/*
 * Binds the item_new_speech layout to typed fields: inflate builds and optionally attaches the
 * tree, and bind finds six child views, including nested LinearLayout, RelativeLayout and
 * RecyclerView containers, under a LinearLayout root. Unlike the item_member bindings, itemLin and
 * itemRel here are children found by id, not the root.
 */
package com.lp.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lp.translate.R;

public final class ItemNewSpeechBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton itemLabel;

  /**
   * A child container found by id, distinct from rootView.
   */
  @NonNull
  public final LinearLayout itemLin;

  /**
   * bind sets no adapter or layout manager on this list.
   */
  @NonNull
  public final RecyclerView itemRecycle;

  @NonNull
  public final RelativeLayout itemRel;

  @NonNull
  public final TextView itemText;

  @NonNull
  public final TextView itemTime;

  private ItemNewSpeechBinding(@NonNull LinearLayout rootView, @NonNull ImageButton itemLabel,
      @NonNull LinearLayout itemLin, @NonNull RecyclerView itemRecycle,
      @NonNull RelativeLayout itemRel, @NonNull TextView itemText, @NonNull TextView itemTime) {
    this.rootView = rootView;
    this.itemLabel = itemLabel;
    this.itemLin = itemLin;
    this.itemRecycle = itemRecycle;
    this.itemRel = itemRel;
    this.itemText = itemText;
    this.itemTime = itemTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewSpeechBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewSpeechBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so bind receives the layout root; the parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.item_new_speech, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow a fixed order and stop at the first absent id, so only the earliest missing
   * view is reported.
   */
  @NonNull
  public static ItemNewSpeechBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.item_label;
      ImageButton itemLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemLabel == null) {
        break missingId;
      }

      id = R.id.item_lin;
      LinearLayout itemLin = ViewBindings.findChildViewById(rootView, id);
      if (itemLin == null) {
        break missingId;
      }

      id = R.id.item_recycle;
      RecyclerView itemRecycle = ViewBindings.findChildViewById(rootView, id);
      if (itemRecycle == null) {
        break missingId;
      }

      id = R.id.item_rel;
      RelativeLayout itemRel = ViewBindings.findChildViewById(rootView, id);
      if (itemRel == null) {
        break missingId;
      }

      id = R.id.item_text;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      id = R.id.item_time;
      TextView itemTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if it is not a LinearLayout; it runs only after
      // all six lookups succeed.
      return new ItemNewSpeechBinding((LinearLayout) rootView, itemLabel, itemLin, itemRecycle,
          itemRel, itemText, itemTime);
    }
    // Example: if item_label and item_lin exist but item_recycle does not, id holds
    // R.id.item_recycle and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
