/*
 * Binds the item_lan layout, a LinearLayout root, to an ImageView item_ig and a TextView
 * item_text. The inflate overloads inflate the layout and delegate to bind. bind checks item_ig
 * and then item_text, and throws, naming the first one missing.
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

public final class ItemLanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemIg;

  @NonNull
  public final TextView itemText;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private ItemLanBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemIg,
      @NonNull TextView itemText) {
    this.rootView = rootView;
    this.itemIg = itemIg;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false returns the layout root itself; the parent, if any, only supplies layout
    // params.
    View root = inflater.inflate(R.layout.item_lan, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this call throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.item_ig;
      ImageView itemIg = ViewBindings.findChildViewById(rootView, id);
      if (itemIg == null) {
        break missingId;
      }

      id = R.id.item_text;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      // Both views were found; the cast requires the layout root to be a LinearLayout.
      return new ItemLanBinding((LinearLayout) rootView, itemIg, itemText);
    }
    // The id left by the break is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
