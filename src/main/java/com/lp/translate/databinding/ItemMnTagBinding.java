/*
 * Binds the item_mn_tag layout, whose root is a single TextView, so bind needs no child lookups
 * and exposes that same view as both the root and itemName.
 */
package com.lp.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lp.translate.R;

public final class ItemMnTagBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView itemName;

  private ItemMnTagBinding(@NonNull TextView rootView, @NonNull TextView itemName) {
    this.rootView = rootView;
    this.itemName = itemName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMnTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMnTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so the returned view is the TextView root rather than the parent; a
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_mn_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMnTagBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException; itemName and rootView then hold the same
    // object.
    TextView itemName = (TextView) rootView;
    return new ItemMnTagBinding((TextView) rootView, itemName);
  }
}
