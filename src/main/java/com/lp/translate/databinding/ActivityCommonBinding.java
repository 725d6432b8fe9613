/*
 * Binds the activity_common layout: a LinearLayout root holding an included header, an included
 * no-data block and a RecyclerView. inflate and bind follow the same path as the other bindings.
 * The two included layouts are found as plain Views and then wrapped by their own binding classes,
 * so the views inside them are looked up as well.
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

public final class ActivityCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseHeaderBinding header;

  @NonNull
  public final NoDataBinding noData;

  @NonNull
  public final RecyclerView recycle;

  private ActivityCommonBinding(@NonNull LinearLayout rootView, @NonNull BaseHeaderBinding header,
      @NonNull NoDataBinding noData, @NonNull RecyclerView recycle) {
    this.rootView = rootView;
    this.header = header;
    this.noData = noData;
    this.recycle = recycle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always gets this layout's own root; addView attaches
    // it only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The include is wrapped as soon as it is found, so any exception from
      // BaseHeaderBinding.bind propagates from here before no_data or recycle are looked up.
      BaseHeaderBinding binding_header = BaseHeaderBinding.bind(header);

      id = R.id.no_data;
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }
      // NoDataBinding.bind receives the included root, so its lookups are scoped to that subtree.
      NoDataBinding binding_noData = NoDataBinding.bind(noData);

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      // All three lookups succeeded; the root is cast to LinearLayout, so a root of another class
      // throws ClassCastException here.
      return new ActivityCommonBinding((LinearLayout) rootView, binding_header, binding_noData,
          recycle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
