/*
 * Wraps the item_recharge_user layout, a LinearLayout root with four TextViews: item_money,
 * item_name, item_point and item_time. inflate produces the view tree and passes it to bind, which
 * resolves the four ids in that order and builds the binding only when all are present.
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

public final class ItemRechargeUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemMoney;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemPoint;

  @NonNull
  public final TextView itemTime;

  private ItemRechargeUserBinding(@NonNull LinearLayout rootView, @NonNull TextView itemMoney,
      @NonNull TextView itemName, @NonNull TextView itemPoint, @NonNull TextView itemTime) {
    this.rootView = rootView;
    this.itemMoney = itemMoney;
    this.itemName = itemName;
    this.itemPoint = itemPoint;
    this.itemTime = itemTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeUserBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-argument form inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView below does so only on request, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_recharge_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeUserBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each lookup overwrites id before searching, so a break leaves id on the view that was not
    // found; for example, a layout missing item_point and item_time reports item_point.
    missingId: {
      id = R.id.item_money;
      TextView itemMoney = ViewBindings.findChildViewById(rootView, id);
      if (itemMoney == null) {
        break missingId;
      }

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

      id = R.id.item_time;
      TextView itemTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of the layout.
      return new ItemRechargeUserBinding((LinearLayout) rootView, itemMoney, itemName, itemPoint,
          itemTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
