/*
 * Binds the item_local_lan layout to typed view fields: inflate builds the view tree and may
 * attach it to a parent, then hands its root to bind, which finds two image views and a text view
 * beneath it and keeps them with the root.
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

public final class ItemLocalLanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemDownState;

  @NonNull
  public final ImageView itemIg;

  @NonNull
  public final TextView itemName;

  private ItemLocalLanBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemDownState,
      @NonNull ImageView itemIg, @NonNull TextView itemName) {
    this.rootView = rootView;
    this.itemDownState = itemDownState;
    this.itemIg = itemIg;
    this.itemName = itemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocalLanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocalLanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so the inflater returns the layout's own root, which bind needs, while
    // the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.item_local_lan, parent, false);
    // A true flag requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocalLanBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.item_down_state;
      ImageView itemDownState = ViewBindings.findChildViewById(rootView, id);
      if (itemDownState == null) {
        break missingId;
      }

      id = R.id.item_ig;
      ImageView itemIg = ViewBindings.findChildViewById(rootView, id);
      if (itemIg == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind gets a view that is not a LinearLayout.
      return new ItemLocalLanBinding((LinearLayout) rootView, itemDownState, itemIg, itemName);
    }
    // Example: if item_down_state is found but item_ig is not, id still holds R.id.item_ig, so the
    // message names that entry and item_name is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
