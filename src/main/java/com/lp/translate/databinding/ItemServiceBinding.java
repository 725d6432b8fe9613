/*
 * Wraps the item_service layout, binding an ImageView with id item_state and a TextView with id
 * item_text under a LinearLayout root. bind checks item_state before item_text, so when both are
 * absent the exception names item_state.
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

public final class ItemServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemState;

  @NonNull
  public final TextView itemText;

  private ItemServiceBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemState,
      @NonNull TextView itemText) {
    this.rootView = rootView;
    this.itemState = itemState;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the explicit addView does, and only when attachToParent is true
    // with a non-null parent.
    View root = inflater.inflate(R.layout.item_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is reassigned before each search, so the break carries the failed id into the
    // resource-name lookup below.
    missingId: {
      id = R.id.item_state;
      ImageView itemState = ViewBindings.findChildViewById(rootView, id);
      if (itemState == null) {
        break missingId;
      }

      id = R.id.item_text;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      // Only reached when both children exist; a root that is not a LinearLayout fails this cast
      // with a ClassCastException.
      return new ItemServiceBinding((LinearLayout) rootView, itemState, itemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
