/*
 * Binds the item_hot_words layout, a LinearLayout root, to two ImageViews and two TextViews
 * identified by item_delete, item_lan, item_modify and item_name. The inflate overloads delegate
 * to bind. bind checks those ids in that order and throws, naming the first one absent, so
 * instances exist only when all four views are present.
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

public final class ItemHotWordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The id item_delete is also bound in item_document, there as a Button; lookups are limited to
   * this root's tree, so the shared id does not conflict, and here it must be an ImageView.
   */
  @NonNull
  public final ImageView itemDelete;

  @NonNull
  public final TextView itemLan;

  @NonNull
  public final ImageView itemModify;

  @NonNull
  public final TextView itemName;

  /**
   * Private; bind supplies only views it has checked for null.
   */
  private ItemHotWordsBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemDelete,
      @NonNull TextView itemLan, @NonNull ImageView itemModify, @NonNull TextView itemName) {
    this.rootView = rootView;
    this.itemDelete = itemDelete;
    this.itemLan = itemLan;
    this.itemModify = itemModify;
    this.itemName = itemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotWordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the result is this layout's root, sized by the parent's
    // layout params when a parent is given.
    View root = inflater.inflate(R.layout.item_hot_words, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotWordsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.item_delete;
      ImageView itemDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemDelete == null) {
        break missingId;
      }

      id = R.id.item_lan;
      TextView itemLan = ViewBindings.findChildViewById(rootView, id);
      if (itemLan == null) {
        break missingId;
      }

      id = R.id.item_modify;
      ImageView itemModify = ViewBindings.findChildViewById(rootView, id);
      if (itemModify == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      return new ItemHotWordsBinding((LinearLayout) rootView, itemDelete, itemLan, itemModify,
          itemName);
    }
    // The id from the failed lookup becomes its resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
