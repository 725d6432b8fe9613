/*
 * Binds the fragment_select_login layout, whose root is a LinearLayout, to eleven typed child
 * fields: an agree image and its RelativeLayout, four LinearLayout rows and five text views.
 * Instances come only from bind, which both inflate overloads call after inflating. bind checks
 * the children in declaration order and throws on the first one that is absent, so any binding
 * that exists has all eleven fields non-null.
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

public final class FragmentSelectLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the view to attach to a container, not any of the child fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView agree;

  @NonNull
  public final LinearLayout linAccountLogin;

  @NonNull
  public final LinearLayout linBack;

  @NonNull
  public final LinearLayout linEmailLogin;

  @NonNull
  public final LinearLayout linPhoneLogin;

  @NonNull
  public final RelativeLayout relAgree;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvGoogle;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvWechat;

  /**
   * Stores the views as given; it does no checks of its own and relies on bind having rejected
   * nulls.
   */
  private FragmentSelectLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView agree,
      @NonNull LinearLayout linAccountLogin, @NonNull LinearLayout linBack,
      @NonNull LinearLayout linEmailLogin, @NonNull LinearLayout linPhoneLogin,
      @NonNull RelativeLayout relAgree, @NonNull TextView tvAgreement, @NonNull TextView tvContact,
      @NonNull TextView tvGoogle, @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvWechat) {
    this.rootView = rootView;
    this.agree = agree;
    this.linAccountLogin = linAccountLogin;
    this.linBack = linBack;
    this.linEmailLogin = linEmailLogin;
    this.linPhoneLogin = linPhoneLogin;
    this.relAgree = relAgree;
    this.tvAgreement = tvAgreement;
    this.tvContact = tvContact;
    this.tvGoogle = tvGoogle;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvWechat = tvWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so LayoutInflater builds no layout params for the root; a later addView
    // applies the default params of the container that adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so the returned root is the layout itself; attaching,
    // when asked for, happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_select_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectLoginBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.agree;
      ImageView agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      // Example: with agree present but lin_account_login absent, this second lookup breaks out,
      // the message names lin_account_login, and the other nine lookups are skipped.
      id = R.id.lin_account_login;
      LinearLayout linAccountLogin = ViewBindings.findChildViewById(rootView, id);
      if (linAccountLogin == null) {
        break missingId;
      }

      id = R.id.lin_back;
      LinearLayout linBack = ViewBindings.findChildViewById(rootView, id);
      if (linBack == null) {
        break missingId;
      }

      id = R.id.lin_email_login;
      LinearLayout linEmailLogin = ViewBindings.findChildViewById(rootView, id);
      if (linEmailLogin == null) {
        break missingId;
      }

      id = R.id.lin_phone_login;
      LinearLayout linPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (linPhoneLogin == null) {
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

      id = R.id.tv_contact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_google;
      TextView tvGoogle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogle == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      // The cast succeeds only when rootView is the layout's LinearLayout root; otherwise a
      // ClassCastException is thrown instead of the missing-view error.
      return new FragmentSelectLoginBinding((LinearLayout) rootView, agree, linAccountLogin,
          linBack, linEmailLogin, linPhoneLogin, relAgree, tvAgreement, tvContact, tvGoogle,
          tvPrivacyPolicy, tvWechat);
    }
    // getResourceName turns the numeric id left in id into a readable package:id/name string for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
