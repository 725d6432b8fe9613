/*
 * Binds the item_m_vip layout, rooted in a RelativeLayout, to typed fields: inflate creates and
 * optionally attaches the tree, then bind finds six child views and records the root itself as
 * itemRel. It mirrors the item_m_point binding except that a single itemTime text view takes the
 * place of the sub and tag text views.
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

public final class ItemMVipBinding implements ViewBinding {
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
   * Same object as rootView, taken from the root rather than looked up by id.
   */
  @NonNull
  public final RelativeLayout itemRel;

  @NonNull
  public final TextView itemTime;

  private ItemMVipBinding(@NonNull RelativeLayout rootView, @NonNull TextView itemDesc,
      @NonNull ImageView itemIg, @NonNull ImageView itemIgSelect, @NonNull TextView itemName,
      @NonNull TextView itemPrice, @NonNull RelativeLayout itemRel, @NonNull TextView itemTime) {
    this.rootView = rootView;
    this.itemDesc = itemDesc;
    this.itemIg = itemIg;
    this.itemIgSelect = itemIgSelect;
    this.itemName = itemName;
    this.itemPrice = itemPrice;
    this.itemRel = itemRel;
    this.itemTime = itemTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching waits so bind receives the layout
    // root.
    View root = inflater.inflate(R.layout.item_m_vip, parent, false);
    // True requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns only when every child is found and otherwise throws, so callers never receive a partly
   * filled binding.
   */
  @NonNull
  public static ItemMVipBinding bind(@NonNull View rootView) {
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

      // A root of any other type fails this cast with ClassCastException before item_time is
      // looked up.
      RelativeLayout itemRel = (RelativeLayout) rootView;

      id = R.id.item_time;
      TextView itemTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      return new ItemMVipBinding((RelativeLayout) rootView, itemDesc, itemIg, itemIgSelect,
          itemName, itemPrice, itemRel, itemTime);
    }
    // Example: with all five earlier views present and item_time absent, id is R.id.item_time, and
    // getResourceName turns it into the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
