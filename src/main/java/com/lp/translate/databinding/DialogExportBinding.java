/*
 * Binds the four text views of the dialog_export layout, looked up by export_audio, export_doc,
 * export_pdf and export_txt. inflate turns the layout into a view tree and returns bind's result;
 * bind works on any root holding those ids. Lookups run in that order, and only a root containing
 * all four yields an instance. The first absent id is turned into its resource name and thrown as
 * a NullPointerException, so with export_pdf missing, export_txt is never checked.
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

public final class DialogExportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView exportAudio;

  @NonNull
  public final TextView exportDoc;

  @NonNull
  public final TextView exportPdf;

  @NonNull
  public final TextView exportTxt;

  private DialogExportBinding(@NonNull LinearLayout rootView, @NonNull TextView exportAudio,
      @NonNull TextView exportDoc, @NonNull TextView exportPdf, @NonNull TextView exportTxt) {
    this.rootView = rootView;
    this.exportAudio = exportAudio;
    this.exportDoc = exportDoc;
    this.exportPdf = exportPdf;
    this.exportTxt = exportTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only computes layout params from parent; attaching is
    // done separately below, and it throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_export, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExportBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.export_audio;
      TextView exportAudio = ViewBindings.findChildViewById(rootView, id);
      if (exportAudio == null) {
        break missingId;
      }

      id = R.id.export_doc;
      TextView exportDoc = ViewBindings.findChildViewById(rootView, id);
      if (exportDoc == null) {
        break missingId;
      }

      id = R.id.export_pdf;
      TextView exportPdf = ViewBindings.findChildViewById(rootView, id);
      if (exportPdf == null) {
        break missingId;
      }

      id = R.id.export_txt;
      TextView exportTxt = ViewBindings.findChildViewById(rootView, id);
      if (exportTxt == null) {
        break missingId;
      }

      // All four views were found; the root is cast rather than searched, so it must be a
      // LinearLayout.
      return new DialogExportBinding((LinearLayout) rootView, exportAudio, exportDoc, exportPdf,
          exportTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
