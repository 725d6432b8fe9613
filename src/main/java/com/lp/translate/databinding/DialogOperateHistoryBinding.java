/*
 * Binds the delete and rename text views of the dialog_operate_history layout to final fields.
 * inflate produces the view tree and returns bind's result. bind checks delete before rename and
 * builds the holder only when both exist. A missing view ends bind with a NullPointerException
 * naming it, so if only rename is absent, delete is found first and the message names rename.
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

public final class DialogOperateHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView rename;

  private DialogOperateHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView delete,
      @NonNull TextView rename) {
    this.rootView = rootView;
    this.delete = delete;
    this.rename = rename;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOperateHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOperateHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent for layout params while leaving attachment to the addView below; that call
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_operate_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOperateHistoryBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.rename;
      TextView rename = ViewBindings.findChildViewById(rootView, id);
      if (rename == null) {
        break missingId;
      }

      return new DialogOperateHistoryBinding((LinearLayout) rootView, delete, rename);
    }
    // Converts the stored numeric id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
