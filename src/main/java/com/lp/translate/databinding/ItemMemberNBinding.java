/*
 * Binds the item_member_n layout to typed fields: inflate builds and optionally attaches the tree,
 * and bind finds four text views and one image view below the LinearLayout root, which also serves
 * as itemLin. It matches the item_member binding plus the itemPoint and itemSelect views.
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

public final class ItemMemberNBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemDesc;

  /**
   * Refers to the root view, not a separate child.
   */
  @NonNull
  public final LinearLayout itemLin;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemPoint;

  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final ImageView itemSelect;

  private ItemMemberNBinding(@NonNull LinearLayout rootView, @NonNull TextView itemDesc,
      @NonNull LinearLayout itemLin, @NonNull TextView itemName, @NonNull TextView itemPoint,
      @NonNull TextView itemPrice, @NonNull ImageView itemSelect) {
    this.rootView = rootView;
    this.itemDesc = itemDesc;
    this.itemLin = itemLin;
    this.itemName = itemName;
    this.itemPoint = itemPoint;
    this.itemPrice = itemPrice;
    this.itemSelect = itemSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberNBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberNBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent feeds layout parameters only; attaching afterwards keeps the returned view the
    // layout root.
    View root = inflater.inflate(R.layout.item_member_n, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in a fixed order and the first absent id ends the search, so with several missing
   * views only the earliest is reported.
   */
  @NonNull
  public static ItemMemberNBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.item_desc;
      TextView itemDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemDesc == null) {
        break missingId;
      }

      // Cast rather than looked up; a root that is not a LinearLayout throws ClassCastException
      // here.
      LinearLayout itemLin = (LinearLayout) rootView;

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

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

      id = R.id.item_select;
      ImageView itemSelect = ViewBindings.findChildViewById(rootView, id);
      if (itemSelect == null) {
        break missingId;
      }

      return new ItemMemberNBinding((LinearLayout) rootView, itemDesc, itemLin, itemName, itemPoint,
          itemPrice, itemSelect);
    }
    // Example: if item_point and item_select are both missing, id holds R.id.item_point because it
    // is searched first, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
