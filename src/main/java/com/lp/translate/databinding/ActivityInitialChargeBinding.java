/*
 * Gives typed access to nine views of the activity_initial_charge layout, whose top view is a
 * LinearLayout. The header pieces header_back, header_title and ig_left are found as plain views
 * under the root rather than through a nested header binding. inflate always ends in bind, which
 * checks each id in turn and builds the object only when all nine are present. Otherwise it throws
 * for the first absent one.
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

public final class ActivityInitialChargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView goPay;

  /**
   * Kept as the LinearLayout found under R.id.header_back itself; this layout gets no separate
   * header binding.
   */
  @NonNull
  public final LinearLayout headerBack;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ImageView igLeft;

  @NonNull
  public final TextView point;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView tvAli;

  @NonNull
  public final TextView tvWechat;

  /**
   * Reached only from bind, once every lookup has succeeded, so no field is ever null.
   */
  private ActivityInitialChargeBinding(@NonNull LinearLayout rootView, @NonNull TextView goPay,
      @NonNull LinearLayout headerBack, @NonNull TextView headerTitle, @NonNull ImageView igLeft,
      @NonNull TextView point, @NonNull TextView price, @NonNull TextView totalPrice,
      @NonNull TextView tvAli, @NonNull TextView tvWechat) {
    this.rootView = rootView;
    this.goPay = goPay;
    this.headerBack = headerBack;
    this.headerTitle = headerTitle;
    this.igLeft = igLeft;
    this.point = point;
    this.price = price;
    this.totalPrice = totalPrice;
    this.tvAli = tvAli;
    this.tvWechat = tvWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInitialChargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching; the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInitialChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params here: the inflater is always told not to
    // attach, and adding is done just below.
    View root = inflater.inflate(R.layout.activity_initial_charge, parent, false);
    if (attachToParent) {
      // Needs a non-null parent, since this branch calls addView on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInitialChargeBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id still in "id".
    int id;
    missingId: {
      // Lookups follow constructor order; if go_pay and price are both absent, only go_pay is
      // reported.
      id = R.id.go_pay;
      TextView goPay = ViewBindings.findChildViewById(rootView, id);
      if (goPay == null) {
        break missingId;
      }

      id = R.id.header_back;
      LinearLayout headerBack = ViewBindings.findChildViewById(rootView, id);
      if (headerBack == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.ig_left;
      ImageView igLeft = ViewBindings.findChildViewById(rootView, id);
      if (igLeft == null) {
        break missingId;
      }

      id = R.id.point;
      TextView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.total_price;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.tv_ali;
      TextView tvAli = ViewBindings.findChildViewById(rootView, id);
      if (tvAli == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      // Casting the root requires it to be a LinearLayout; another root type throws
      // ClassCastException here.
      return new ActivityInitialChargeBinding((LinearLayout) rootView, goPay, headerBack,
          headerTitle, igLeft, point, price, totalPrice, tvAli, tvWechat);
    }
    // Converts the int id back to its package:type/entry name, e.g. one ending in id/tv_wechat. An
    // id unknown to the resources throws NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // One missing view means one NullPointerException; no partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
