/*
 * Binds the item_sw_translate layout, whose LinearLayout root holds two text views found by id.
 * inflate builds the tree and passes it to bind. bind looks up both views in order and either
 * wraps them with the root or throws for the first one it cannot find.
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

public final class ItemSwTranslateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemText;

  @NonNull
  public final TextView itemTranslate;

  private ItemSwTranslateBinding(@NonNull LinearLayout rootView, @NonNull TextView itemText,
      @NonNull TextView itemTranslate) {
    this.rootView = rootView;
    this.itemText = itemText;
    this.itemTranslate = itemTranslate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSwTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the layout params fit it; the inflater is told not to attach,
    // and the view is added below when asked.
    View root = inflater.inflate(R.layout.item_sw_translate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwTranslateBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.item_text;
      // findChildViewById searches the root's descendants and yields null when no view has this
      // id, which sends control past the block to the throw.
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      id = R.id.item_translate;
      TextView itemTranslate = ViewBindings.findChildViewById(rootView, id);
      if (itemTranslate == null) {
        break missingId;
      }

      // Casting assumes the layout root is a LinearLayout.
      return new ItemSwTranslateBinding((LinearLayout) rootView, itemText, itemTranslate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
