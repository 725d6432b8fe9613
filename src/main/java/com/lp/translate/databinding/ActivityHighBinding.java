/*
 * Gives typed access to the activity_high layout: a LinearLayout root holding a nested function
 * header, six image views, a RecyclerView and three text views. Callers get an instance from
 * either inflate overload, which inflates the layout and delegates to bind, or call bind directly
 * on a tree they already have. bind checks the eleven children in a fixed order and builds the
 * binding only when all of them are found. The first missing child ends the search and is reported
 * by resource name in a NullPointerException.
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

public final class ActivityHighBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses BaseNewFunctionHeaderBinding rather than BaseHeaderBinding, so the view with id header
   * must hold the children that binding looks up, or its bind throws.
   */
  @NonNull
  public final BaseNewFunctionHeaderBinding header;

  @NonNull
  public final ImageView igChange;

  @NonNull
  public final ImageView igLabel;

  @NonNull
  public final ImageView igMark;

  @NonNull
  public final ImageView igRemark;

  @NonNull
  public final ImageView igStop;

  @NonNull
  public final ImageView start;

  /**
   * The RecyclerView is only located here; its adapter and layout manager are left for callers to
   * set.
   */
  @NonNull
  public final RecyclerView translateRecycle;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvTo;

  /**
   * Private, so each instance comes from bind with every reference already checked for null.
   */
  private ActivityHighBinding(@NonNull LinearLayout rootView,
      @NonNull BaseNewFunctionHeaderBinding header, @NonNull ImageView igChange,
      @NonNull ImageView igLabel, @NonNull ImageView igMark, @NonNull ImageView igRemark,
      @NonNull ImageView igStop, @NonNull ImageView start,
      @NonNull RecyclerView translateRecycle, @NonNull TextView tvFrom,
      @NonNull TextView tvRecharge, @NonNull TextView tvTo) {
    this.rootView = rootView;
    this.header = header;
    this.igChange = igChange;
    this.igLabel = igLabel;
    this.igMark = igMark;
    this.igRemark = igRemark;
    this.igStop = igStop;
    this.start = start;
    this.translateRecycle = translateRecycle;
    this.tvFrom = tvFrom;
    this.tvRecharge = tvRecharge;
    this.tvTo = tvTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHighBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHighBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the view is attached only once, by the
    // addView below, and only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_high, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHighBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each assignment from findChildViewById is an unchecked generic cast, so a view of the wrong
    // class under a matching id throws ClassCastException at the assignment instead of breaking
    // out with the missing-view message.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested bind runs before the image lookups, so a fault inside the header is reported
      // ahead of any missing ig_change or later view.
      BaseNewFunctionHeaderBinding binding_header = BaseNewFunctionHeaderBinding.bind(header);

      id = R.id.ig_change;
      ImageView igChange = ViewBindings.findChildViewById(rootView, id);
      if (igChange == null) {
        break missingId;
      }

      id = R.id.ig_label;
      ImageView igLabel = ViewBindings.findChildViewById(rootView, id);
      if (igLabel == null) {
        break missingId;
      }

      id = R.id.ig_mark;
      ImageView igMark = ViewBindings.findChildViewById(rootView, id);
      if (igMark == null) {
        break missingId;
      }

      id = R.id.ig_remark;
      ImageView igRemark = ViewBindings.findChildViewById(rootView, id);
      if (igRemark == null) {
        break missingId;
      }

      id = R.id.ig_stop;
      ImageView igStop = ViewBindings.findChildViewById(rootView, id);
      if (igStop == null) {
        break missingId;
      }

      id = R.id.start;
      ImageView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.translate_recycle;
      RecyclerView translateRecycle = ViewBindings.findChildViewById(rootView, id);
      if (translateRecycle == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      // The last lookup; reaching the constructor below means all eleven views were found.
      id = R.id.tv_to;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout, which getRoot then returns
      // without a further check.
      return new ActivityHighBinding((LinearLayout) rootView, binding_header, igChange, igLabel,
          igMark, igRemark, igStop, start, translateRecycle, tvFrom, tvRecharge, tvTo);
    }
    // Only reachable via a break, so id is the first id in lookup order whose view was missing,
    // and getResourceName gives its readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
