package com.lp.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lp.translate.R;

public final class ActivitySuperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseNewFunctionHeaderBinding header;

  @NonNull
  public final ImageView igChange;

  @NonNull
  public final ImageButton igbLabel;

  @NonNull
  public final ImageButton igbMark;

  @NonNull
  public final ImageButton igbRemark;

  @NonNull
  public final ImageButton igbStop;

  @NonNull
  public final ImageView start;

  @NonNull
  public final RecyclerView translateRecycle;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvTo;

  private ActivitySuperBinding(@NonNull LinearLayout rootView,
      @NonNull BaseNewFunctionHeaderBinding header, @NonNull ImageView igChange,
      @NonNull ImageButton igbLabel, @NonNull ImageButton igbMark, @NonNull ImageButton igbRemark,
      @NonNull ImageButton igbStop, @NonNull ImageView start,
      @NonNull RecyclerView translateRecycle, @NonNull TextView tvFrom,
      @NonNull TextView tvRecharge, @NonNull TextView tvTo) {
    this.rootView = rootView;
    this.header = header;
    this.igChange = igChange;
    this.igbLabel = igbLabel;
    this.igbMark = igbMark;
    this.igbRemark = igbRemark;
    this.igbStop = igbStop;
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
  public static ActivitySuperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then adding manually keeps the parent's layout params without
    // attaching twice. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_super, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuperBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The header is fetched as a plain View. Its own children are resolved by the nested
      // binding's bind on the following line, not here.
      View header = ViewBindings.findChildViewById(rootView, R.id.header);
      if (header == null) {
        id = R.id.header;
        break missingId;
      }
      BaseNewFunctionHeaderBinding binding_header = BaseNewFunctionHeaderBinding.bind(header);
      // Lookups stop at the first null. If ig_change and tv_to were both absent, id would hold
      // ig_change, and tv_to would never be searched.
      ImageView igChange = ViewBindings.findChildViewById(rootView, R.id.ig_change);
      if (igChange == null) {
        id = R.id.ig_change;
        break missingId;
      }
      ImageButton igbLabel = ViewBindings.findChildViewById(rootView, R.id.igb_label);
      if (igbLabel == null) {
        id = R.id.igb_label;
        break missingId;
      }
      ImageButton igbMark = ViewBindings.findChildViewById(rootView, R.id.igb_mark);
      if (igbMark == null) {
        id = R.id.igb_mark;
        break missingId;
      }
      ImageButton igbRemark = ViewBindings.findChildViewById(rootView, R.id.igb_remark);
      if (igbRemark == null) {
        id = R.id.igb_remark;
        break missingId;
      }
      ImageButton igbStop = ViewBindings.findChildViewById(rootView, R.id.igb_stop);
      if (igbStop == null) {
        id = R.id.igb_stop;
        break missingId;
      }
      ImageView start = ViewBindings.findChildViewById(rootView, R.id.start);
      if (start == null) {
        id = R.id.start;
        break missingId;
      }
      // The match is by id only. The generic result is cast on assignment, so a view with this id
      // that is not a RecyclerView throws ClassCastException instead of reporting it as missing.
      RecyclerView translateRecycle = ViewBindings.findChildViewById(rootView, R.id.translate_recycle);
      if (translateRecycle == null) {
        id = R.id.translate_recycle;
        break missingId;
      }
      TextView tvFrom = ViewBindings.findChildViewById(rootView, R.id.tv_from);
      if (tvFrom == null) {
        id = R.id.tv_from;
        break missingId;
      }
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, R.id.tv_recharge);
      if (tvRecharge == null) {
        id = R.id.tv_recharge;
        break missingId;
      }
      TextView tvTo = ViewBindings.findChildViewById(rootView, R.id.tv_to);
      if (tvTo == null) {
        id = R.id.tv_to;
        break missingId;
      }
      // The cast assumes the layout root is a LinearLayout; it runs only after all eleven checks
      // have passed.
      return new ActivitySuperBinding((LinearLayout) rootView, binding_header, igChange, igbLabel,
          igbMark, igbRemark, igbStop, start, translateRecycle, tvFrom, tvRecharge, tvTo);
    }
    // The name has the form package:id/entry, such as one ending in id/igb_stop when that button
    // was the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
