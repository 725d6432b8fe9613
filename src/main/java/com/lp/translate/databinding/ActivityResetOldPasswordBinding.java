/*
 * Binds the activity_reset_old_password layout to eight typed view fields. These are three
 * EditTexts, a LinearLayout, two ImageViews and a TextView, under a LinearLayout root. inflate
 * creates the tree and passes it to bind. bind searches for each required ID in turn and
 * constructs the binding only after all are found. A failed search ends in a NullPointerException
 * carrying the missing resource name.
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

public final class ActivityResetOldPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edOldPassword;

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

  /**
   * Reachable only through bind, so every field is known to be non-null once an instance exists.
   */
  private ActivityResetOldPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edOldPassword, @NonNull EditText edPassword, @NonNull EditText edRePassword,
      @NonNull LinearLayout headerBack, @NonNull ImageView igLookPd, @NonNull ImageView igLookRePd,
      @NonNull TextView tvReset) {
    this.rootView = rootView;
    this.edOldPassword = edOldPassword;
    this.edPassword = edPassword;
    this.edRePassword = edRePassword;
    this.headerBack = headerBack;
    this.igLookPd = igLookPd;
    this.igLookRePd = igLookRePd;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetOldPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetOldPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return this layout's root, which bind expects. The attach
    // step below needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.activity_reset_old_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetOldPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Seven required views are checked in order, starting with ed_old_password and ending with
    // tv_reset. A null at any step breaks out, leaving id at the failed ID.
    missingId: {
      id = R.id.ed_old_password;
      EditText edOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (edOldPassword == null) {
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
      // headerBack is a LinearLayout located by ID in this layout, not bound as an included
      // layout.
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

      // The cast to LinearLayout requires that type at the layout's root; the arguments follow the
      // constructor's parameter order.
      return new ActivityResetOldPasswordBinding((LinearLayout) rootView, edOldPassword, edPassword,
          edRePassword, headerBack, igLookPd, igLookRePd, tvReset);
    }
    // getResourceName maps the leftover id to its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
