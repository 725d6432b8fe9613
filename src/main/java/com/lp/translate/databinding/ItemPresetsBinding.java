/*
 * Wraps the item_presets layout, binding an ImageView with id item_delete and a TextView with id
 * item_name under a LinearLayout root. bind looks up item_delete first, then item_name, and throws
 * naming the first absent one, so the returned object always has both fields set.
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

public final class ItemPresetsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemDelete;

  @NonNull
  public final TextView itemName;

  private ItemPresetsBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemDelete,
      @NonNull TextView itemName) {
    this.rootView = rootView;
    this.itemDelete = itemDelete;
    this.itemName = itemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPresetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPresetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView so that the parent, when given, only lends layout params;
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_presets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPresetsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id tracks the current lookup, so after a break it still holds the id that returned null; if
    // both views are missing, item_delete is reported.
    missingId: {
      id = R.id.item_delete;
      ImageView itemDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemDelete == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      return new ItemPresetsBinding((LinearLayout) rootView, itemDelete, itemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
