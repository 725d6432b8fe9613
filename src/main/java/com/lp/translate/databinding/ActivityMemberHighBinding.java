/*
 * Binds the activity_member_high layout's eleven views to public final fields: four LinearLayouts,
 * two ImageViews, a RecyclerView and four TextViews. inflate produces the view tree and passes its
 * root to bind. bind resolves each id in a fixed order, stops at the first absent one, and only a
 * complete set yields an instance. The binding keeps no state beyond these references and the root
 * returned by getRoot.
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

public final class ActivityMemberHighBinding implements ViewBinding {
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
  public final LinearLayout linTop;

  @NonNull
  public final LinearLayout linWechat;

  @NonNull
  public final RecyclerView recycleData;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvCardDesc;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvPackage;

  private ActivityMemberHighBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerBack, @NonNull ImageView igAli, @NonNull ImageView igWechat,
      @NonNull LinearLayout linAli, @NonNull LinearLayout linTop, @NonNull LinearLayout linWechat,
      @NonNull RecyclerView recycleData, @NonNull TextView tvBuy, @NonNull TextView tvCardDesc,
      @NonNull TextView tvCardName, @NonNull TextView tvPackage) {
    this.rootView = rootView;
    this.headerBack = headerBack;
    this.igAli = igAli;
    this.igWechat = igWechat;
    this.linAli = linAli;
    this.linTop = linTop;
    this.linWechat = linWechat;
    this.recycleData = recycleData;
    this.tvBuy = tvBuy;
    this.tvCardDesc = tvCardDesc;
    this.tvCardName = tvCardName;
    this.tvPackage = tvPackage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object bind received as rootView, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityMemberHighBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from the inflater and is left unattached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberHighBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater's return value the inflated root. With true it would return parent,
    // and bind would receive parent instead.
    View root = inflater.inflate(R.layout.activity_member_high, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException from addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberHighBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id kept for the error message.
    int id;
    // If tv_card_name is missing, the block exits after tv_card_desc. id then holds
    // R.id.tv_card_name, and tv_package is never looked up.
    missingId: {
      id = R.id.header_back;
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
      // Found by id only; no adapter or layout manager is set on it here.
      RecyclerView recycleData = ViewBindings.findChildViewById(rootView, id);
      if (recycleData == null) {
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

      id = R.id.tv_package;
      TextView tvPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvPackage == null) {
        break missingId;
      }

      // The root cast happens after all eleven lookups, so a root that is not a LinearLayout fails
      // here with ClassCastException, not with the missing-view error.
      return new ActivityMemberHighBinding((LinearLayout) rootView, headerBack, igAli, igWechat,
          linAli, linTop, linWechat, recycleData, tvBuy, tvCardDesc, tvCardName, tvPackage);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
