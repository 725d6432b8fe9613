/*
 * Binds the item_member layout to typed fields: inflate builds and optionally attaches the tree,
 * and bind finds three text views under the LinearLayout root, which it also exposes as itemLin.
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

public final class ItemMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemDesc;

  /**
   * The root LinearLayout itself, identical to what getRoot() returns.
   */
  @NonNull
  public final LinearLayout itemLin;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemPrice;

  private ItemMemberBinding(@NonNull LinearLayout rootView, @NonNull TextView itemDesc,
      @NonNull LinearLayout itemLin, @NonNull TextView itemName, @NonNull TextView itemPrice) {
    this.rootView = rootView;
    this.itemDesc = itemDesc;
    this.itemLin = itemLin;
    this.itemName = itemName;
    this.itemPrice = itemPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so the inflater returns the layout root that bind
    // expects, with layout parameters taken from the parent.
    View root = inflater.inflate(R.layout.item_member, parent, false);
    // A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.item_desc;
      TextView itemDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemDesc == null) {
        break missingId;
      }

      // No lookup for itemLin: the root is cast directly, which throws ClassCastException if it is
      // not a LinearLayout, before item_name or item_price are searched.
      LinearLayout itemLin = (LinearLayout) rootView;

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_price;
      TextView itemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice == null) {
        break missingId;
      }

      return new ItemMemberBinding((LinearLayout) rootView, itemDesc, itemLin, itemName, itemPrice);
    }
    // Example: item_desc present and item_name absent leaves id at R.id.item_name, so the message
    // names it and item_price is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
