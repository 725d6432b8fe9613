/*
 * Wraps the item_phone layout, either inflating it or binding an existing view, and keeps typed
 * references to its root LinearLayout and the item_name and item_number TextViews. Both inflate
 * overloads end in bind, which resolves every child once, so holders can reuse the fields instead
 * of searching again.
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

public final class ItemPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemNumber;

  private ItemPhoneBinding(@NonNull LinearLayout rootView, @NonNull TextView itemName,
      @NonNull TextView itemNumber) {
    this.rootView = rootView;
    this.itemName = itemName;
    this.itemNumber = itemNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated detached, and the inflater has no container to build
    // layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done by hand below, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhoneBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_number;
      TextView itemNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemNumber == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root fails here with a
      // ClassCastException.
      return new ItemPhoneBinding((LinearLayout) rootView, itemName, itemNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
