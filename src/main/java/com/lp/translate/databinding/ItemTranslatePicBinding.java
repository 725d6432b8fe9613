/*
 * Binds the item_translate_pic layout, a LinearLayout root holding a single image view found by
 * id. inflate creates the tree and passes it to bind, which returns the binding or throws if the
 * image view is absent.
 */
package com.lp.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lp.translate.R;

public final class ItemTranslatePicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemIg;

  private ItemTranslatePicBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemIg) {
    this.rootView = rootView;
    this.itemIg = itemIg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTranslatePicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTranslatePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.item_translate_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTranslatePicBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // With a single lookup, the labeled block exists only so a failure can reach the shared throw
    // with id set to R.id.item_ig.
    missingId: {
      id = R.id.item_ig;
      ImageView itemIg = ViewBindings.findChildViewById(rootView, id);
      if (itemIg == null) {
        break missingId;
      }

      // A root of another type makes this cast fail.
      return new ItemTranslatePicBinding((LinearLayout) rootView, itemIg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
