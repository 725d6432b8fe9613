/*
 * Binds the dialog_stop_tips layout: a LinearLayout root with an EditText ed_title and two
 * TextViews, tv_cancel and tv_create. inflate creates the tree and passes it to bind. bind looks
 * the three views up in that order, requires all of them, and throws a NullPointerException naming
 * the first missing id. The binding holds only references and sets no text or listeners.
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

public final class DialogStopTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as EditText, so the view under ed_title must be an EditText or a subclass; otherwise the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText edTitle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCreate;

  private DialogStopTipsBinding(@NonNull LinearLayout rootView, @NonNull EditText edTitle,
      @NonNull TextView tvCancel, @NonNull TextView tvCreate) {
    this.rootView = rootView;
    this.edTitle = edTitle;
    this.tvCancel = tvCancel;
    this.tvCreate = tvCreate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStopTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStopTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. The view is added to it below only when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_stop_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStopTipsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // If tv_cancel is missing, the ed_title lookup has already succeeded, the second check breaks
    // out, and the message names tv_cancel; tv_create is never searched.
    missingId: {
      id = R.id.ed_title;
      EditText edTitle = ViewBindings.findChildViewById(rootView, id);
      if (edTitle == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_create;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new DialogStopTipsBinding((LinearLayout) rootView, edTitle, tvCancel, tvCreate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, with the resource name appended to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
