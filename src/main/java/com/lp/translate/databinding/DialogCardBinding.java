/*
 * Binds the dialog_card layout to its one EditText and three TextViews under a LinearLayout root.
 * Both inflate overloads delegate to bind, and the private constructor runs only after all four
 * lookups succeed, so no field is ever null.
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

public final class DialogCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final EditText edCard;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView title;

  /**
   * Keeps the views exactly as bind passed them; it does no checks of its own.
   */
  private DialogCardBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull EditText edCard, @NonNull TextView sure, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.edCard = edCard;
    this.sure = sure;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the root detached, then attaches it to parent when asked. A null parent with
   * attachToParent true fails at addView.
   */
  @NonNull
  public static DialogCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCardBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it holds the id that could not be found.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.ed_card;
      EditText edCard = ViewBindings.findChildViewById(rootView, id);
      if (edCard == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogCardBinding((LinearLayout) rootView, cancel, edCard, sure, title);
    }
    // Example: if cancel and ed_card exist but sure does not, title is never searched and the
    // exception names the sure id. The message is the fixed prefix joined to that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
