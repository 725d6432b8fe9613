/*
 * Wraps the item_presets_text layout, whose LinearLayout root contains one TextView with id
 * item_text. With a single required child, bind needs no labelled block and throws directly when
 * that child is absent.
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

public final class ItemPresetsTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemText;

  private ItemPresetsTextBinding(@NonNull LinearLayout rootView, @NonNull TextView itemText) {
    this.rootView = rootView;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPresetsTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPresetsTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through the addView below, so parent may be null when attachToParent
    // is false.
    View root = inflater.inflate(R.layout.item_presets_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPresetsTextBinding bind(@NonNull View rootView) {
    int id = R.id.item_text;
    TextView itemText = ViewBindings.findChildViewById(rootView, id);
    // A missing item_text throws a NullPointerException carrying the id's resource name, so no
    // binding with a null field is ever returned.
    if (itemText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemPresetsTextBinding((LinearLayout) rootView, itemText);
  }
}
