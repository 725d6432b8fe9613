/*
 * Gives typed, non-null access to the views of the item_ai_session layout. inflate creates the
 * layout and passes its root to bind. bind looks up two ImageViews and one TextView by id and
 * reuses the root itself as itemLin. A missing child aborts bind with an exception naming its id,
 * so a returned binding has every field set.
 */
package com.lp.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lp.translate.R;

public final class ItemAiSessionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView igDelete;

  @NonNull
  public final ImageView igRename;

  @NonNull
  public final LinearLayout itemLin;

  @NonNull
  public final TextView itemText;

  private ItemAiSessionBinding(@NonNull LinearLayout rootView, @NonNull ImageView igDelete,
      @NonNull ImageView igRename, @NonNull LinearLayout itemLin, @NonNull TextView itemText) {
    this.rootView = rootView;
    this.igDelete = igDelete;
    this.igRename = igRename;
    this.itemLin = itemLin;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root without attaching it; the addView below needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_ai_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiSessionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ig_delete;
      ImageView igDelete = ViewBindings.findChildViewById(rootView, id);
      if (igDelete == null) {
        break missingId;
      }

      id = R.id.ig_rename;
      ImageView igRename = ViewBindings.findChildViewById(rootView, id);
      if (igRename == null) {
        break missingId;
      }

      // itemLin is the root view itself, taken by cast rather than by id lookup, so it can never
      // be reported missing; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout itemLin = (LinearLayout) rootView;

      id = R.id.item_text;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      return new ItemAiSessionBinding((LinearLayout) rootView, igDelete, igRename, itemLin,
          itemText);
    }
    // id still holds the last id tried, which is the one that failed, for example R.id.item_text
    // when both images were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
