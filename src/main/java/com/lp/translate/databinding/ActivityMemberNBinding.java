/*
 * Binds the activity_member_n layout's twelve views to public final fields under a LinearLayout
 * root; the views include an ImageButton, two RecyclerViews and two RelativeLayouts. inflate turns
 * the layout resource into a view tree and passes the root to bind. bind looks up each id beneath
 * that root in a fixed order, throws on the first absent one, and otherwise builds the instance.
 * After construction nothing changes: the fields only give callers typed access to views that live
 * in the tree.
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

/**
 * The root and all twelve fields are final and set once in the constructor. The class adds no
 * listeners or state of its own.
 */
public final class ActivityMemberNBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView igAli;

  @NonNull
  public final ImageView igWechat;

  @NonNull
  public final ImageButton igbClose;

  @NonNull
  public final LinearLayout linBuy;

  @NonNull
  public final RecyclerView recycleProduct;

  @NonNull
  public final RecyclerView recycleTag;

  @NonNull
  public final RelativeLayout relAli;

  @NonNull
  public final RelativeLayout relWechat;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvVip;

  /**
   * Parameters follow the same order as bind's lookups. Each one is a required view that bind has
   * already checked non-null.
   */
  private ActivityMemberNBinding(@NonNull LinearLayout rootView, @NonNull ImageView igAli,
      @NonNull ImageView igWechat, @NonNull ImageButton igbClose, @NonNull LinearLayout linBuy,
      @NonNull RecyclerView recycleProduct, @NonNull RecyclerView recycleTag,
      @NonNull RelativeLayout relAli, @NonNull RelativeLayout relWechat,
      @NonNull TextView tvCustomer, @NonNull TextView tvFee, @NonNull TextView tvPoint,
      @NonNull TextView tvVip) {
    this.rootView = rootView;
    this.igAli = igAli;
    this.igWechat = igWechat;
    this.igbClose = igbClose;
    this.linBuy = linBuy;
    this.recycleProduct = recycleProduct;
    this.recycleTag = recycleTag;
    this.relAli = relAli;
    this.relWechat = relWechat;
    this.tvCustomer = tvCustomer;
    this.tvFee = tvFee;
    this.tvPoint = tvPoint;
    this.tvVip = tvVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberNBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout parameters for the root and does not attach
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberNBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the inflated root rather than parent, and bind depends on
    // receiving that root.
    View root = inflater.inflate(R.layout.activity_member_n, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberNBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id kept for the error message.
    int id;
    missingId: {
      // header_back is not among the required ids here; the first one is ig_ali. So a root with no
      // children reports ig_ali as missing.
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

      id = R.id.igb_close;
      // The assignment narrows to ImageButton, so a plain ImageView under igb_close throws
      // ClassCastException rather than the missing-view error.
      ImageButton igbClose = ViewBindings.findChildViewById(rootView, id);
      if (igbClose == null) {
        break missingId;
      }

      id = R.id.lin_buy;
      LinearLayout linBuy = ViewBindings.findChildViewById(rootView, id);
      if (linBuy == null) {
        break missingId;
      }

      id = R.id.recycle_product;
      RecyclerView recycleProduct = ViewBindings.findChildViewById(rootView, id);
      if (recycleProduct == null) {
        break missingId;
      }

      id = R.id.recycle_tag;
      RecyclerView recycleTag = ViewBindings.findChildViewById(rootView, id);
      if (recycleTag == null) {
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

      id = R.id.tv_customer;
      TextView tvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tv_fee;
      TextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after all twelve lookups succeed. A root of another
      // type therefore fails here with ClassCastException.
      return new ActivityMemberNBinding((LinearLayout) rootView, igAli, igWechat, igbClose, linBuy,
          recycleProduct, recycleTag, relAli, relWechat, tvCustomer, tvFee, tvPoint, tvVip);
    }
    // The id is turned into its package:type/entry name, so the message reads as the layout id
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
