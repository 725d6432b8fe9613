/*
 * Wraps the item_product layout with the item_point and item_price TextViews and itemLin, the root
 * LinearLayout itself. Its fields and lookup order match ItemPointBinding; only the layout
 * resource differs.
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

public final class ItemProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemLin;

  @NonNull
  public final TextView itemPoint;

  @NonNull
  public final TextView itemPrice;

  private ItemProductBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemLin,
      @NonNull TextView itemPoint, @NonNull TextView itemPrice) {
    this.rootView = rootView;
    this.itemLin = itemLin;
    this.itemPoint = itemPoint;
    this.itemPrice = itemPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the root then gets no parent layout params from
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent provides layout params; attaching waits for the explicit addView, which requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // itemLin is the root cast, not a lookup, so it is never missing, and it is the same object
      // getRoot() returns.
      LinearLayout itemLin = (LinearLayout) rootView;

      id = R.id.item_point;
      TextView itemPoint = ViewBindings.findChildViewById(rootView, id);
      if (itemPoint == null) {
        break missingId;
      }

      id = R.id.item_price;
      TextView itemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice == null) {
        break missingId;
      }

      return new ItemProductBinding((LinearLayout) rootView, itemLin, itemPoint, itemPrice);
    }
    // Example: with item_point present and item_price absent, the break leaves id at
    // R.id.item_price and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
