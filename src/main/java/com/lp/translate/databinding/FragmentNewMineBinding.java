/*
 * Binds the views of the fragment_new_mine layout into typed, final fields so callers can use them
 * without calling findViewById themselves. Callers start with inflate, which builds the view tree
 * and then calls bind, or they call bind directly on a view tree they already have. bind looks up
 * every required child in a fixed order and creates the binding only when all of them are found.
 * If any child is missing, it throws with that child's resource name. The layout's top view is a
 * SmartRefreshLayout, which is exposed both by getRoot and by the refresh field.
 */
package com.lp.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lp.translate.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances are made only by bind, after every lookup has succeeded, so each public field holds a
 * live view from one inflated tree.
 */
public final class FragmentNewMineBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. It is the same object as refresh, because bind
   * casts the same root for both.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final ImageView igHead;

  @NonNull
  public final LinearLayout linCode;

  @NonNull
  public final LinearLayout linHigh;

  @NonNull
  public final LinearLayout linMember;

  @NonNull
  public final LinearLayout linMore;

  @NonNull
  public final LinearLayout linPoint;

  @NonNull
  public final LinearLayout linScreen;

  /**
   * Typed RelativeLayout, unlike the other lin fields. The view with id lin_set must really be a
   * RelativeLayout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout linSet;

  @NonNull
  public final LinearLayout linUser;

  @NonNull
  public final LinearLayout linVip;

  /**
   * The same instance as rootView, so refresh settings made here apply to the root returned by
   * getRoot.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvBusinessCooperation;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvConsumptionDetails;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvHighDays;

  @NonNull
  public final TextView tvHighDaysUnit;

  @NonNull
  public final TextView tvHighPoint;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRechargeRecord;

  @NonNull
  public final TextView tvRetract;

  @NonNull
  public final TextView tvScreenDays;

  @NonNull
  public final TextView tvScreenUnit;

  @NonNull
  public final TextView tvSet;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvStudy;

  @NonNull
  public final TextView tvSuperPoint;

  @NonNull
  public final TextView tvTariffDetails;

  @NonNull
  public final TextView tvTodayPoints;

  @NonNull
  public final TextView tvUniversalPoints;

  @NonNull
  public final TextView tvUserCopy;

  @NonNull
  public final TextView tvUserLevel;

  /**
   * Declared as plain View, so the view with id v_msg may be of any view type.
   */
  @NonNull
  public final View vMsg;

  /**
   * Private so that no binding exists with a null field. bind is the only caller, and it passes
   * each view only after a non-null check.
   */
  private FragmentNewMineBinding(@NonNull SmartRefreshLayout rootView, @NonNull ImageView igHead,
      @NonNull LinearLayout linCode, @NonNull LinearLayout linHigh, @NonNull LinearLayout linMember,
      @NonNull LinearLayout linMore, @NonNull LinearLayout linPoint, @NonNull LinearLayout linScreen,
      @NonNull RelativeLayout linSet, @NonNull LinearLayout linUser, @NonNull LinearLayout linVip,
      @NonNull SmartRefreshLayout refresh, @NonNull TextView tvAccount,
      @NonNull TextView tvBusinessCooperation, @NonNull TextView tvCard, @NonNull TextView tvCardName,
      @NonNull TextView tvConsumptionDetails, @NonNull TextView tvCustomer, @NonNull TextView tvHelp,
      @NonNull TextView tvHighDays, @NonNull TextView tvHighDaysUnit, @NonNull TextView tvHighPoint,
      @NonNull TextView tvLanguage, @NonNull TextView tvName, @NonNull TextView tvRechargeRecord,
      @NonNull TextView tvRetract, @NonNull TextView tvScreenDays, @NonNull TextView tvScreenUnit,
      @NonNull TextView tvSet, @NonNull TextView tvShare, @NonNull TextView tvStudy,
      @NonNull TextView tvSuperPoint, @NonNull TextView tvTariffDetails,
      @NonNull TextView tvTodayPoints, @NonNull TextView tvUniversalPoints,
      @NonNull TextView tvUserCopy, @NonNull TextView tvUserLevel, @NonNull View vMsg) {
    this.rootView = rootView;
    this.igHead = igHead;
    this.linCode = linCode;
    this.linHigh = linHigh;
    this.linMember = linMember;
    this.linMore = linMore;
    this.linPoint = linPoint;
    this.linScreen = linScreen;
    this.linSet = linSet;
    this.linUser = linUser;
    this.linVip = linVip;
    this.refresh = refresh;
    this.tvAccount = tvAccount;
    this.tvBusinessCooperation = tvBusinessCooperation;
    this.tvCard = tvCard;
    this.tvCardName = tvCardName;
    this.tvConsumptionDetails = tvConsumptionDetails;
    this.tvCustomer = tvCustomer;
    this.tvHelp = tvHelp;
    this.tvHighDays = tvHighDays;
    this.tvHighDaysUnit = tvHighDaysUnit;
    this.tvHighPoint = tvHighPoint;
    this.tvLanguage = tvLanguage;
    this.tvName = tvName;
    this.tvRechargeRecord = tvRechargeRecord;
    this.tvRetract = tvRetract;
    this.tvScreenDays = tvScreenDays;
    this.tvScreenUnit = tvScreenUnit;
    this.tvSet = tvSet;
    this.tvShare = tvShare;
    this.tvStudy = tvStudy;
    this.tvSuperPoint = tvSuperPoint;
    this.tvTariffDetails = tvTariffDetails;
    this.tvTodayPoints = tvTodayPoints;
    this.tvUniversalPoints = tvUniversalPoints;
    this.tvUserCopy = tvUserCopy;
    this.tvUserLevel = tvUserLevel;
    this.vMsg = vMsg;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewMineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for, so the XML root's
    // layout_* attributes are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot set to false still lets a non-null parent supply layout params,
    // and the view is added by hand below. When attachToParent is true, parent must be non-null,
    // or addView throws.
    View root = inflater.inflate(R.layout.fragment_new_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout that lacks a required id fails at inflation time
    // rather than at first use.
    return bind(root);
  }

  @NonNull
  public static FragmentNewMineBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // The return inside this block is the only normal exit. Reaching the code after the block
    // means a lookup returned null, and id still holds that lookup's value.
    missingId: {
      // Ids are assigned just before each search, and checks run in this order, so only the first
      // missing view is reported. For example, if both lin_code and tv_help are absent, the error
      // names lin_code.
      id = R.id.ig_head;
      // findChildViewById searches the root's children and their subtrees, not the root itself. A
      // view of the wrong class found here makes the assignment throw ClassCastException.
      ImageView igHead = ViewBindings.findChildViewById(rootView, id);
      if (igHead == null) {
        break missingId;
      }

      id = R.id.lin_code;
      LinearLayout linCode = ViewBindings.findChildViewById(rootView, id);
      if (linCode == null) {
        break missingId;
      }

      id = R.id.lin_high;
      LinearLayout linHigh = ViewBindings.findChildViewById(rootView, id);
      if (linHigh == null) {
        break missingId;
      }

      id = R.id.lin_member;
      LinearLayout linMember = ViewBindings.findChildViewById(rootView, id);
      if (linMember == null) {
        break missingId;
      }

      id = R.id.lin_more;
      LinearLayout linMore = ViewBindings.findChildViewById(rootView, id);
      if (linMore == null) {
        break missingId;
      }

      id = R.id.lin_point;
      LinearLayout linPoint = ViewBindings.findChildViewById(rootView, id);
      if (linPoint == null) {
        break missingId;
      }

      id = R.id.lin_screen;
      LinearLayout linScreen = ViewBindings.findChildViewById(rootView, id);
      if (linScreen == null) {
        break missingId;
      }

      id = R.id.lin_set;
      RelativeLayout linSet = ViewBindings.findChildViewById(rootView, id);
      if (linSet == null) {
        break missingId;
      }

      id = R.id.lin_user;
      LinearLayout linUser = ViewBindings.findChildViewById(rootView, id);
      if (linUser == null) {
        break missingId;
      }

      id = R.id.lin_vip;
      LinearLayout linVip = ViewBindings.findChildViewById(rootView, id);
      if (linVip == null) {
        break missingId;
      }

      // The root is cast directly instead of searched for, because the child search never matches
      // the root view. The cast throws ClassCastException when the root is not a
      // SmartRefreshLayout.
      SmartRefreshLayout refresh = (SmartRefreshLayout) rootView;

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_business_cooperation;
      TextView tvBusinessCooperation = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessCooperation == null) {
        break missingId;
      }

      id = R.id.tv_card;
      TextView tvCard = ViewBindings.findChildViewById(rootView, id);
      if (tvCard == null) {
        break missingId;
      }

      id = R.id.tv_card_name;
      TextView tvCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tv_consumption_details;
      TextView tvConsumptionDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumptionDetails == null) {
        break missingId;
      }

      id = R.id.tv_customer;
      TextView tvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_high_days;
      TextView tvHighDays = ViewBindings.findChildViewById(rootView, id);
      if (tvHighDays == null) {
        break missingId;
      }

      id = R.id.tv_high_days_unit;
      TextView tvHighDaysUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvHighDaysUnit == null) {
        break missingId;
      }

      id = R.id.tv_high_point;
      TextView tvHighPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvHighPoint == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_recharge_record;
      TextView tvRechargeRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeRecord == null) {
        break missingId;
      }

      id = R.id.tv_retract;
      TextView tvRetract = ViewBindings.findChildViewById(rootView, id);
      if (tvRetract == null) {
        break missingId;
      }

      id = R.id.tv_screen_days;
      TextView tvScreenDays = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenDays == null) {
        break missingId;
      }

      id = R.id.tv_screen_unit;
      TextView tvScreenUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenUnit == null) {
        break missingId;
      }

      id = R.id.tv_set;
      TextView tvSet = ViewBindings.findChildViewById(rootView, id);
      if (tvSet == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_study;
      TextView tvStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvStudy == null) {
        break missingId;
      }

      id = R.id.tv_super_point;
      TextView tvSuperPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvSuperPoint == null) {
        break missingId;
      }

      id = R.id.tv_tariff_details;
      TextView tvTariffDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvTariffDetails == null) {
        break missingId;
      }

      id = R.id.tv_today_points;
      TextView tvTodayPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayPoints == null) {
        break missingId;
      }

      id = R.id.tv_universal_points;
      TextView tvUniversalPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvUniversalPoints == null) {
        break missingId;
      }

      id = R.id.tv_user_copy;
      TextView tvUserCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCopy == null) {
        break missingId;
      }

      id = R.id.tv_user_level;
      TextView tvUserLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLevel == null) {
        break missingId;
      }

      id = R.id.v_msg;
      // Because the target type is View, any view carrying v_msg passes, and only its absence
      // fails.
      View vMsg = ViewBindings.findChildViewById(rootView, id);
      if (vMsg == null) {
        break missingId;
      }

      // The root is cast a second time here and is already held as refresh, so rootView and
      // refresh end up as the same object.
      return new FragmentNewMineBinding((SmartRefreshLayout) rootView, igHead, linCode, linHigh,
          linMember, linMore, linPoint, linScreen, linSet, linUser, linVip, refresh, tvAccount,
          tvBusinessCooperation, tvCard, tvCardName, tvConsumptionDetails, tvCustomer, tvHelp,
          tvHighDays, tvHighDaysUnit, tvHighPoint, tvLanguage, tvName, tvRechargeRecord, tvRetract,
          tvScreenDays, tvScreenUnit, tvSet, tvShare, tvStudy, tvSuperPoint, tvTariffDetails,
          tvTodayPoints, tvUniversalPoints, tvUserCopy, tvUserLevel, vMsg);
    }
    // Converts the numeric id to a name of the form package:type/entry, such as one ending in
    // ":id/lin_code", so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A failed bind never returns null. It always throws, so callers need no null check on the
    // result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
