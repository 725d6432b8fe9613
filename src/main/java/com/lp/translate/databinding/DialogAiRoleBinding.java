/*
 * Binds the dialog_ai_role layout to three typed views, a Button, an EditText and an ImageButton,
 * plus its LinearLayout root. Instances are built only through inflate or bind because the
 * constructor is private.
 */
package com.lp.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lp.translate.R;

public final class DialogAiRoleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSave;

  @NonNull
  public final EditText edRole;

  @NonNull
  public final ImageButton igbClose;

  /**
   * Runs only after bind has found all three views; it does no checks of its own.
   */
  private DialogAiRoleBinding(@NonNull LinearLayout rootView, @NonNull Button btSave,
      @NonNull EditText edRole, @NonNull ImageButton igbClose) {
    this.rootView = rootView;
    this.btSave = btSave;
    this.edRole = edRole;
    this.igbClose = igbClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then calls addView itself when attachToParent is true; parent must
   * be non-null in that case.
   */
  @NonNull
  public static DialogAiRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ai_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiRoleBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error below can name the view that was missing.
    int id;
    missingId: {
      id = R.id.bt_save;
      Button btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.ed_role;
      EditText edRole = ViewBindings.findChildViewById(rootView, id);
      if (edRole == null) {
        break missingId;
      }

      id = R.id.igb_close;
      ImageButton igbClose = ViewBindings.findChildViewById(rootView, id);
      if (igbClose == null) {
        break missingId;
      }

      return new DialogAiRoleBinding((LinearLayout) rootView, btSave, edRole, igbClose);
    }
    // Example: with bt_save present but ed_role absent, the block breaks with id equal to
    // R.id.ed_role and the thrown message names that entry. igb_close is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
