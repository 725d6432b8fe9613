/*
 * Gives the fragment_login_account layout, rooted at a LinearLayout, a typed field for each of
 * seven required children: three EditText inputs, two ImageViews, a LinearLayout and a TextView.
 * inflate creates the view tree detached from any parent, attaches it only when asked, and passes
 * the root to bind. bind resolves the ids in order and builds the binding only when every one is
 * found. Otherwise it throws a NullPointerException carrying the resource name of the first absent
 * id.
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

public final class FragmentLoginAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edAccount;

  @NonNull
  public final EditText edCode;

  @NonNull
  public final EditText edPassword;

  @NonNull
  public final ImageView igCode;

  @NonNull
  public final ImageView igLookPd;

  @NonNull
  public final LinearLayout linBack;

  @NonNull
  public final TextView tvLogin;

  private FragmentLoginAccountBinding(@NonNull LinearLayout rootView, @NonNull EditText edAccount,
      @NonNull EditText edCode, @NonNull EditText edPassword, @NonNull ImageView igCode,
      @NonNull ImageView igLookPd, @NonNull LinearLayout linBack, @NonNull TextView tvLogin) {
    this.rootView = rootView;
    this.edAccount = edAccount;
    this.edCode = edCode;
    this.edPassword = edPassword;
    this.igCode = igCode;
    this.igLookPd = igLookPd;
    this.linBack = linBack;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root is returned unattached and its XML
    // layout params are not applied against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_login_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginAccountBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If ed_code is the first id not found, id is R.id.ed_code at the break and the message
    // reports it. The later five ids are never looked up.
    missingId: {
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

      id = R.id.ig_code;
      ImageView igCode = ViewBindings.findChildViewById(rootView, id);
      if (igCode == null) {
        break missingId;
      }

      id = R.id.ig_look_pd;
      ImageView igLookPd = ViewBindings.findChildViewById(rootView, id);
      if (igLookPd == null) {
        break missingId;
      }

      id = R.id.lin_back;
      LinearLayout linBack = ViewBindings.findChildViewById(rootView, id);
      if (linBack == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException even when all
      // children exist.
      return new FragmentLoginAccountBinding((LinearLayout) rootView, edAccount, edCode, edPassword,
          igCode, igLookPd, linBack, tvLogin);
    }
    // Resolves the id kept from the break into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
