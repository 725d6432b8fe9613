/*
 * Binds the activity_base_contact layout: two RecyclerViews and an included header section, under
 * a RelativeLayout root. inflate creates the layout and hands its top view to bind. bind finds
 * each child by id and, for the header, wraps the found view in a NewBaseHeaderBinding, so its
 * views are reached through the header field. A missing id throws a NullPointerException that
 * names it.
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

public final class ActivityBaseContactBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView businessRecycle;

  @NonNull
  public final RecyclerView customerRecycle;

  /**
   * A nested binding rather than a view; its root is the view found under the header id.
   */
  @NonNull
  public final NewBaseHeaderBinding header;

  private ActivityBaseContactBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView businessRecycle, @NonNull RecyclerView customerRecycle,
      @NonNull NewBaseHeaderBinding header) {
    this.rootView = rootView;
    this.businessRecycle = businessRecycle;
    this.customerRecycle = customerRecycle;
    this.header = header;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_base_contact, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseContactBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Order decides which id is reported when several are missing: business_recycle, then
    // customer_recycle, then header.
    missingId: {
      id = R.id.business_recycle;
      RecyclerView businessRecycle = ViewBindings.findChildViewById(rootView, id);
      if (businessRecycle == null) {
        break missingId;
      }

      id = R.id.customer_recycle;
      RecyclerView customerRecycle = ViewBindings.findChildViewById(rootView, id);
      if (customerRecycle == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // An exception thrown inside NewBaseHeaderBinding.bind propagates from this call and skips
      // the error path below, which covers only the ids looked up in this method.
      NewBaseHeaderBinding binding_header = NewBaseHeaderBinding.bind(header);

      return new ActivityBaseContactBinding((RelativeLayout) rootView, businessRecycle,
          customerRecycle, binding_header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
