package com.lp.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lp.translate.R;

public final class ActivityStudyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseHeaderBinding header;

  @NonNull
  public final LinearLayout linCode;

  @NonNull
  public final TextView studyCardNum;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvShare;

  private ActivityStudyBinding(@NonNull LinearLayout rootView, @NonNull BaseHeaderBinding header,
      @NonNull LinearLayout linCode, @NonNull TextView studyCardNum, @NonNull TextView tvBind,
      @NonNull TextView tvRecharge, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.header = header;
    this.linCode = linCode;
    this.studyCardNum = studyCardNum;
    this.tvBind = tvBind;
    this.tvRecharge = tvRecharge;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; passing false here keeps the attach under this
    // method's control.
    View root = inflater.inflate(R.layout.activity_study, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly. The
    // one-argument overload passes null and false, so it never reaches this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The header is fetched as a plain View because its own children are resolved by
      // BaseHeaderBinding.bind on the next line.
      View header = ViewBindings.findChildViewById(rootView, R.id.header);
      if (header == null) {
        id = R.id.header;
        break missingId;
      }
      BaseHeaderBinding binding_header = BaseHeaderBinding.bind(header);
      LinearLayout linCode = ViewBindings.findChildViewById(rootView, R.id.lin_code);
      if (linCode == null) {
        id = R.id.lin_code;
        break missingId;
      }
      // Lookups run top to bottom and stop at the first null. If both study_card_num and tv_share
      // were absent, the exception would name only study_card_num.
      TextView studyCardNum = ViewBindings.findChildViewById(rootView, R.id.study_card_num);
      if (studyCardNum == null) {
        id = R.id.study_card_num;
        break missingId;
      }
      TextView tvBind = ViewBindings.findChildViewById(rootView, R.id.tv_bind);
      if (tvBind == null) {
        id = R.id.tv_bind;
        break missingId;
      }
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, R.id.tv_recharge);
      if (tvRecharge == null) {
        id = R.id.tv_recharge;
        break missingId;
      }
      TextView tvShare = ViewBindings.findChildViewById(rootView, R.id.tv_share);
      if (tvShare == null) {
        id = R.id.tv_share;
        break missingId;
      }
      // The cast assumes a LinearLayout root; any other root fails here with ClassCastException
      // after every lookup has passed.
      return new ActivityStudyBinding((LinearLayout) rootView, binding_header, linCode,
          studyCardNum, tvBind, tvRecharge, tvShare);
    }
    // getResourceName gives a qualified name of the form package:id/entry, for example ending in
    // id/tv_bind when that TextView was the first one not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
