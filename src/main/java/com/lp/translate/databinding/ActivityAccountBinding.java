/*
 * Binds the activity_account layout: a nested header binding plus five LinearLayout rows and six
 * TextViews, all required. inflate builds the tree and calls bind, which resolves ids in a fixed
 * order and stops at the first one missing. The header is found as a plain View and wrapped by
 * NewBaseHeaderBinding.bind before any row is looked up. The root is a RelativeLayout, unlike the
 * LinearLayout roots of the other bindings here.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lp.translate.R;

public final class ActivityAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Binding for the included header layout rather than a raw view; callers reach the header's
   * children through it.
   */
  @NonNull
  public final NewBaseHeaderBinding header;

  @NonNull
  public final LinearLayout linAccount;

  @NonNull
  public final LinearLayout linEmail;

  @NonNull
  public final LinearLayout linGoogle;

  @NonNull
  public final LinearLayout linPhone;

  @NonNull
  public final LinearLayout linWechat;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvGoogle;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvWechat;

  /**
   * Private; only bind calls it, after every lookup has succeeded.
   */
  private ActivityAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull NewBaseHeaderBinding header, @NonNull LinearLayout linAccount,
      @NonNull LinearLayout linEmail, @NonNull LinearLayout linGoogle, @NonNull LinearLayout linPhone,
      @NonNull LinearLayout linWechat, @NonNull TextView tvAccount, @NonNull TextView tvEmail,
      @NonNull TextView tvGoogle, @NonNull TextView tvPhone, @NonNull TextView tvReset,
      @NonNull TextView tvWechat) {
    this.rootView = rootView;
    this.header = header;
    this.linAccount = linAccount;
    this.linEmail = linEmail;
    this.linGoogle = linGoogle;
    this.linPhone = linPhone;
    this.linWechat = linWechat;
    this.tvAccount = tvAccount;
    this.tvEmail = tvEmail;
    this.tvGoogle = tvGoogle;
    this.tvPhone = tvPhone;
    this.tvReset = tvReset;
    this.tvWechat = tvWechat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params. With attachToParent true the root is added
    // below, and a null parent at that point throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountBinding bind(@NonNull View rootView) {
    // Tracks the id being tried so the exception after the block can name it.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs before lin_account is looked up, so any exception from the nested bind surfaces ahead
      // of a missing row.
      NewBaseHeaderBinding binding_header = NewBaseHeaderBinding.bind(header);

      id = R.id.lin_account;
      LinearLayout linAccount = ViewBindings.findChildViewById(rootView, id);
      if (linAccount == null) {
        break missingId;
      }

      id = R.id.lin_email;
      LinearLayout linEmail = ViewBindings.findChildViewById(rootView, id);
      if (linEmail == null) {
        break missingId;
      }

      id = R.id.lin_google;
      LinearLayout linGoogle = ViewBindings.findChildViewById(rootView, id);
      if (linGoogle == null) {
        break missingId;
      }

      id = R.id.lin_phone;
      LinearLayout linPhone = ViewBindings.findChildViewById(rootView, id);
      if (linPhone == null) {
        break missingId;
      }

      id = R.id.lin_wechat;
      LinearLayout linWechat = ViewBindings.findChildViewById(rootView, id);
      if (linWechat == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_google;
      TextView tvGoogle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogle == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // tv_reset has no matching lin_ row, so it is the one TextView here without a paired
      // LinearLayout.
      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      return new ActivityAccountBinding((RelativeLayout) rootView, binding_header, linAccount,
          linEmail, linGoogle, linPhone, linWechat, tvAccount, tvEmail, tvGoogle, tvPhone, tvReset,
          tvWechat);
    }
    // Example: with lin_account present but lin_email absent, id is R.id.lin_email and the message
    // names it. Views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
