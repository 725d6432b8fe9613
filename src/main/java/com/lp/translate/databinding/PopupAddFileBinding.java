/*
 * Binds the popup_add_file layout, whose root is a MaterialCardView holding three LinearLayout
 * entries: lin_file, lin_photo and lin_record. inflate creates the view and hands its root to
 * bind. bind resolves each entry in turn and either returns them together or throws.
 */
package com.lp.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.lp.translate.R;

public final class PopupAddFileBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout linFile;

  @NonNull
  public final LinearLayout linPhoto;

  @NonNull
  public final LinearLayout linRecord;

  private PopupAddFileBinding(@NonNull MaterialCardView rootView, @NonNull LinearLayout linFile,
      @NonNull LinearLayout linPhoto, @NonNull LinearLayout linRecord) {
    this.rootView = rootView;
    this.linFile = linFile;
    this.linPhoto = linPhoto;
    this.linRecord = linRecord;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAddFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAddFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the card root. addView attaches it
    // afterwards when requested.
    View root = inflater.inflate(R.layout.popup_add_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAddFileBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in a fixed order, and id is overwritten before each one. Whichever
    // lookup returns null first decides the id reported below.
    missingId: {
      id = R.id.lin_file;
      LinearLayout linFile = ViewBindings.findChildViewById(rootView, id);
      if (linFile == null) {
        break missingId;
      }

      id = R.id.lin_photo;
      LinearLayout linPhoto = ViewBindings.findChildViewById(rootView, id);
      if (linPhoto == null) {
        break missingId;
      }

      id = R.id.lin_record;
      LinearLayout linRecord = ViewBindings.findChildViewById(rootView, id);
      if (linRecord == null) {
        break missingId;
      }

      return new PopupAddFileBinding((MaterialCardView) rootView, linFile, linPhoto, linRecord);
    }
    // For example, if lin_file and lin_photo exist but lin_record does not, id is R.id.lin_record
    // and the NullPointerException names that resource. getResourceName itself throws if the id
    // has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
