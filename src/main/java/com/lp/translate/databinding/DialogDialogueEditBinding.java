/*
 * Provides field access to the cancel text, the ed_text input and the sure text of the
 * dialog_dialogue_edit layout. Instances come only from bind, reached either directly or through
 * the inflate overloads after they build the tree. bind resolves the ids in a fixed order and
 * returns a new object when each is present. An absent view ends the search and becomes a
 * NullPointerException carrying its resource name, so callers never receive a partly filled
 * binding.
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

public final class DialogDialogueEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final EditText edText;

  @NonNull
  public final TextView sure;

  private DialogDialogueEditBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull EditText edText, @NonNull TextView sure) {
    this.rootView = rootView;
    this.cancel = cancel;
    // Holds the EditText exactly as found in the tree, so text read from or written to this field
    // is what the layout shows.
    this.edText = edText;
    this.sure = sure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDialogueEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDialogueEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_dialogue_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDialogueEditBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.ed_text;
      EditText edText = ViewBindings.findChildViewById(rootView, id);
      if (edText == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      return new DialogDialogueEditBinding((LinearLayout) rootView, cancel, edText, sure);
    }
    // Here id holds whichever lookup failed, since each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
