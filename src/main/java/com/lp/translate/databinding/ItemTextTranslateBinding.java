/*
 * Binds the item_text_translate layout: two image views and two text views under a LinearLayout
 * root, each found by id. inflate builds the tree and passes it to bind. bind looks the views up
 * in a fixed order and either returns a binding holding them all or throws naming the first absent
 * one. The fields are final and set once in the private constructor, so a binding always refers to
 * a single inflated tree.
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

public final class ItemTextTranslateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemCollect;

  @NonNull
  public final ImageView itemCopy;

  @NonNull
  public final TextView itemText;

  @NonNull
  public final TextView itemTranslate;

  private ItemTextTranslateBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemCollect,
      @NonNull ImageView itemCopy, @NonNull TextView itemText, @NonNull TextView itemTranslate) {
    this.rootView = rootView;
    this.itemCollect = itemCollect;
    this.itemCopy = itemCopy;
    this.itemText = itemText;
    this.itemTranslate = itemTranslate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_text_translate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextTranslateBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Lookups run collect, copy, text, translate; a miss at any step leaves id on that view and
    // jumps to the throw, discarding the views already found.
    missingId: {
      id = R.id.item_collect;
      ImageView itemCollect = ViewBindings.findChildViewById(rootView, id);
      if (itemCollect == null) {
        break missingId;
      }

      id = R.id.item_copy;
      ImageView itemCopy = ViewBindings.findChildViewById(rootView, id);
      if (itemCopy == null) {
        break missingId;
      }

      id = R.id.item_text;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      id = R.id.item_translate;
      TextView itemTranslate = ViewBindings.findChildViewById(rootView, id);
      if (itemTranslate == null) {
        break missingId;
      }

      return new ItemTextTranslateBinding((LinearLayout) rootView, itemCollect, itemCopy, itemText,
          itemTranslate);
    }
    // getResourceName converts the int id to its full name, for example one ending in
    // id/item_copy, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
