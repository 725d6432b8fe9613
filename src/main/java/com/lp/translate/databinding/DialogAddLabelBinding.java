/*
 * Gives typed access to the views of the dialog_add_label layout: an input field, its container, a
 * list and two text views. The inflate overloads inflate that layout and pass the root to bind.
 * bind searches below the root for each required child in a fixed order and builds an immutable
 * holder through the private constructor. The root must be a LinearLayout, and any missing child
 * ends binding with an exception naming it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lp.translate.R;

public final class DialogAddLabelBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edContent;

  @NonNull
  public final LinearLayout linEdit;

  /**
   * The list view is bound as a reference only; nothing here sets an adapter or layout manager for
   * it.
   */
  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvRecord;

  /**
   * Only bind invokes this, with every child already found, so the public fields are never null.
   */
  private DialogAddLabelBinding(@NonNull LinearLayout rootView, @NonNull EditText edContent,
      @NonNull LinearLayout linEdit, @NonNull RecyclerView recycle, @NonNull TextView tvContent,
      @NonNull TextView tvRecord) {
    this.rootView = rootView;
    this.edContent = edContent;
    this.linEdit = linEdit;
    this.recycle = recycle;
    this.tvContent = tvContent;
    this.tvRecord = tvRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the caller must add the returned root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so bind gets the layout's own root; when attachToParent is true,
    // the root is added to parent explicitly, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_add_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddLabelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // id always holds the current lookup, so a break reports the first child that is missing. For
    // example, if ed_content and lin_edit exist but recycle does not, the message names recycle
    // and tv_content is never searched.
    missingId: {
      id = R.id.ed_content;
      EditText edContent = ViewBindings.findChildViewById(rootView, id);
      if (edContent == null) {
        break missingId;
      }

      id = R.id.lin_edit;
      LinearLayout linEdit = ViewBindings.findChildViewById(rootView, id);
      if (linEdit == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a LinearLayout.
      return new DialogAddLabelBinding((LinearLayout) rootView, edContent, linEdit, recycle,
          tvContent, tvRecord);
    }
    // Only a break gets here; the failing id is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
