/*
 * Binds the item_m_point layout, whose root is a RelativeLayout, to typed fields: inflate creates
 * the tree and optionally attaches it, and bind collects seven child views under the root. The
 * itemRel field is not a child lookup but the root itself, so itemRel and getRoot() return the
 * same object.
 */
package com.lp.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lp.translate.R;

public final class ItemMPointBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemDesc;

  @NonNull
  public final ImageView itemIg;

  @NonNull
  public final ImageView itemIgSelect;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemPrice;

  /**
   * Holds the same RelativeLayout as rootView, so changes made through either reference affect one
   * view.
   */
  @NonNull
  public final RelativeLayout itemRel;

  @NonNull
  public final TextView itemSub;

  @NonNull
  public final TextView itemTag;

  private ItemMPointBinding(@NonNull RelativeLayout rootView, @NonNull TextView itemDesc,
      @NonNull ImageView itemIg, @NonNull ImageView itemIgSelect, @NonNull TextView itemName,
      @NonNull TextView itemPrice, @NonNull RelativeLayout itemRel, @NonNull TextView itemSub,
      @NonNull TextView itemTag) {
    this.rootView = rootView;
    this.itemDesc = itemDesc;
    this.itemIg = itemIg;
    this.itemIgSelect = itemIgSelect;
    this.itemName = itemName;
    this.itemPrice = itemPrice;
    this.itemRel = itemRel;
    this.itemSub = itemSub;
    this.itemTag = itemTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout parameters
    // while keeping the returned view the layout root that bind expects.
    View root = inflater.inflate(R.layout.item_m_point, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first absent id, so when several views are
   * missing only the earliest in this order is reported.
   */
  @NonNull
  public static ItemMPointBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.item_desc;
      TextView itemDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemDesc == null) {
        break missingId;
      }

      id = R.id.item_ig;
      ImageView itemIg = ViewBindings.findChildViewById(rootView, id);
      if (itemIg == null) {
        break missingId;
      }

      id = R.id.item_ig_select;
      ImageView itemIgSelect = ViewBindings.findChildViewById(rootView, id);
      if (itemIgSelect == null) {
        break missingId;
      }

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

      // The root doubles as itemRel, so no lookup or null check is needed; the cast throws
      // ClassCastException if the root is not a RelativeLayout, before item_sub or item_tag are
      // searched.
      RelativeLayout itemRel = (RelativeLayout) rootView;

      id = R.id.item_sub;
      TextView itemSub = ViewBindings.findChildViewById(rootView, id);
      if (itemSub == null) {
        break missingId;
      }

      id = R.id.item_tag;
      TextView itemTag = ViewBindings.findChildViewById(rootView, id);
      if (itemTag == null) {
        break missingId;
      }

      return new ItemMPointBinding((RelativeLayout) rootView, itemDesc, itemIg, itemIgSelect,
          itemName, itemPrice, itemRel, itemSub, itemTag);
    }
    // Example: if every view through item_price exists but item_sub is absent, id holds
    // R.id.item_sub and the exception names it, while item_tag is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
