/*
 * Wraps the activity_member_screen layout and exposes its twelve required views (layouts, two
 * images, a RecyclerView and text views) as final fields on a LinearLayout root. Callers either
 * inflate the layout, which creates the tree and then binds it, or pass an existing tree straight
 * to bind. bind checks the ids in a fixed order and builds the binding only when all twelve are
 * found; the first absent id ends the process with a NullPointerException carrying that id's
 * resource name. getRoot returns the same root view that bind received.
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

public final class ActivityMemberScreenBinding implements ViewBinding {
  /**
   * Private so callers go through getRoot, which returns it typed as LinearLayout.
   */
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
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvCardDesc;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvPackage;

  /**
   * Reached only from bind after every argument has been checked for null, so the fields need no
   * further null checks where they are used.
   */
  private ActivityMemberScreenBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerBack, @NonNull ImageView igAli, @NonNull ImageView igWechat,
      @NonNull LinearLayout linAli, @NonNull LinearLayout linTop, @NonNull LinearLayout linWechat,
      @NonNull RecyclerView recycleData, @NonNull TextView tvAgreement, @NonNull TextView tvBuy,
      @NonNull TextView tvCardDesc, @NonNull TextView tvCardName, @NonNull TextView tvPackage) {
    this.rootView = rootView;
    this.headerBack = headerBack;
    this.igAli = igAli;
    this.igWechat = igWechat;
    this.linAli = linAli;
    this.linTop = linTop;
    this.linWechat = linWechat;
    this.recycleData = recycleData;
    this.tvAgreement = tvAgreement;
    this.tvBuy = tvBuy;
    this.tvCardDesc = tvCardDesc;
    this.tvCardName = tvCardName;
    this.tvPackage = tvPackage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, leaving the caller to place the returned root, for
    // example as an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while forcing attachToRoot false gives the root layout parameters suited
    // to that parent but keeps it detached until the addView call.
    View root = inflater.inflate(R.layout.activity_member_screen, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here with a NullPointerException, since
      // addView is called on the parent itself.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberScreenBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and its resource name is reported below.
    int id;
    missingId: {
      id = R.id.header_back;
      LinearLayout headerBack = ViewBindings.findChildViewById(rootView, id);
      if (headerBack == null) {
        break missingId;
      }

      // ig_ali is looked up before ig_wechat, so if both are absent, only ig_ali appears in the
      // exception message.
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

      id = R.id.tv_package;
      TextView tvPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvPackage == null) {
        break missingId;
      }

      return new ActivityMemberScreenBinding((LinearLayout) rootView, headerBack, igAli, igWechat,
          linAli, linTop, linWechat, recycleData, tvAgreement, tvBuy, tvCardDesc, tvCardName,
          tvPackage);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing
    // tv_package shows up as a name ending in id/tv_package rather than as a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
