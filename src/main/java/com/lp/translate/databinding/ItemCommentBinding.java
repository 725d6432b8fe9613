/*
 * Gives typed, non-null access to the views of the item_comment layout: two TextViews and one
 * ImageView. inflate creates the layout and passes its root to bind. bind looks up item_desc,
 * item_head and item_name in that order and throws on the first that is absent, so a returned
 * binding has all three fields set.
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

public final class ItemCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemDesc;

  @NonNull
  public final ImageView itemHead;

  @NonNull
  public final TextView itemName;

  private ItemCommentBinding(@NonNull LinearLayout rootView, @NonNull TextView itemDesc,
      @NonNull ImageView itemHead, @NonNull TextView itemName) {
    this.rootView = rootView;
    this.itemDesc = itemDesc;
    this.itemHead = itemHead;
    this.itemName = itemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params; with attachToParent true it must
    // be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // With item_head absent, the break leaves id at R.id.item_head, and item_name is never looked
    // up.
    missingId: {
      id = R.id.item_desc;
      TextView itemDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemDesc == null) {
        break missingId;
      }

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

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemCommentBinding((LinearLayout) rootView, itemDesc, itemHead, itemName);
    }
    // id holds the failing lookup's id, and getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
