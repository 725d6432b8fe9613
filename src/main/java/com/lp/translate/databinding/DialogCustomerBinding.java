/*
 * Binds the dialog_customer layout, exposing a Button, an ImageView and an ImageButton found by
 * bt_save, ig_code and igb_close. inflate creates the tree from the layout and hands the root to
 * bind, which callers may also use on a root they inflated themselves. Each lookup writes its id
 * into a shared local before searching. So when bt_save is found but ig_code is not, the exception
 * names ig_code and igb_close is never searched.
 */
package com.lp.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lp.translate.R;

public final class DialogCustomerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSave;

  @NonNull
  public final ImageView igCode;

  @NonNull
  public final ImageButton igbClose;

  private DialogCustomerBinding(@NonNull LinearLayout rootView, @NonNull Button btSave,
      @NonNull ImageView igCode, @NonNull ImageButton igbClose) {
    this.rootView = rootView;
    this.btSave = btSave;
    this.igCode = igCode;
    this.igbClose = igbClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout params and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomerBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.bt_save;
      Button btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.ig_code;
      ImageView igCode = ViewBindings.findChildViewById(rootView, id);
      if (igCode == null) {
        break missingId;
      }

      id = R.id.igb_close;
      ImageButton igbClose = ViewBindings.findChildViewById(rootView, id);
      if (igbClose == null) {
        break missingId;
      }

      // The root itself is not looked up but cast, so a root that is not a LinearLayout fails here
      // after all child lookups pass.
      return new DialogCustomerBinding((LinearLayout) rootView, btSave, igCode, igbClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
