/*
 * Gives typed access to the views of the fragment_mine layout, whose root is a LinearLayout.
 * Callers either use one of the inflate overloads, which inflate the layout, optionally add its
 * root to a parent and then pass that root to bind, or call bind directly on a view that is
 * already inflated. bind looks up each required child by id in a fixed order and builds the
 * binding only when every lookup returns a view; otherwise it throws, naming the first id that was
 * not found. All fields are final, so the references stay fixed after bind returns.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lp.translate.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; each public field is
 * a non-null reference set once by the constructor.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; typed LinearLayout because bind casts the root view
   * to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only ImageView among the bound children; the lin fields are LinearLayouts and all
   * remaining fields are TextViews.
   */
  @NonNull
  public final ImageView igHead;

  @NonNull
  public final LinearLayout linRecharge;

  @NonNull
  public final LinearLayout linSet;

  @NonNull
  public final LinearLayout linVip;

  @NonNull
  public final TextView studyCardNum;

  @NonNull
  public final TextView studyPeopleNum;

  @NonNull
  public final TextView studyPointNum;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvBusinessCooperation;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvConsumptionDetails;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRechargeRecord;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTariffDetails;

  @NonNull
  public final TextView tvTodayPoints;

  @NonNull
  public final TextView tvUniversalPoints;

  @NonNull
  public final TextView tvVipTime;

  @NonNull
  public final TextView viewRules;

  /**
   * Private, so instances come only from bind, which calls this only after every lookup has
   * returned a non-null view.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull ImageView igHead,
      @NonNull LinearLayout linRecharge, @NonNull LinearLayout linSet, @NonNull LinearLayout linVip,
      @NonNull TextView studyCardNum, @NonNull TextView studyPeopleNum,
      @NonNull TextView studyPointNum, @NonNull TextView tvAccount,
      @NonNull TextView tvBusinessCooperation, @NonNull TextView tvCard,
      @NonNull TextView tvConsumptionDetails, @NonNull TextView tvCustomer,
      @NonNull TextView tvInvite, @NonNull TextView tvLanguage, @NonNull TextView tvName,
      @NonNull TextView tvRechargeRecord, @NonNull TextView tvShare,
      @NonNull TextView tvTariffDetails, @NonNull TextView tvTodayPoints,
      @NonNull TextView tvUniversalPoints, @NonNull TextView tvVipTime,
      @NonNull TextView viewRules) {
    this.rootView = rootView;
    this.igHead = igHead;
    this.linRecharge = linRecharge;
    this.linSet = linSet;
    this.linVip = linVip;
    this.studyCardNum = studyCardNum;
    this.studyPeopleNum = studyPeopleNum;
    this.studyPointNum = studyPointNum;
    this.tvAccount = tvAccount;
    this.tvBusinessCooperation = tvBusinessCooperation;
    this.tvCard = tvCard;
    this.tvConsumptionDetails = tvConsumptionDetails;
    this.tvCustomer = tvCustomer;
    this.tvInvite = tvInvite;
    this.tvLanguage = tvLanguage;
    this.tvName = tvName;
    this.tvRechargeRecord = tvRechargeRecord;
    this.tvShare = tvShare;
    this.tvTariffDetails = tvTariffDetails;
    this.tvTodayPoints = tvTodayPoints;
    this.tvUniversalPoints = tvUniversalPoints;
    this.tvVipTime = tvVipTime;
    this.viewRules = viewRules;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers get the root's concrete
   * type without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no parent to build layout params from and the root
    // element's layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params suited to the
    // parent while still returning the inflated root itself; when attachToRoot is true,
    // LayoutInflater returns the parent instead.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent the error names the earliest
      // one; for example, with both tv_card and tv_name missing, the message names tv_card.
      id = R.id.ig_head;
      // The generic return type is inferred from the variable, so a view with this id but a class
      // other than ImageView causes a ClassCastException at this assignment rather than a null
      // result.
      ImageView igHead = ViewBindings.findChildViewById(rootView, id);
      if (igHead == null) {
        break missingId;
      }

      id = R.id.lin_recharge;
      LinearLayout linRecharge = ViewBindings.findChildViewById(rootView, id);
      if (linRecharge == null) {
        break missingId;
      }

      id = R.id.lin_set;
      LinearLayout linSet = ViewBindings.findChildViewById(rootView, id);
      if (linSet == null) {
        break missingId;
      }

      id = R.id.lin_vip;
      LinearLayout linVip = ViewBindings.findChildViewById(rootView, id);
      if (linVip == null) {
        break missingId;
      }

      id = R.id.study_card_num;
      TextView studyCardNum = ViewBindings.findChildViewById(rootView, id);
      if (studyCardNum == null) {
        break missingId;
      }

      id = R.id.study_people_num;
      TextView studyPeopleNum = ViewBindings.findChildViewById(rootView, id);
      if (studyPeopleNum == null) {
        break missingId;
      }

      id = R.id.study_point_num;
      TextView studyPointNum = ViewBindings.findChildViewById(rootView, id);
      if (studyPointNum == null) {
        break missingId;
      }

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

      id = R.id.tv_invite;
      TextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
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

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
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

      id = R.id.tv_vip_time;
      TextView tvVipTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTime == null) {
        break missingId;
      }

      id = R.id.view_rules;
      TextView viewRules = ViewBindings.findChildViewById(rootView, id);
      if (viewRules == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded; the cast requires the root view itself
      // to be a LinearLayout and throws ClassCastException otherwise.
      return new FragmentMineBinding((LinearLayout) rootView, igHead, linRecharge, linSet, linVip,
          studyCardNum, studyPeopleNum, studyPointNum, tvAccount, tvBusinessCooperation, tvCard,
          tvConsumptionDetails, tvCustomer, tvInvite, tvLanguage, tvName, tvRechargeRecord, tvShare,
          tvTariffDetails, tvTodayPoints, tvUniversalPoints, tvVipTime, viewRules);
    }
    // Only reached after a break, where id still holds the failing lookup; getResourceName turns
    // it into the package:type/entry form, such as one ending in id/tv_vip_time.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers receive a NullPointerException whose message carries the readable resource name
    // rather than the raw integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
