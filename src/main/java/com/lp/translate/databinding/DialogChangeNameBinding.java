/*
 * Gives typed, non-null handles to the three views of the dialog_change_name layout, so callers
 * read them as fields instead of searching the tree. Both inflate overloads build the layout and
 * pass its root to bind, and bind can also be called directly on a root inflated elsewhere. bind
 * finds the cancel text, the name input and the sure text in that order. It builds the instance
 * only when all three exist; otherwise it throws, naming the first absent id. The fields are
 * final, so the views stay fixed for the life of the object.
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

public final class DialogChangeNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final EditText edName;

  @NonNull
  public final TextView sure;

  private DialogChangeNameBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull EditText edName, @NonNull TextView sure) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.edName = edName;
    this.sure = sure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here and is done by addView below, so parent only supplies layout params;
    // with attachToParent true, a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_change_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeNameBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.ed_name;
      EditText edName = ViewBindings.findChildViewById(rootView, id);
      if (edName == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      return new DialogChangeNameBinding((LinearLayout) rootView, cancel, edName, sure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
