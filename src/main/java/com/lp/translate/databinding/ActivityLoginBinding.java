/*
 * Maps the activity_login layout onto twenty-two typed child fields plus its LinearLayout root,
 * covering text inputs, images, layout groups and text views. Callers get an instance either from
 * inflate, which inflates the layout and may attach it to a parent, or from bind on a tree they
 * already hold. bind checks all twenty-two ids in the order the fields are declared and returns
 * only when each one resolves. Adding or removing a view therefore means keeping the field, the
 * constructor parameter, the lookup and the constructor call in step.
 */
package com.lp.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lp.translate.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountReg;

  @NonNull
  public final ImageView agree;

  /**
   * One of four separate text inputs, each looked up by its own id; bind only locates them and
   * sets no text or listeners.
   */
  @NonNull
  public final EditText edAccount;

  @NonNull
  public final EditText edCode;

  @NonNull
  public final EditText edPassword;

  @NonNull
  public final EditText edPhone;

  @NonNull
  public final ImageView igPhone;

  @NonNull
  public final ImageView igUser;

  @NonNull
  public final ImageView igWechat;

  @NonNull
  public final LinearLayout linAccount;

  @NonNull
  public final LinearLayout linCode;

  @NonNull
  public final LinearLayout linPhone;

  @NonNull
  public final TextView passwordResetting;

  /**
   * A RelativeLayout child, distinct from the LinearLayout root; the view under rel_agree must
   * have this type to pass the typed lookup in bind.
   */
  @NonNull
  public final RelativeLayout relAgree;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvSelectCountry;

  @NonNull
  public final TextView tvSelectLanguage;

  @NonNull
  public final TextView tvSelectService;

  @NonNull
  public final TextView tvSend;

  /**
   * Private and unchecked: every argument arrives already non-null from bind, and the parameter
   * order must match the call at the end of bind.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView accountReg,
      @NonNull ImageView agree, @NonNull EditText edAccount, @NonNull EditText edCode,
      @NonNull EditText edPassword, @NonNull EditText edPhone, @NonNull ImageView igPhone,
      @NonNull ImageView igUser, @NonNull ImageView igWechat, @NonNull LinearLayout linAccount,
      @NonNull LinearLayout linCode, @NonNull LinearLayout linPhone,
      @NonNull TextView passwordResetting, @NonNull RelativeLayout relAgree,
      @NonNull TextView tvAgreement, @NonNull TextView tvCustomer, @NonNull TextView tvLogin,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvSelectCountry,
      @NonNull TextView tvSelectLanguage, @NonNull TextView tvSelectService,
      @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.accountReg = accountReg;
    this.agree = agree;
    this.edAccount = edAccount;
    this.edCode = edCode;
    this.edPassword = edPassword;
    this.edPhone = edPhone;
    this.igPhone = igPhone;
    this.igUser = igUser;
    this.igWechat = igWechat;
    this.linAccount = linAccount;
    this.linCode = linCode;
    this.linPhone = linPhone;
    this.passwordResetting = passwordResetting;
    this.relAgree = relAgree;
    this.tvAgreement = tvAgreement;
    this.tvCustomer = tvCustomer;
    this.tvLogin = tvLogin;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvSelectCountry = tvSelectCountry;
    this.tvSelectLanguage = tvSelectLanguage;
    this.tvSelectService = tvSelectService;
    this.tvSend = tvSend;
  }

  /**
   * The return type is narrowed from View to LinearLayout, so callers can use LinearLayout methods
   * on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; a non-null parent still shapes the root's layout
    // params, and addView below attaches it only on request.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The typed locals rely on findChildViewById returning the declared type. A view found under a
   * listed id but of another class fails with ClassCastException at that assignment, not with the
   * missing-view message.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view, keeping its id for the error.
    int id;
    missingId: {
      id = R.id.account_reg;
      TextView accountReg = ViewBindings.findChildViewById(rootView, id);
      if (accountReg == null) {
        break missingId;
      }

      id = R.id.agree;
      ImageView agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.ed_account;
      EditText edAccount = ViewBindings.findChildViewById(rootView, id);
      if (edAccount == null) {
        break missingId;
      }

      id = R.id.ed_code;
      EditText edCode = ViewBindings.findChildViewById(rootView, id);
      if (edCode == null) {
        break missingId;
      }

      id = R.id.ed_password;
      EditText edPassword = ViewBindings.findChildViewById(rootView, id);
      if (edPassword == null) {
        break missingId;
      }

      id = R.id.ed_phone;
      EditText edPhone = ViewBindings.findChildViewById(rootView, id);
      if (edPhone == null) {
        break missingId;
      }

      id = R.id.ig_phone;
      ImageView igPhone = ViewBindings.findChildViewById(rootView, id);
      if (igPhone == null) {
        break missingId;
      }

      id = R.id.ig_user;
      ImageView igUser = ViewBindings.findChildViewById(rootView, id);
      if (igUser == null) {
        break missingId;
      }

      id = R.id.ig_wechat;
      ImageView igWechat = ViewBindings.findChildViewById(rootView, id);
      if (igWechat == null) {
        break missingId;
      }

      id = R.id.lin_account;
      LinearLayout linAccount = ViewBindings.findChildViewById(rootView, id);
      if (linAccount == null) {
        break missingId;
      }

      id = R.id.lin_code;
      LinearLayout linCode = ViewBindings.findChildViewById(rootView, id);
      if (linCode == null) {
        break missingId;
      }

      id = R.id.lin_phone;
      LinearLayout linPhone = ViewBindings.findChildViewById(rootView, id);
      if (linPhone == null) {
        break missingId;
      }

      id = R.id.password_resetting;
      TextView passwordResetting = ViewBindings.findChildViewById(rootView, id);
      if (passwordResetting == null) {
        break missingId;
      }

      id = R.id.rel_agree;
      RelativeLayout relAgree = ViewBindings.findChildViewById(rootView, id);
      if (relAgree == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_customer;
      TextView tvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_select_country;
      TextView tvSelectCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCountry == null) {
        break missingId;
      }

      id = R.id.tv_select_language;
      TextView tvSelectLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectLanguage == null) {
        break missingId;
      }

      id = R.id.tv_select_service;
      TextView tvSelectService = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectService == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // Arguments are positional and many share a type, so swapping two TextViews such as tvLogin
      // and tvSend would still compile but wire each field to the other's view; this order must
      // match the constructor's parameter list.
      return new ActivityLoginBinding((LinearLayout) rootView, accountReg, agree, edAccount, edCode,
          edPassword, edPhone, igPhone, igUser, igWechat, linAccount, linCode, linPhone,
          passwordResetting, relAgree, tvAgreement, tvCustomer, tvLogin, tvPrivacyPolicy,
          tvSelectCountry, tvSelectLanguage, tvSelectService, tvSend);
    }
    // With twenty-two lookups, the message pins down which one stopped: if ed_code and tv_send are
    // both absent, only ed_code is named, and tv_send surfaces only once ed_code is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
