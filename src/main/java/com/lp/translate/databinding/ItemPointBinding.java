/*
 * Wraps the item_point layout, giving typed access to the item_point and item_price TextViews and
 * to itemLin, which is the root LinearLayout rather than a separate child. It has the same fields
 * and lookups as ItemProductBinding and differs only in the layout it inflates.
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

public final class ItemPointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemLin;

  @NonNull
  public final TextView itemPoint;

  @NonNull
  public final TextView itemPrice;

  private ItemPointBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemLin,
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
  public static ItemPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the view is added to it solely when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPointBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // itemLin aliases the root, so it needs no null check and cannot trigger the missing-view
      // exception; a non-LinearLayout root fails here with a ClassCastException.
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

      return new ItemPointBinding((LinearLayout) rootView, itemLin, itemPoint, itemPrice);
    }
    // Reached only through a break, with id naming whichever of item_point or item_price was
    // absent first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
