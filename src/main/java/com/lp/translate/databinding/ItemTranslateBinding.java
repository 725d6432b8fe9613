/*
 * Binds the item_translate layout, a LinearLayout root with two text views found by id. The
 * private constructor is reached only from bind, and inflate also ends in bind. So every binding
 * comes from a tree where both views were found.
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

public final class ItemTranslateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemText;

  @NonNull
  public final TextView itemTranslate;

  private ItemTranslateBinding(@NonNull LinearLayout rootView, @NonNull TextView itemText,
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
  public static ItemTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; passing parent still lets the root's layout params be built
    // for it.
    View root = inflater.inflate(R.layout.item_translate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTranslateBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // id is set before each search so that, after a break, it names the failed view; for example,
    // if item_text exists but item_translate does not, id ends as R.id.item_translate.
    missingId: {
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

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ItemTranslateBinding((LinearLayout) rootView, itemText, itemTranslate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
