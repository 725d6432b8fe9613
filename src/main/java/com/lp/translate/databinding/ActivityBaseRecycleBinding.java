/*
 * Binds the activity_base_recycle layout under a LinearLayout root: a RecyclerView, a
 * SmartRefreshLayout, and two included sections, header and no_data, each wrapped in its own
 * nested binding. Calls flow from inflate to bind. bind checks the four ids in order and builds
 * the binding only when all are found; otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.lp.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lp.translate.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityBaseRecycleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView baseRecycle;

  @NonNull
  public final SmartRefreshLayout baseRefresh;

  /**
   * header and noData are nested bindings built from the views found under the header and no_data
   * ids.
   */
  @NonNull
  public final BaseHeaderBinding header;

  @NonNull
  public final NoDataBinding noData;

  private ActivityBaseRecycleBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView baseRecycle, @NonNull SmartRefreshLayout baseRefresh,
      @NonNull BaseHeaderBinding header, @NonNull NoDataBinding noData) {
    this.rootView = rootView;
    this.baseRecycle = baseRecycle;
    this.baseRefresh = baseRefresh;
    this.header = header;
    this.noData = noData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseRecycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_base_recycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseRecycleBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.base_recycle;
      RecyclerView baseRecycle = ViewBindings.findChildViewById(rootView, id);
      if (baseRecycle == null) {
        break missingId;
      }

      id = R.id.base_refresh;
      // The refresh layout type must match the element under base_refresh, or the assignment
      // throws ClassCastException.
      SmartRefreshLayout baseRefresh = ViewBindings.findChildViewById(rootView, id);
      if (baseRefresh == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header's binding is built before no_data is checked, so an exception from it is thrown
      // even when no_data is also missing.
      BaseHeaderBinding binding_header = BaseHeaderBinding.bind(header);

      id = R.id.no_data;
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }
      NoDataBinding binding_noData = NoDataBinding.bind(noData);

      return new ActivityBaseRecycleBinding((LinearLayout) rootView, baseRecycle, baseRefresh,
          binding_header, binding_noData);
    }
    // Reached only from a break, with id holding the first lookup in this method that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
