/*
 * Wraps the item_phone_record layout and exposes four TextViews found by id plus itemLin, which is
 * not a looked-up child but the root LinearLayout itself. Consequently itemLin and getRoot()
 * return the same object, so anything set on either affects the whole row. bind checks
 * item_country, item_phone, item_time and item_use_time in that order and throws for the first
 * absent one.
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

public final class ItemPhoneRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemCountry;

  @NonNull
  public final LinearLayout itemLin;

  @NonNull
  public final TextView itemPhone;

  @NonNull
  public final TextView itemTime;

  @NonNull
  public final TextView itemUseTime;

  private ItemPhoneRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView itemCountry,
      @NonNull LinearLayout itemLin, @NonNull TextView itemPhone, @NonNull TextView itemTime,
      @NonNull TextView itemUseTime) {
    this.rootView = rootView;
    this.itemCountry = itemCountry;
    this.itemLin = itemLin;
    this.itemPhone = itemPhone;
    this.itemTime = itemTime;
    this.itemUseTime = itemUseTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhoneRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhoneRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the next step so that a null parent is allowed when attachToParent is
    // false.
    View root = inflater.inflate(R.layout.item_phone_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhoneRecordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.item_country;
      TextView itemCountry = ViewBindings.findChildViewById(rootView, id);
      if (itemCountry == null) {
        break missingId;
      }

      // No lookup here: the root is reused, so a root that is not a LinearLayout fails with a
      // ClassCastException before the remaining ids are checked, not with the missing-view
      // exception.
      LinearLayout itemLin = (LinearLayout) rootView;

      id = R.id.item_phone;
      TextView itemPhone = ViewBindings.findChildViewById(rootView, id);
      if (itemPhone == null) {
        break missingId;
      }

      id = R.id.item_time;
      TextView itemTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      id = R.id.item_use_time;
      TextView itemUseTime = ViewBindings.findChildViewById(rootView, id);
      if (itemUseTime == null) {
        break missingId;
      }

      return new ItemPhoneRecordBinding((LinearLayout) rootView, itemCountry, itemLin, itemPhone,
          itemTime, itemUseTime);
    }
    // Example: if item_country and item_phone exist but item_time does not, id equals
    // R.id.item_time at the break and its name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
