/*
 * Wraps the activity_member_simultaneous layout, exposing ten required views on a LinearLayout
 * root as final fields. inflate builds the tree from the layout resource, attaches it to a parent
 * only on request, and passes it to bind. bind resolves each id in turn and constructs the binding
 * only after all ten are found. A missing view ends bind with a NullPointerException naming the
 * first id that was not found.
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

public final class ActivityMemberSimultaneousBinding implements ViewBinding {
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
  public final LinearLayout linWechat;

  @NonNull
  public final RecyclerView recycleData;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvPriceAdvantage;

  @NonNull
  public final TextView tvQuery;

  @NonNull
  public final TextView tvSuperfine;

  /**
   * Private so that instances come only from bind; arguments are positional, so the order in
   * bind's new-expression has to line up with this parameter list.
   */
  private ActivityMemberSimultaneousBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerBack, @NonNull ImageView igAli, @NonNull ImageView igWechat,
      @NonNull LinearLayout linAli, @NonNull LinearLayout linWechat,
      @NonNull RecyclerView recycleData, @NonNull TextView tvBuy,
      @NonNull TextView tvPriceAdvantage, @NonNull TextView tvQuery, @NonNull TextView tvSuperfine) {
    this.rootView = rootView;
    this.headerBack = headerBack;
    this.igAli = igAli;
    this.igWechat = igWechat;
    this.linAli = linAli;
    this.linWechat = linWechat;
    this.recycleData = recycleData;
    this.tvBuy = tvBuy;
    this.tvPriceAdvantage = tvPriceAdvantage;
    this.tvQuery = tvQuery;
    this.tvSuperfine = tvSuperfine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberSimultaneousBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not turn the root element's layout attributes into layout
    // parameters, so they take effect only once the caller adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberSimultaneousBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_member_simultaneous, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing, the exception is thrown with the root
    // already attached to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMemberSimultaneousBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and its resource name is reported below.
    int id;
    // id outlives the block, so the code after it knows which lookup broke out.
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

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      // For example, with tv_price_advantage and tv_query both absent, the eighth lookup breaks
      // first, id keeps R.id.tv_price_advantage, and only that name reaches the message.
      id = R.id.tv_price_advantage;
      TextView tvPriceAdvantage = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceAdvantage == null) {
        break missingId;
      }

      id = R.id.tv_query;
      TextView tvQuery = ViewBindings.findChildViewById(rootView, id);
      if (tvQuery == null) {
        break missingId;
      }

      id = R.id.tv_superfine;
      TextView tvSuperfine = ViewBindings.findChildViewById(rootView, id);
      if (tvSuperfine == null) {
        break missingId;
      }

      // The cast to LinearLayout matches getRoot; a different root class fails here with a
      // ClassCastException instead of the missing-view error.
      return new ActivityMemberSimultaneousBinding((LinearLayout) rootView, headerBack, igAli,
          igWechat, linAli, linWechat, recycleData, tvBuy, tvPriceAdvantage, tvQuery, tvSuperfine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
