/*
 * Binds the activity_member_diamond layout's seventeen views to public final fields: six
 * LinearLayouts, two ImageViews, one RecyclerView and eight TextViews. Data flows one way. inflate
 * builds the tree from the layout resource and passes its root to bind, which resolves every id
 * against that root and returns a new instance only if none is missing. The instance keeps no
 * other state, and getRoot hands back the root LinearLayout.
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

/**
 * Instances do not change: every field is final and is set once from bind's lookups.
 */
public final class ActivityMemberDiamondBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerBack;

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
  public final TextView tvDiamond;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvPackage;

  @NonNull
  public final TextView tvQuery;

  /**
   * Takes the views in the same order bind looks them up, and bind calls it only after all
   * seventeen are non-null.
   */
  private ActivityMemberDiamondBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerBack, @NonNull ImageView igAli, @NonNull ImageView igWechat,
      @NonNull LinearLayout linAli, @NonNull LinearLayout linDiamondDesc,
      @NonNull LinearLayout linGoldDesc, @NonNull LinearLayout linTop, @NonNull LinearLayout linWechat,
      @NonNull RecyclerView recycleData, @NonNull TextView tvAgreement, @NonNull TextView tvBuy,
      @NonNull TextView tvCardDesc, @NonNull TextView tvCardName, @NonNull TextView tvDiamond,
      @NonNull TextView tvGold, @NonNull TextView tvPackage, @NonNull TextView tvQuery) {
    this.rootView = rootView;
    this.headerBack = headerBack;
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
    this.tvDiamond = tvDiamond;
    this.tvGold = tvGold;
    this.tvPackage = tvPackage;
    this.tvQuery = tvQuery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberDiamondBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). With no parent, the inflater creates no layout
    // parameters from the root's layout_ attributes, and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberDiamondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters here. false keeps the returned view the
    // layout's root, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.activity_member_diamond, parent, false);
    // parent is @Nullable, but it must be non-null whenever attachToParent is true; otherwise
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberDiamondBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.header_back;
      // The generic lookup result is cast to the local's type on assignment. A view under this id
      // of another class therefore throws ClassCastException rather than the missing-view error.
      LinearLayout headerBack = ViewBindings.findChildViewById(rootView, id);
      if (headerBack == null) {
        break missingId;
      }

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

      // If lin_gold_desc and tv_query are both missing, the block exits here, the message names
      // only lin_gold_desc, and the later ids are never looked up.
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

      id = R.id.tv_package;
      TextView tvPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvPackage == null) {
        break missingId;
      }

      id = R.id.tv_query;
      TextView tvQuery = ViewBindings.findChildViewById(rootView, id);
      if (tvQuery == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, after all seventeen lookups. A root of another
      // type can pass every child check and still throw ClassCastException at this point.
      return new ActivityMemberDiamondBinding((LinearLayout) rootView, headerBack, igAli, igWechat,
          linAli, linDiamondDesc, linGoldDesc, linTop, linWechat, recycleData, tvAgreement, tvBuy,
          tvCardDesc, tvCardName, tvDiamond, tvGold, tvPackage, tvQuery);
    }
    // The name comes back in package:type/entry form; for tv_query the entry part is tv_query.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
