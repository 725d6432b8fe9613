/*
 * Gives typed, non-null access to the two TextViews of the item_bind_user layout. inflate creates
 * the layout and passes its root to bind. bind finds itemName and then itemTime by id and throws
 * if either is absent, so a returned binding never holds null.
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

public final class ItemBindUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemTime;

  private ItemBindUserBinding(@NonNull LinearLayout rootView, @NonNull TextView itemName,
      @NonNull TextView itemTime) {
    this.rootView = rootView;
    this.itemName = itemName;
    this.itemTime = itemTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBindUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBindUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; with attachToParent true it must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_bind_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBindUserBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // If item_name is absent, the break leaves id at R.id.item_name and item_time is never looked
    // up.
    missingId: {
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

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemBindUserBinding((LinearLayout) rootView, itemName, itemTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
