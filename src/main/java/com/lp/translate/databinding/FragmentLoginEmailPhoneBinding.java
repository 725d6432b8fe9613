/*
 * Maps the fragment_login_email_phone layout, rooted at a LinearLayout, to six required child
 * views: two EditText fields, two LinearLayouts and two TextViews. inflate produces the layout and
 * forwards its root to bind; bind can also be called on a tree inflated elsewhere. bind checks
 * each id in turn and returns a fully populated binding, or throws a NullPointerException naming
 * the first absent id.
 */
package com.lp.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lp.translate.R;

public final class FragmentLoginEmailPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edCode;

  @NonNull
  public final EditText edEmail;

  @NonNull
  public final LinearLayout linBack;

  @NonNull
  public final LinearLayout linCode;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvSend;

  private FragmentLoginEmailPhoneBinding(@NonNull LinearLayout rootView, @NonNull EditText edCode,
      @NonNull EditText edEmail, @NonNull LinearLayout linBack, @NonNull LinearLayout linCode,
      @NonNull TextView tvLogin, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.edCode = edCode;
    this.edEmail = edEmail;
    this.linBack = linBack;
    this.linCode = linCode;
    this.tvLogin = tvLogin;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginEmailPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginEmailPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which bind needs. A given parent
    // only supplies layout params until addView attaches the root.
    View root = inflater.inflate(R.layout.fragment_login_email_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginEmailPhoneBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // For example, with ed_code and ed_email found but lin_back missing, id holds R.id.lin_back at
    // the break, so the message names lin_back.
    missingId: {
      id = R.id.ed_code;
      EditText edCode = ViewBindings.findChildViewById(rootView, id);
      if (edCode == null) {
        break missingId;
      }

      id = R.id.ed_email;
      EditText edEmail = ViewBindings.findChildViewById(rootView, id);
      if (edEmail == null) {
        break missingId;
      }

      id = R.id.lin_back;
      LinearLayout linBack = ViewBindings.findChildViewById(rootView, id);
      if (linBack == null) {
        break missingId;
      }

      id = R.id.lin_code;
      LinearLayout linCode = ViewBindings.findChildViewById(rootView, id);
      if (linCode == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast needs a LinearLayout root.
      return new FragmentLoginEmailPhoneBinding((LinearLayout) rootView, edCode, edEmail, linBack,
          linCode, tvLogin, tvSend);
    }
    // The label and this String share the name missingId without clashing, since Java keeps labels
    // and variables apart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
