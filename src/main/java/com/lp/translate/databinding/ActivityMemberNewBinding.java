/*
 * Wraps the activity_member_new layout so callers get its 25 child views as typed, non-null fields
 * instead of looking each one up by id. A caller starts from one of the inflate methods, which
 * build the view tree from the layout resource, or from bind when a tree already exists. Both
 * paths end in bind, which resolves every id beneath the root and then hands the results to the
 * private constructor. A missing view ends bind with a NullPointerException naming the first
 * absent id.
 */
package com.lp.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lp.translate.R;

public final class ActivityMemberNewBinding implements ViewBinding {
  /**
   * Top view of the layout, kept private and reached through getRoot; bind casts the incoming view
   * to LinearLayout, so the layout's outermost element has to be one or binding fails with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is final and set once in the constructor; bind reaches the constructor
   * only after all 25 lookups return non-null, so none of these is null on a constructed instance.
   */
  @NonNull
  public final ImageView igAli;

  @NonNull
  public final ImageView igTips;

  @NonNull
  public final ImageView igTips1;

  @NonNull
  public final ImageView igTips2;

  @NonNull
  public final ImageView igTips3;

  @NonNull
  public final ImageView igTips4;

  @NonNull
  public final ImageView igWechat;

  @NonNull
  public final ImageButton igbClose;

  @NonNull
  public final LinearLayout linBuy;

  @NonNull
  public final LinearLayout linPoint;

  @NonNull
  public final LinearLayout linVip;

  @NonNull
  public final LinearLayout linVipTips;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final RelativeLayout relAli;

  @NonNull
  public final RelativeLayout relWechat;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvMoreTips;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTips3;

  @NonNull
  public final TextView tvTipsDesc3;

  @NonNull
  public final TextView tvTotalPoint;

  @NonNull
  public final TextView tvVip;

  /**
   * Private, so instances come only from bind, where every argument has already passed its null
   * check; arguments are positional, so bind's new-expression must keep this order.
   */
  private ActivityMemberNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView igAli,
      @NonNull ImageView igTips, @NonNull ImageView igTips1, @NonNull ImageView igTips2,
      @NonNull ImageView igTips3, @NonNull ImageView igTips4, @NonNull ImageView igWechat,
      @NonNull ImageButton igbClose, @NonNull LinearLayout linBuy, @NonNull LinearLayout linPoint,
      @NonNull LinearLayout linVip, @NonNull LinearLayout linVipTips, @NonNull RecyclerView recycle,
      @NonNull RelativeLayout relAli, @NonNull RelativeLayout relWechat,
      @NonNull TextView tvAgreement, @NonNull TextView tvCustomer, @NonNull TextView tvMoreTips,
      @NonNull TextView tvPoint, @NonNull TextView tvPrice, @NonNull TextView tvTips,
      @NonNull TextView tvTips3, @NonNull TextView tvTipsDesc3, @NonNull TextView tvTotalPoint,
      @NonNull TextView tvVip) {
    this.rootView = rootView;
    this.igAli = igAli;
    this.igTips = igTips;
    this.igTips1 = igTips1;
    this.igTips2 = igTips2;
    this.igTips3 = igTips3;
    this.igTips4 = igTips4;
    this.igWechat = igWechat;
    this.igbClose = igbClose;
    this.linBuy = linBuy;
    this.linPoint = linPoint;
    this.linVip = linVip;
    this.linVipTips = linVipTips;
    this.recycle = recycle;
    this.relAli = relAli;
    this.relWechat = relWechat;
    this.tvAgreement = tvAgreement;
    this.tvCustomer = tvCustomer;
    this.tvMoreTips = tvMoreTips;
    this.tvPoint = tvPoint;
    this.tvPrice = tvPrice;
    this.tvTips = tvTips;
    this.tvTips3 = tvTips3;
    this.tvTipsDesc3 = tvTipsDesc3;
    this.tvTotalPoint = tvTotalPoint;
    this.tvVip = tvVip;
  }

  /**
   * Returns the same view that was passed to bind, typed as LinearLayout rather than the
   * interface's plain View so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, leaving the caller to place the returned root, for
    // example as an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The parent is still
    // passed so the root gets layout parameters suited to it, and the addView below does the
    // attaching, so the returned view is the inflated layout rather than the parent.
    View root = inflater.inflate(R.layout.activity_member_new, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent fails here, because addView is invoked
      // on the parent directly.
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view throws only after the root has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMemberNewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and its resource name is reported below.
    int id;
    missingId: {
      // findChildViewById returns a view typed by the variable it is assigned to, so a view of
      // another class under this id fails with a ClassCastException rather than producing a null.
      id = R.id.ig_ali;
      ImageView igAli = ViewBindings.findChildViewById(rootView, id);
      if (igAli == null) {
        break missingId;
      }

      id = R.id.ig_tips;
      ImageView igTips = ViewBindings.findChildViewById(rootView, id);
      if (igTips == null) {
        break missingId;
      }

      id = R.id.ig_tips_1;
      ImageView igTips1 = ViewBindings.findChildViewById(rootView, id);
      if (igTips1 == null) {
        break missingId;
      }

      id = R.id.ig_tips_2;
      ImageView igTips2 = ViewBindings.findChildViewById(rootView, id);
      if (igTips2 == null) {
        break missingId;
      }

      id = R.id.ig_tips_3;
      ImageView igTips3 = ViewBindings.findChildViewById(rootView, id);
      if (igTips3 == null) {
        break missingId;
      }

      id = R.id.ig_tips_4;
      ImageView igTips4 = ViewBindings.findChildViewById(rootView, id);
      if (igTips4 == null) {
        break missingId;
      }

      id = R.id.ig_wechat;
      ImageView igWechat = ViewBindings.findChildViewById(rootView, id);
      if (igWechat == null) {
        break missingId;
      }

      id = R.id.igb_close;
      ImageButton igbClose = ViewBindings.findChildViewById(rootView, id);
      if (igbClose == null) {
        break missingId;
      }

      id = R.id.lin_buy;
      LinearLayout linBuy = ViewBindings.findChildViewById(rootView, id);
      if (linBuy == null) {
        break missingId;
      }

      id = R.id.lin_point;
      LinearLayout linPoint = ViewBindings.findChildViewById(rootView, id);
      if (linPoint == null) {
        break missingId;
      }

      id = R.id.lin_vip;
      LinearLayout linVip = ViewBindings.findChildViewById(rootView, id);
      if (linVip == null) {
        break missingId;
      }

      id = R.id.lin_vip_tips;
      LinearLayout linVipTips = ViewBindings.findChildViewById(rootView, id);
      if (linVipTips == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.rel_ali;
      RelativeLayout relAli = ViewBindings.findChildViewById(rootView, id);
      if (relAli == null) {
        break missingId;
      }

      id = R.id.rel_wechat;
      RelativeLayout relWechat = ViewBindings.findChildViewById(rootView, id);
      if (relWechat == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_customer;
      TextView tvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tv_more_tips;
      TextView tvMoreTips = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreTips == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_tips_3;
      TextView tvTips3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips3 == null) {
        break missingId;
      }

      id = R.id.tv_tips_desc_3;
      TextView tvTipsDesc3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsDesc3 == null) {
        break missingId;
      }

      id = R.id.tv_total_point;
      TextView tvTotalPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPoint == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeeded; the cast assumes the root is a LinearLayout,
      // matching the rootView field's type.
      return new ActivityMemberNewBinding((LinearLayout) rootView, igAli, igTips, igTips1, igTips2,
          igTips3, igTips4, igWechat, igbClose, linBuy, linPoint, linVip, linVipTips, recycle,
          relAli, relWechat, tvAgreement, tvCustomer, tvMoreTips, tvPoint, tvPrice, tvTips, tvTips3,
          tvTipsDesc3, tvTotalPoint, tvVip);
    }
    // If both tv_price and tv_vip are absent, the break happens at the 20th lookup with id set to
    // R.id.tv_price, so only that name reaches the message. tv_vip is reported only once tv_price
    // is present again. getResourceName gives the package:type/entry form, so the message ends in
    // id/tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
