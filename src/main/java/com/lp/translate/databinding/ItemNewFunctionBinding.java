/*
 * Binds the item_new_function layout to typed fields: inflate creates the tree and may attach it,
 * then bind finds an image view and a text view under the LinearLayout root and keeps them with
 * it.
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

public final class ItemNewFunctionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemName;

  private ItemNewFunctionBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemIcon,
      @NonNull TextView itemName) {
    this.rootView = rootView;
    this.itemIcon = itemIcon;
    this.itemName = itemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but not attaching lets the parent supply layout parameters while bind
    // still gets the layout's own root.
    View root = inflater.inflate(R.layout.item_new_function, parent, false);
    // True requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Either returns a binding with both views present or throws.
   */
  @NonNull
  public static ItemNewFunctionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.item_icon;
      ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemNewFunctionBinding((LinearLayout) rootView, itemIcon, itemName);
    }
    // Example: with item_icon absent, id is R.id.item_icon, the message names it, and item_name is
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
