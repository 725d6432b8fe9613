/*
 * Binds the activity_shape_common_recycle layout: a RelativeLayout root that holds an included
 * header, an included no_data view and a RecyclerView. bind checks header, no_data and recycle in
 * that order and wraps the two included views in their own binding classes. It returns a binding
 * only when all three exist; otherwise it throws a NullPointerException that names the first
 * missing ID.
 */
package com.lp.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lp.translate.R;

public final class ActivityShapeCommonRecycleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NewBaseHeaderBinding header;

  @NonNull
  public final NoDataBinding noData;

  @NonNull
  public final RecyclerView recycle;

  private ActivityShapeCommonRecycleBinding(@NonNull RelativeLayout rootView,
      @NonNull NewBaseHeaderBinding header, @NonNull NoDataBinding noData,
      @NonNull RecyclerView recycle) {
    this.rootView = rootView;
    this.header = header;
    this.noData = noData;
    this.recycle = recycle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root carries no parent layout parameters.
   */
  @NonNull
  public static ActivityShapeCommonRecycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShapeCommonRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater, so the returned view is always the layout root that
    // bind expects.
    View root = inflater.inflate(R.layout.activity_shape_common_recycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShapeCommonRecycleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Any exception from NewBaseHeaderBinding.bind propagates to the caller.
      NewBaseHeaderBinding binding_header = NewBaseHeaderBinding.bind(header);

      id = R.id.no_data;
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }
      // Bound through NoDataBinding.bind, so callers reach the views inside it through noData and
      // not through this class.
      NoDataBinding binding_noData = NoDataBinding.bind(noData);

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      // Requires a RelativeLayout root, or the cast throws ClassCastException.
      return new ActivityShapeCommonRecycleBinding((RelativeLayout) rootView, binding_header,
          binding_noData, recycle);
    }
    // Example: if header exists but no_data does not, id holds R.id.no_data, recycle is never
    // looked up, and the message names no_data.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
