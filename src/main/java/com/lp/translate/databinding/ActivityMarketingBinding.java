/*
 * Binds the views of the activity_marketing layout to typed fields. inflate builds the view tree
 * and hands its root to bind, which looks up the header, the two RecyclerViews and the start text
 * by id. Only when all four are found does bind build an instance; otherwise it throws, so no
 * field can hold null.
 */
package com.lp.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lp.translate.R;

public final class ActivityMarketingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout headerBack;

  @NonNull
  public final RecyclerView recycleComment;

  @NonNull
  public final RecyclerView recycleDesc;

  @NonNull
  public final TextView start;

  private ActivityMarketingBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout headerBack, @NonNull RecyclerView recycleComment,
      @NonNull RecyclerView recycleDesc, @NonNull TextView start) {
    this.rootView = rootView;
    this.headerBack = headerBack;
    this.recycleComment = recycleComment;
    this.recycleDesc = recycleDesc;
    this.start = start;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMarketingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout parameters for the root from its layout_
    // attributes, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarketingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated root; with true the inflater would return
    // parent, and bind would receive that instead.
    View root = inflater.inflate(R.layout.activity_marketing, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMarketingBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.header_back;
      LinearLayout headerBack = ViewBindings.findChildViewById(rootView, id);
      if (headerBack == null) {
        break missingId;
      }

      id = R.id.recycle_comment;
      RecyclerView recycleComment = ViewBindings.findChildViewById(rootView, id);
      if (recycleComment == null) {
        break missingId;
      }

      id = R.id.recycle_desc;
      RecyclerView recycleDesc = ViewBindings.findChildViewById(rootView, id);
      if (recycleDesc == null) {
        break missingId;
      }

      id = R.id.start;
      TextView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a missing child is reported
      // before a root of another type fails with ClassCastException.
      return new ActivityMarketingBinding((RelativeLayout) rootView, headerBack, recycleComment,
          recycleDesc, start);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
