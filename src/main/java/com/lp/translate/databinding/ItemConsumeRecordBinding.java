/*
 * Gives typed, non-null access to the views of the item_consume_record layout. inflate creates the
 * layout and passes its root to bind. bind takes the root itself as itemLin and looks up four
 * TextViews by id. The first absent TextView makes bind throw with its resource name, so a
 * returned binding has every field set.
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

public final class ItemConsumeRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemLin;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final TextView itemTime;

  @NonNull
  public final TextView itemTotalTime;

  private ItemConsumeRecordBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemLin,
      @NonNull TextView itemName, @NonNull TextView itemPrice, @NonNull TextView itemTime,
      @NonNull TextView itemTotalTime) {
    this.rootView = rootView;
    this.itemLin = itemLin;
    this.itemName = itemName;
    this.itemPrice = itemPrice;
    this.itemTime = itemTime;
    this.itemTotalTime = itemTotalTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsumeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsumeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root but attaching is done by hand, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_consume_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsumeRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // itemLin is the root itself, taken by cast before any id is assigned, so a non-LinearLayout
      // root throws ClassCastException here and the exception below can only name one of the four
      // TextViews.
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

      id = R.id.item_time;
      TextView itemTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      // If the first three TextViews resolve but item_total_time does not, id is
      // R.id.item_total_time when the break leaves the block.
      id = R.id.item_total_time;
      TextView itemTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTotalTime == null) {
        break missingId;
      }

      return new ItemConsumeRecordBinding((LinearLayout) rootView, itemLin, itemName, itemPrice,
          itemTime, itemTotalTime);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
