/*
 * Holds typed references to the views of the activity_bind_phone layout: phone and code input
 * fields, a country text view, send and bind text views, a title and a header back control.
 * Callers obtain an instance through inflate, which delegates to bind, or through bind directly on
 * an existing root. bind requires all seven children, and the first one it cannot find stops it
 * with an exception naming that id.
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

public final class ActivityBindPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edCode;

  @NonNull
  public final EditText edPhone;

  @NonNull
  public final LinearLayout headerBack;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvSend;

  private ActivityBindPhoneBinding(@NonNull LinearLayout rootView, @NonNull EditText edCode,
      @NonNull EditText edPhone, @NonNull LinearLayout headerBack, @NonNull TextView title,
      @NonNull TextView tvBind, @NonNull TextView tvCountry, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.edCode = edCode;
    this.edPhone = edPhone;
    this.headerBack = headerBack;
    this.title = title;
    this.tvBind = tvBind;
    this.tvCountry = tvCountry;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is inflated without parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only to size the inflated root's layout params; the root is attached
    // explicitly below, and attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Each null result breaks to the code after this block, while a full set of views returns from
    // inside it.
    missingId: {
      // Lookup order decides which id is reported: with ed_phone and tv_country both missing, the
      // error names ed_phone.
      id = R.id.ed_code;
      EditText edCode = ViewBindings.findChildViewById(rootView, id);
      if (edCode == null) {
        break missingId;
      }

      id = R.id.ed_phone;
      EditText edPhone = ViewBindings.findChildViewById(rootView, id);
      if (edPhone == null) {
        break missingId;
      }

      id = R.id.header_back;
      LinearLayout headerBack = ViewBindings.findChildViewById(rootView, id);
      if (headerBack == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_bind;
      TextView tvBind = ViewBindings.findChildViewById(rootView, id);
      if (tvBind == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // Throws ClassCastException when the supplied root is not a LinearLayout.
      return new ActivityBindPhoneBinding((LinearLayout) rootView, edCode, edPhone, headerBack,
          title, tvBind, tvCountry, tvSend);
    }
    // Converts the stored numeric id into its package:type/name form, for example ending in
    // id/tv_country, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
