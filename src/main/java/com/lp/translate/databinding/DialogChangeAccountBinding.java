/*
 * Binds the dialog_change_account layout to two TextViews and an EditText inside a LinearLayout
 * root. All of them come through bind, which either finds every view or throws.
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

public final class DialogChangeAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final EditText edAccount;

  @NonNull
  public final TextView sure;

  private DialogChangeAccountBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull EditText edAccount, @NonNull TextView sure) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.edAccount = edAccount;
    this.sure = sure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses parent only for layout params during inflation. Attaching happens afterwards through
   * addView, and only when attachToParent is true.
   */
  @NonNull
  public static DialogChangeAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_change_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches cancel, then ed_account, then sure. This order decides which id an error names when
   * several are missing. The final cast requires the root to be a LinearLayout.
   */
  @NonNull
  public static DialogChangeAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.ed_account;
      EditText edAccount = ViewBindings.findChildViewById(rootView, id);
      if (edAccount == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      return new DialogChangeAccountBinding((LinearLayout) rootView, cancel, edAccount, sure);
    }
    // With ed_account missing, for example, id is left at R.id.ed_account and getResourceName
    // turns it into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
