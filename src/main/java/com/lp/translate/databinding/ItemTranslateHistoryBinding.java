/*
 * Binds the item_translate_history layout: an image view, three text views and a nested
 * LinearLayout, all found by id, plus the LinearLayout root itself. inflate creates the tree and
 * hands it to bind. bind checks the views in order and either returns a binding or throws naming
 * the first one missing.
 */
package com.lp.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lp.translate.R;

public final class ItemTranslateHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemIg;

  @NonNull
  public final LinearLayout itemLin;

  @NonNull
  public final LinearLayout itemMore;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemTime;

  @NonNull
  public final TextView itemTotalTime;

  private ItemTranslateHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemIg,
      @NonNull LinearLayout itemLin, @NonNull LinearLayout itemMore, @NonNull TextView itemName,
      @NonNull TextView itemTime, @NonNull TextView itemTotalTime) {
    this.rootView = rootView;
    this.itemIg = itemIg;
    this.itemLin = itemLin;
    this.itemMore = itemMore;
    this.itemName = itemName;
    this.itemTime = itemTime;
    this.itemTotalTime = itemTotalTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTranslateHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTranslateHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; the manual addView below is the only way the root joins
    // parent.
    View root = inflater.inflate(R.layout.item_translate_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTranslateHistoryBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Five views are looked up; a break on any of them leaves id on that view's resource id for
    // the error message.
    missingId: {
      id = R.id.item_ig;
      ImageView itemIg = ViewBindings.findChildViewById(rootView, id);
      if (itemIg == null) {
        break missingId;
      }

      // itemLin is the root view itself, not a child lookup, so it cannot be missing and id is
      // left unchanged here; it and getRoot return the same object.
      LinearLayout itemLin = (LinearLayout) rootView;

      // If item_more is absent, id is R.id.item_more at the break, since the itemLin step did not
      // overwrite it.
      id = R.id.item_more;
      LinearLayout itemMore = ViewBindings.findChildViewById(rootView, id);
      if (itemMore == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_time;
      TextView itemTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      id = R.id.item_total_time;
      TextView itemTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTotalTime == null) {
        break missingId;
      }

      // Both the first and third constructor arguments are the root, cast to LinearLayout.
      return new ItemTranslateHistoryBinding((LinearLayout) rootView, itemIg, itemLin, itemMore,
          itemName, itemTime, itemTotalTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
