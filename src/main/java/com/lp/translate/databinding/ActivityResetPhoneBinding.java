/*
 * Binds the activity_reset_phone layout to eight typed view fields under a LinearLayout root. The
 * fields are three EditTexts, a LinearLayout, two ImageViews and two TextViews. The same IDs as
 * the email reset binding are used, minus lin_code. Views come from inflate, which builds the tree
 * and calls bind. bind looks each ID up in a fixed order and returns a fully filled binding or
 * throws naming the first missing view.
 */
package com.lp.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lp.translate.R;

public final class ActivityResetPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edCode;

  @NonNull
  public final EditText edPassword;

  @NonNull
  public final EditText edRePassword;

  @NonNull
  public final LinearLayout headerBack;

  @NonNull
  public final ImageView igLookPd;

  @NonNull
  public final ImageView igLookRePd;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSend;

  /**
   * Private constructor; bind is the only caller and passes arguments only after all lookups
   * succeed.
   */
  private ActivityResetPhoneBinding(@NonNull LinearLayout rootView, @NonNull EditText edCode,
      @NonNull EditText edPassword, @NonNull EditText edRePassword,
      @NonNull LinearLayout headerBack, @NonNull ImageView igLookPd, @NonNull ImageView igLookRePd,
      @NonNull TextView tvReset, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.edCode = edCode;
    this.edPassword = edPassword;
    this.edRePassword = edRePassword;
    this.headerBack = headerBack;
    this.igLookPd = igLookPd;
    this.igLookRePd = igLookRePd;
    this.tvReset = tvReset;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root of this layout, not the parent, reaches bind. The optional
    // addView afterwards throws if parent is null.
    View root = inflater.inflate(R.layout.activity_reset_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPhoneBinding bind(@NonNull View rootView) {
    int id;
    // Eight sequential lookups from ed_code to tv_send. For example, if ed_re_password is missing,
    // id ends as R.id.ed_re_password and the five IDs after it are never searched.
    missingId: {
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

      id = R.id.ed_re_password;
      EditText edRePassword = ViewBindings.findChildViewById(rootView, id);
      if (edRePassword == null) {
        break missingId;
      }

      id = R.id.header_back;
      // headerBack is typed as LinearLayout, so the view with this ID must be of that class.
      LinearLayout headerBack = ViewBindings.findChildViewById(rootView, id);
      if (headerBack == null) {
        break missingId;
      }

      id = R.id.ig_look_pd;
      ImageView igLookPd = ViewBindings.findChildViewById(rootView, id);
      if (igLookPd == null) {
        break missingId;
      }

      id = R.id.ig_look_re_pd;
      ImageView igLookRePd = ViewBindings.findChildViewById(rootView, id);
      if (igLookRePd == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // The root is cast to LinearLayout and the arguments follow the constructor's parameter
      // order.
      return new ActivityResetPhoneBinding((LinearLayout) rootView, edCode, edPassword,
          edRePassword, headerBack, igLookPd, igLookRePd, tvReset, tvSend);
    }
    // After a break, id names the missing view, and its resource name forms the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
