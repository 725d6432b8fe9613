/*
 * Binds the views of the fragment_package layout, whose top view is a LinearLayout, into typed,
 * final fields. Callers start with inflate, which creates the view tree and hands it to bind, or
 * they call bind directly on an existing tree. bind looks up each required child in a fixed order
 * and returns a binding only if every one is present with the expected type. Otherwise it throws,
 * naming the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lp.translate.R;

public final class FragmentPackageBinding implements ViewBinding {
  /**
   * The inflated top view, exposed through getRoot. No public field aliases it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView igAli;

  @NonNull
  public final ImageView igWechat;

  @NonNull
  public final LinearLayout linAli;

  @NonNull
  public final LinearLayout linDiamondDesc;

  @NonNull
  public final LinearLayout linGoldDesc;

  @NonNull
  public final LinearLayout linTop;

  @NonNull
  public final LinearLayout linWechat;

  @NonNull
  public final RecyclerView recycleData;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvCardDesc;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvDiamond;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvQuery;

  private FragmentPackageBinding(@NonNull LinearLayout rootView, @NonNull ImageView igAli,
      @NonNull ImageView igWechat, @NonNull LinearLayout linAli, @NonNull LinearLayout linDiamondDesc,
      @NonNull LinearLayout linGoldDesc, @NonNull LinearLayout linTop, @NonNull LinearLayout linWechat,
      @NonNull RecyclerView recycleData, @NonNull TextView tvAgreement, @NonNull TextView tvBuy,
      @NonNull TextView tvCardDesc, @NonNull TextView tvCardName, @NonNull TextView tvCustomer,
      @NonNull TextView tvDiamond, @NonNull TextView tvGold, @NonNull TextView tvQuery) {
    this.rootView = rootView;
    this.igAli = igAli;
    this.igWechat = igWechat;
    this.linAli = linAli;
    this.linDiamondDesc = linDiamondDesc;
    this.linGoldDesc = linGoldDesc;
    this.linTop = linTop;
    this.linWechat = linWechat;
    this.recycleData = recycleData;
    this.tvAgreement = tvAgreement;
    this.tvBuy = tvBuy;
    this.tvCardDesc = tvCardDesc;
    this.tvCardName = tvCardName;
    this.tvCustomer = tvCustomer;
    this.tvDiamond = tvDiamond;
    this.tvGold = tvGold;
    this.tvQuery = tvQuery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the XML root's layout_* attributes are not turned into layout params
    // at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params, and attaching is done separately. With
    // attachToParent true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPackageBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // Falling out of this labeled block happens only through a break, with id holding the lookup
    // that failed.
    missingId: {
      id = R.id.ig_ali;
      ImageView igAli = ViewBindings.findChildViewById(rootView, id);
      if (igAli == null) {
        break missingId;
      }

      id = R.id.ig_wechat;
      ImageView igWechat = ViewBindings.findChildViewById(rootView, id);
      if (igWechat == null) {
        break missingId;
      }

      id = R.id.lin_ali;
      LinearLayout linAli = ViewBindings.findChildViewById(rootView, id);
      if (linAli == null) {
        break missingId;
      }

      id = R.id.lin_diamond_desc;
      LinearLayout linDiamondDesc = ViewBindings.findChildViewById(rootView, id);
      if (linDiamondDesc == null) {
        break missingId;
      }

      id = R.id.lin_gold_desc;
      LinearLayout linGoldDesc = ViewBindings.findChildViewById(rootView, id);
      if (linGoldDesc == null) {
        break missingId;
      }

      id = R.id.lin_top;
      LinearLayout linTop = ViewBindings.findChildViewById(rootView, id);
      if (linTop == null) {
        break missingId;
      }

      id = R.id.lin_wechat;
      LinearLayout linWechat = ViewBindings.findChildViewById(rootView, id);
      if (linWechat == null) {
        break missingId;
      }

      id = R.id.recycle_data;
      // The view found with id recycle_data must be a RecyclerView, or this assignment throws
      // ClassCastException.
      RecyclerView recycleData = ViewBindings.findChildViewById(rootView, id);
      if (recycleData == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_card_desc;
      TextView tvCardDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCardDesc == null) {
        break missingId;
      }

      id = R.id.tv_card_name;
      TextView tvCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardName == null) {
        break missingId;
      }

      // This id is written in camelCase in the layout, unlike the snake_case ids around it, so the
      // layout and this lookup must keep that exact spelling.
      id = R.id.tvCustomer;
      TextView tvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tv_diamond;
      TextView tvDiamond = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamond == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      TextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tv_query;
      TextView tvQuery = ViewBindings.findChildViewById(rootView, id);
      if (tvQuery == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a LinearLayout, even
      // when all child lookups succeeded.
      return new FragmentPackageBinding((LinearLayout) rootView, igAli, igWechat, linAli,
          linDiamondDesc, linGoldDesc, linTop, linWechat, recycleData, tvAgreement, tvBuy,
          tvCardDesc, tvCardName, tvCustomer, tvDiamond, tvGold, tvQuery);
    }
    // Reports the failed id by its resource name, in package:type/entry form, instead of by its
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException instead of returning null, so a layout without a required id
    // fails on the spot.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
