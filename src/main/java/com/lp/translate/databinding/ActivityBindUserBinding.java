/*
 * Holds typed references to the activity_bind_user layout: a RecyclerView, a SmartRefreshLayout, a
 * tvNumber text view, and two included sub-layouts that are wrapped in their own bindings,
 * NewBaseHeaderBinding and NoDataBinding. inflate hands the inflated root to bind. bind looks up
 * each child by id, passes each included root to the nested binding's bind, and constructs the
 * instance only once every lookup succeeds.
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

public final class ActivityBindUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView baseRecycle;

  @NonNull
  public final SmartRefreshLayout baseRefresh;

  /**
   * The header's own views are reached through this nested binding, not as fields of this class.
   */
  @NonNull
  public final NewBaseHeaderBinding header;

  @NonNull
  public final NoDataBinding noData;

  @NonNull
  public final TextView tvNumber;

  private ActivityBindUserBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView baseRecycle, @NonNull SmartRefreshLayout baseRefresh,
      @NonNull NewBaseHeaderBinding header, @NonNull NoDataBinding noData,
      @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.baseRecycle = baseRecycle;
    this.baseRefresh = baseRefresh;
    this.header = header;
    this.noData = noData;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent, so it has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only; it is attached to in the step below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bind_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindUserBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.base_recycle;
      RecyclerView baseRecycle = ViewBindings.findChildViewById(rootView, id);
      if (baseRecycle == null) {
        break missingId;
      }

      id = R.id.base_refresh;
      SmartRefreshLayout baseRefresh = ViewBindings.findChildViewById(rootView, id);
      if (baseRefresh == null) {
        break missingId;
      }

      id = R.id.header;
      // An included layout is found as a plain View under the include's id, and the nested binding
      // then checks the views inside it.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Any exception from NewBaseHeaderBinding.bind propagates from here, before the no_data and
      // tv_number lookups run.
      NewBaseHeaderBinding headerBinding = NewBaseHeaderBinding.bind(header);

      id = R.id.no_data;
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }
      // Also runs before tv_number is looked up, so an exception from NoDataBinding.bind takes
      // precedence over a missing tv_number.
      NoDataBinding noDataBinding = NoDataBinding.bind(noData);

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root given to bind is not a RelativeLayout.
      return new ActivityBindUserBinding((RelativeLayout) rootView, baseRecycle, baseRefresh,
          headerBinding, noDataBinding, tvNumber);
    }
    // Only ids checked in this method reach this point; the resource name, for example one ending
    // in id/tv_number, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
