/*
 * Binds the item_human layout, a LinearLayout root, to an ImageView item_head and the TextViews
 * item_name and item_state. The inflate overloads inflate the layout and call bind. bind checks
 * those three ids in order and either builds the binding or throws, naming the first one missing.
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

public final class ItemHumanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemHead;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemState;

  /**
   * Private; it receives only views that bind has confirmed are non-null.
   */
  private ItemHumanBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemHead,
      @NonNull TextView itemName, @NonNull TextView itemState) {
    this.rootView = rootView;
    this.itemHead = itemHead;
    this.itemName = itemName;
    this.itemState = itemState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHumanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHumanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; the optional parent only
    // provides layout params.
    View root = inflater.inflate(R.layout.item_human, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHumanBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.item_head;
      ImageView itemHead = ViewBindings.findChildViewById(rootView, id);
      if (itemHead == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_state;
      TextView itemState = ViewBindings.findChildViewById(rootView, id);
      if (itemState == null) {
        break missingId;
      }

      // All three views were found; the cast requires the layout root to be a LinearLayout.
      return new ItemHumanBinding((LinearLayout) rootView, itemHead, itemName, itemState);
    }
    // The resource name for the failed id is looked up so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
