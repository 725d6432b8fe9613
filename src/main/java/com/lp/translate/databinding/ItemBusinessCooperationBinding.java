/*
 * Gives typed, non-null access to the views of the item_business_cooperation layout: three
 * ImageViews and three TextViews. inflate creates the layout and passes its root to bind. bind
 * looks each child up by id in a fixed order and builds the binding only after all six are found.
 * A missing child ends bind with an exception naming its id, so callers never see a binding with a
 * null field.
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

public final class ItemBusinessCooperationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemCode;

  @NonNull
  public final ImageView itemCopy;

  @NonNull
  public final ImageView itemLogo;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemSave;

  @NonNull
  public final TextView itemValue;

  private ItemBusinessCooperationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemCode, @NonNull ImageView itemCopy, @NonNull ImageView itemLogo,
      @NonNull TextView itemName, @NonNull TextView itemSave, @NonNull TextView itemValue) {
    this.rootView = rootView;
    this.itemCode = itemCode;
    this.itemCopy = itemCopy;
    this.itemLogo = itemLogo;
    this.itemName = itemName;
    this.itemSave = itemSave;
    this.itemValue = itemValue;
  }

  /**
   * Returns the LinearLayout passed to bind; the six public fields are views found beneath it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBusinessCooperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBusinessCooperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false but a real parent gives the root layout params from that parent;
    // the manual addView then needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_business_cooperation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusinessCooperationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The order is item_code, item_copy, item_logo, item_name, item_save, item_value; with
    // item_logo absent, id is R.id.item_logo at the break and the three TextView lookups are
    // skipped.
    missingId: {
      id = R.id.item_code;
      ImageView itemCode = ViewBindings.findChildViewById(rootView, id);
      if (itemCode == null) {
        break missingId;
      }

      id = R.id.item_copy;
      ImageView itemCopy = ViewBindings.findChildViewById(rootView, id);
      if (itemCopy == null) {
        break missingId;
      }

      id = R.id.item_logo;
      ImageView itemLogo = ViewBindings.findChildViewById(rootView, id);
      if (itemLogo == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_save;
      TextView itemSave = ViewBindings.findChildViewById(rootView, id);
      if (itemSave == null) {
        break missingId;
      }

      id = R.id.item_value;
      TextView itemValue = ViewBindings.findChildViewById(rootView, id);
      if (itemValue == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or it throws ClassCastException.
      return new ItemBusinessCooperationBinding((LinearLayout) rootView, itemCode, itemCopy,
          itemLogo, itemName, itemSave, itemValue);
    }
    // id is the value set just before the failing lookup, so the message names exactly one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
