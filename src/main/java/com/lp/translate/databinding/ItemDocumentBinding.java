/*
 * Binds the item_document layout, a LinearLayout root, to ten typed child views: seven TextViews
 * and three Buttons. The inflate overloads create the view tree and delegate to bind. bind finds
 * each child by id and either constructs the binding or throws, naming the first id it could not
 * find.
 */
package com.lp.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lp.translate.R;

public final class ItemDocumentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemCheck;

  /**
   * itemCopy, itemDelete and itemShare are typed Button, so the matching ids in the layout must
   * refer to Button views, or bind fails with a ClassCastException when it assigns the lookup
   * result.
   */
  @NonNull
  public final Button itemCopy;

  @NonNull
  public final Button itemDelete;

  @NonNull
  public final TextView itemLink;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final Button itemShare;

  @NonNull
  public final TextView itemState;

  @NonNull
  public final TextView itemTime;

  @NonNull
  public final TextView itemTranslateLan;

  /**
   * Only bind reaches this constructor, and it passes only views that passed its null checks, so
   * every field is non-null.
   */
  private ItemDocumentBinding(@NonNull LinearLayout rootView, @NonNull TextView itemCheck,
      @NonNull Button itemCopy, @NonNull Button itemDelete, @NonNull TextView itemLink,
      @NonNull TextView itemName, @NonNull TextView itemPrice, @NonNull Button itemShare,
      @NonNull TextView itemState, @NonNull TextView itemTime,
      @NonNull TextView itemTranslateLan) {
    this.rootView = rootView;
    this.itemCheck = itemCheck;
    this.itemCopy = itemCopy;
    this.itemDelete = itemDelete;
    this.itemLink = itemLink;
    this.itemName = itemName;
    this.itemPrice = itemPrice;
    this.itemShare = itemShare;
    this.itemState = itemState;
    this.itemTime = itemTime;
    this.itemTranslateLan = itemTranslateLan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller must attach getRoot() later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root; the parent, when given,
    // contributes only layout params.
    View root = inflater.inflate(R.layout.item_document, parent, false);
    if (attachToParent) {
      // parent must be non-null here whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocumentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.item_check;
      TextView itemCheck = ViewBindings.findChildViewById(rootView, id);
      if (itemCheck == null) {
        break missingId;
      }

      id = R.id.item_copy;
      Button itemCopy = ViewBindings.findChildViewById(rootView, id);
      if (itemCopy == null) {
        break missingId;
      }

      id = R.id.item_delete;
      Button itemDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemDelete == null) {
        break missingId;
      }

      id = R.id.item_link;
      TextView itemLink = ViewBindings.findChildViewById(rootView, id);
      if (itemLink == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_price;
      TextView itemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice == null) {
        break missingId;
      }

      id = R.id.item_share;
      Button itemShare = ViewBindings.findChildViewById(rootView, id);
      if (itemShare == null) {
        break missingId;
      }

      id = R.id.item_state;
      TextView itemState = ViewBindings.findChildViewById(rootView, id);
      if (itemState == null) {
        break missingId;
      }

      id = R.id.item_time;
      TextView itemTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      id = R.id.item_translate_lan;
      TextView itemTranslateLan = ViewBindings.findChildViewById(rootView, id);
      if (itemTranslateLan == null) {
        break missingId;
      }

      // Reached only when all ten children exist; the cast requires the layout root to be a
      // LinearLayout.
      return new ItemDocumentBinding((LinearLayout) rootView, itemCheck, itemCopy, itemDelete,
          itemLink, itemName, itemPrice, itemShare, itemState, itemTime, itemTranslateLan);
    }
    // The integer id left by the break is resolved to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
