/*
 * Gives typed access to the three text views of the dialog_agree layout. The inflate overloads
 * create that layout and pass its root to bind. bind finds agree, desc and disagree in that order
 * and builds an immutable holder through the private constructor. The root must be a LinearLayout,
 * and a missing text view stops binding with an exception naming its id.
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

public final class DialogAgreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agree;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView disagree;

  /**
   * Private and called only from bind after each of the three text views has been found.
   */
  private DialogAgreeBinding(@NonNull LinearLayout rootView, @NonNull TextView agree,
      @NonNull TextView desc, @NonNull TextView disagree) {
    this.rootView = rootView;
    this.agree = agree;
    this.desc = desc;
    this.disagree = disagree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, no attachment: the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching manually after inflation means bind always receives the layout's root;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_agree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first missing view breaks out with id still set to it. For example, if desc is absent,
    // the message names desc and disagree is never searched.
    missingId: {
      id = R.id.agree;
      TextView agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.disagree;
      TextView disagree = ViewBindings.findChildViewById(rootView, id);
      if (disagree == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new DialogAgreeBinding((LinearLayout) rootView, agree, desc, disagree);
    }
    // Only a break reaches here; the resource name of the failed id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
