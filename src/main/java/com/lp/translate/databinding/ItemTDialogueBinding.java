/*
 * Wraps the item_t_dialogue layout, whose root is itself the only view: a TextView. bind does no
 * id lookups, so it cannot fail on a missing child, only on a null or non-TextView root.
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

public final class ItemTDialogueBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView itemText;

  private ItemTDialogueBinding(@NonNull TextView rootView, @NonNull TextView itemText) {
    this.rootView = rootView;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTDialogueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTDialogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_t_dialogue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTDialogueBinding bind(@NonNull View rootView) {
    // The null check is explicit because the cast below would let null through without complaint.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // itemText and the root are the same view object, so changing one changes the other.
    TextView itemText = (TextView) rootView;

    return new ItemTDialogueBinding((TextView) rootView, itemText);
  }
}
