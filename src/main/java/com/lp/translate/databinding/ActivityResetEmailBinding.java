/*
 * Binds the activity_reset_email layout to nine typed view fields: three EditTexts, two
 * ImageViews, two LinearLayouts and two TextViews. Callers either inflate the layout or pass an
 * existing root to bind. bind resolves each view by ID in a fixed sequence and either returns a
 * fully populated binding or throws. Nothing here reads or changes view state; it only holds
 * references.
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

public final class ActivityResetEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edCode;

  @NonNull
  public final EditText edPassword;

  @NonNull
  public final EditText edRePassword;

  /**
   * A LinearLayout found directly by ID, not an included layout, so it is not wrapped in a nested
   * binding.
   */
  @NonNull
  public final LinearLayout headerBack;

  @NonNull
  public final ImageView igLookPd;

  @NonNull
  public final ImageView igLookRePd;

  @NonNull
  public final LinearLayout linCode;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSend;

  /**
   * Private, so instances come only from bind, which guarantees every argument was found and is
   * non-null.
   */
  private ActivityResetEmailBinding(@NonNull LinearLayout rootView, @NonNull EditText edCode,
      @NonNull EditText edPassword, @NonNull EditText edRePassword,
      @NonNull LinearLayout headerBack, @NonNull ImageView igLookPd, @NonNull ImageView igLookRePd,
      @NonNull LinearLayout linCode, @NonNull TextView tvReset, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.edCode = edCode;
    this.edPassword = edPassword;
    this.edRePassword = edRePassword;
    this.headerBack = headerBack;
    this.igLookPd = igLookPd;
    this.igLookRePd = igLookRePd;
    this.linCode = linCode;
    this.tvReset = tvReset;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment. The returned root then has no parent until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives this layout's root. addView below attaches it only
    // on request, and a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.activity_reset_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetEmailBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups in order from ed_code to tv_send. The first null exits the block with id set to
    // that view's ID. For example, if ig_look_pd is missing, lin_code, tv_reset and tv_send are
    // never looked up.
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

      id = R.id.lin_code;
      LinearLayout linCode = ViewBindings.findChildViewById(rootView, id);
      if (linCode == null) {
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

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityResetEmailBinding((LinearLayout) rootView, edCode, edPassword,
          edRePassword, headerBack, igLookPd, igLookRePd, linCode, tvReset, tvSend);
    }
    // The missing ID is turned into its resource name so the exception text points at the exact
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
