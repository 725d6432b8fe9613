/*
 * Binds the activity_reset_passwordt layout to an included header, as a NewBaseHeaderBinding, and
 * three TextViews under a RelativeLayout root. inflate builds the views and defers to bind. bind
 * finds the four required children in order and throws on the first one that is absent.
 */
package com.lp.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lp.translate.R;

public final class ActivityResetPasswordtBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NewBaseHeaderBinding header;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvPhone;

  /**
   * Private so that only bind, after all lookups succeed, can create an instance.
   */
  private ActivityResetPasswordtBinding(@NonNull RelativeLayout rootView,
      @NonNull NewBaseHeaderBinding header, @NonNull TextView tvEmail,
      @NonNull TextView tvPassword, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.header = header;
    this.tvEmail = tvEmail;
    this.tvPassword = tvPassword;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is this layout's root. When attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_reset_passwordt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordtBinding bind(@NonNull View rootView) {
    int id;
    // Order is header, tv_email, tv_password, tv_phone. A break leaves id at the first one not
    // found, and later ones go unchecked.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested bind needs the found header view, so it runs only after the null check.
      NewBaseHeaderBinding binding_header = NewBaseHeaderBinding.bind(header);

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_password;
      TextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws.
      return new ActivityResetPasswordtBinding((RelativeLayout) rootView, binding_header, tvEmail,
          tvPassword, tvPhone);
    }
    // id still holds the failed lookup's ID here, which becomes the named resource in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
