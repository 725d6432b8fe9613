/*
 * Holds typed references to the views of the activity_bind_email layout: email and code input
 * fields, a linCode container, send and bind text views, a title and a header back control. Either
 * inflate overload ends in bind, which finds each view by id and builds the instance only if none
 * of them is missing. Otherwise it throws an exception that names the first absent id.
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

public final class ActivityBindEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edCode;

  @NonNull
  public final EditText edEmail;

  @NonNull
  public final LinearLayout headerBack;

  @NonNull
  public final LinearLayout linCode;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final TextView tvSend;

  private ActivityBindEmailBinding(@NonNull LinearLayout rootView, @NonNull EditText edCode,
      @NonNull EditText edEmail, @NonNull LinearLayout headerBack,
      @NonNull LinearLayout linCode, @NonNull TextView title, @NonNull TextView tvBind,
      @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.edCode = edCode;
    this.edEmail = edEmail;
    this.headerBack = headerBack;
    this.linCode = linCode;
    this.title = title;
    this.tvBind = tvBind;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root even when a
    // parent is given. That parent is added to only when attachToParent is true, and then it must
    // be non-null.
    View root = inflater.inflate(R.layout.activity_bind_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindEmailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Breaking out of this block skips the constructor call and reaches the throw below, with id
    // still holding the value that failed.
    missingId: {
      // ed_code is checked first, so if both ed_code and tv_send are absent, only ed_code appears
      // in the error.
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

      id = R.id.header_back;
      LinearLayout headerBack = ViewBindings.findChildViewById(rootView, id);
      if (headerBack == null) {
        break missingId;
      }

      id = R.id.lin_code;
      LinearLayout linCode = ViewBindings.findChildViewById(rootView, id);
      if (linCode == null) {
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

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, even though every
      // child was found.
      return new ActivityBindEmailBinding((LinearLayout) rootView, edCode, edEmail, headerBack,
          linCode, title, tvBind, tvSend);
    }
    // The recorded id is resolved to its resource name, for example one ending in id/tv_send,
    // before being placed in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
