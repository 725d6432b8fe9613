/*
 * Gives typed access to the tv_pay, tv_think and tv_tips text views of the dialog_pay_tips layout.
 * Instances are built only by bind, which inflate calls after creating the tree from the layout.
 * bind searches the three ids in that order, stops at the first absent one and throws a
 * NullPointerException with its resource name. With all three found, it returns a holder whose
 * fields never change.
 */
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

public final class DialogPayTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvThink;

  @NonNull
  public final TextView tvTips;

  private DialogPayTipsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPay,
      @NonNull TextView tvThink, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.tvPay = tvPay;
    this.tvThink = tvThink;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below does so when attachToParent is set, and a
    // null parent then throws.
    View root = inflater.inflate(R.layout.dialog_pay_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayTipsBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_think;
      TextView tvThink = ViewBindings.findChildViewById(rootView, id);
      if (tvThink == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new DialogPayTipsBinding((LinearLayout) rootView, tvPay, tvThink, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
