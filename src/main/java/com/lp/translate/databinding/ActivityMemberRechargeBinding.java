/*
 * Wraps the activity_member_recharge layout, whose RelativeLayout root carries a nested header and
 * four LinearLayout rows. bind resolves the header first and turns it into its own
 * NewBaseHeaderBinding, then resolves the four rows; all five must be present before the private
 * constructor runs. The inflate methods create the tree from the layout resource and delegate to
 * bind, so callers reach the header's views through the header field's binding.
 */
package com.lp.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lp.translate.R;

public final class ActivityMemberRechargeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Unlike the other fields, this holds a binding rather than a view, so the header's own views
   * are reached through it.
   */
  @NonNull
  public final NewBaseHeaderBinding header;

  @NonNull
  public final LinearLayout linRechargeMember;

  @NonNull
  public final LinearLayout linRechargePoint;

  @NonNull
  public final LinearLayout linRechargeScreen;

  @NonNull
  public final LinearLayout linRechargeTranslate;

  private ActivityMemberRechargeBinding(@NonNull RelativeLayout rootView,
      @NonNull NewBaseHeaderBinding header, @NonNull LinearLayout linRechargeMember,
      @NonNull LinearLayout linRechargePoint, @NonNull LinearLayout linRechargeScreen,
      @NonNull LinearLayout linRechargeTranslate) {
    this.rootView = rootView;
    this.header = header;
    this.linRechargeMember = linRechargeMember;
    this.linRechargePoint = linRechargePoint;
    this.linRechargeScreen = linRechargeScreen;
    this.linRechargeTranslate = linRechargeTranslate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_member_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberRechargeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and its resource name is reported below.
    int id;
    missingId: {
      id = R.id.header;
      // The header is fetched as a plain View because its concrete class is left to
      // NewBaseHeaderBinding.bind, which receives it after the null check.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // This nested bind runs before the row lookups. If a row view is then missing, the nested
      // binding has already been built and is dropped when the break is taken.
      NewBaseHeaderBinding binding_header = NewBaseHeaderBinding.bind(header);

      id = R.id.lin_recharge_member;
      LinearLayout linRechargeMember = ViewBindings.findChildViewById(rootView, id);
      if (linRechargeMember == null) {
        break missingId;
      }

      id = R.id.lin_recharge_point;
      LinearLayout linRechargePoint = ViewBindings.findChildViewById(rootView, id);
      if (linRechargePoint == null) {
        break missingId;
      }

      id = R.id.lin_recharge_screen;
      LinearLayout linRechargeScreen = ViewBindings.findChildViewById(rootView, id);
      if (linRechargeScreen == null) {
        break missingId;
      }

      id = R.id.lin_recharge_translate;
      LinearLayout linRechargeTranslate = ViewBindings.findChildViewById(rootView, id);
      if (linRechargeTranslate == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, matching getRoot's return type; a layout with
      // another root class fails at this cast.
      return new ActivityMemberRechargeBinding((RelativeLayout) rootView, binding_header,
          linRechargeMember, linRechargePoint, linRechargeScreen, linRechargeTranslate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
