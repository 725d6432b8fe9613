/*
 * Binds activity_recharge_user to typed fields, including a RecyclerView inside a
 * SmartRefreshLayout and two included layouts. The header and no_data are each wrapped by their
 * own binding classes. inflate produces the view tree and bind resolves six required views in
 * order. A missing view stops bind with an exception naming its resource. getRoot returns the
 * RelativeLayout root.
 */
package com.lp.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lp.translate.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityRechargeUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView baseRecycle;

  @NonNull
  public final SmartRefreshLayout baseRefresh;

  @NonNull
  public final NewBaseHeaderBinding header;

  /**
   * The included no_data layout, held as a NoDataBinding so that its inner views are reached
   * through that object.
   */
  @NonNull
  public final NoDataBinding noData;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPoint;

  private ActivityRechargeUserBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView baseRecycle, @NonNull SmartRefreshLayout baseRefresh,
      @NonNull NewBaseHeaderBinding header, @NonNull NoDataBinding noData,
      @NonNull TextView tvNumber, @NonNull TextView tvPoint) {
    this.rootView = rootView;
    this.baseRecycle = baseRecycle;
    this.baseRefresh = baseRefresh;
    this.header = header;
    this.noData = noData;
    this.tvNumber = tvNumber;
    this.tvPoint = tvPoint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as this layout's root. Attachment is done by addView
    // only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_recharge_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeUserBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is base_recycle, base_refresh, header, no_data, tv_number, tv_point. The first
    // absent one is the only one reported, because the break skips the rest.
    missingId: {
      id = R.id.base_recycle;
      RecyclerView baseRecycle = ViewBindings.findChildViewById(rootView, id);
      if (baseRecycle == null) {
        break missingId;
      }

      id = R.id.base_refresh;
      // The result is typed as SmartRefreshLayout, so the view with this ID must be of that class
      // or the assignment fails with ClassCastException.
      SmartRefreshLayout baseRefresh = ViewBindings.findChildViewById(rootView, id);
      if (baseRefresh == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      NewBaseHeaderBinding binding_header = NewBaseHeaderBinding.bind(header);

      id = R.id.no_data;
      // This is fetched as a plain View because it is the root of an included layout and is handed
      // to NoDataBinding.bind on the next step.
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }
      NoDataBinding binding_noData = NoDataBinding.bind(noData);

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      // A RelativeLayout cast on the root; the field order in this call must match the
      // constructor's parameter order.
      return new ActivityRechargeUserBinding((RelativeLayout) rootView, baseRecycle, baseRefresh,
          binding_header, binding_noData, tvNumber, tvPoint);
    }
    // At this point id holds the last ID tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
