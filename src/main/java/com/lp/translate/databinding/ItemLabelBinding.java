/*
 * Binds the item_label layout, a LinearLayout root, to a TextView item_content, an ImageView
 * item_head and the TextViews item_name and item_time. Both inflate overloads create the views and
 * hand the root to bind. bind checks the four ids in that order and either constructs the binding
 * or throws, naming the first one missing.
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

public final class ItemLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemContent;

  @NonNull
  public final ImageView itemHead;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemTime;

  /**
   * Only bind calls this, after each argument has passed a null check, so all fields are non-null.
   */
  private ItemLabelBinding(@NonNull LinearLayout rootView, @NonNull TextView itemContent,
      @NonNull ImageView itemHead, @NonNull TextView itemName, @NonNull TextView itemTime) {
    this.rootView = rootView;
    this.itemContent = itemContent;
    this.itemHead = itemHead;
    this.itemName = itemName;
    this.itemTime = itemTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when non-null, supplies layout params; attachToRoot is false so inflate returns
    // the layout root, and attaching happens below.
    View root = inflater.inflate(R.layout.item_label, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLabelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.item_content;
      TextView itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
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

      id = R.id.item_time;
      TextView itemTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast requires a LinearLayout root.
      return new ItemLabelBinding((LinearLayout) rootView, itemContent, itemHead, itemName,
          itemTime);
    }
    // The resource name for the failed id is looked up so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
