/*
 * Binds the dialog_report layout: a LinearLayout root holding an EditText, an ImageButton, a
 * RecyclerView and a TextView. The inflate overloads inflate R.layout.dialog_report and hand the
 * root to bind. bind looks the four views up in the order ed_content, igb_close, recycle_tag,
 * tv_submit and builds the binding only when all are present. The resulting fields are final, so
 * the binding reflects one view tree for its whole life.
 */
package com.lp.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lp.translate.R;

public final class DialogReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edContent;

  @NonNull
  public final ImageButton igbClose;

  @NonNull
  public final RecyclerView recycleTag;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Only bind calls this, after each view has been checked for null.
   */
  private DialogReportBinding(@NonNull LinearLayout rootView, @NonNull EditText edContent,
      @NonNull ImageButton igbClose, @NonNull RecyclerView recycleTag, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.edContent = edContent;
    this.igbClose = igbClose;
    this.recycleTag = recycleTag;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_report, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The first missing id stops the search. For example, a layout lacking recycle_tag reports
    // recycle_tag even if tv_submit is also missing, because tv_submit is never looked up.
    missingId: {
      id = R.id.ed_content;
      EditText edContent = ViewBindings.findChildViewById(rootView, id);
      if (edContent == null) {
        break missingId;
      }

      id = R.id.igb_close;
      ImageButton igbClose = ViewBindings.findChildViewById(rootView, id);
      if (igbClose == null) {
        break missingId;
      }

      id = R.id.recycle_tag;
      RecyclerView recycleTag = ViewBindings.findChildViewById(rootView, id);
      if (recycleTag == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException here.
      return new DialogReportBinding((LinearLayout) rootView, edContent, igbClose, recycleTag,
          tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
