/*
 * Gives typed, non-null access to the views of the item_bilingual layout. These are eight child
 * views: two RelativeLayouts, four TextViews and two ImageViews, split into left and right sets by
 * their ids. inflate creates the layout and hands the root to bind. bind resolves all eight
 * children by id in a fixed left-then-right order and only then calls the private constructor. If
 * any child is absent, bind throws instead of returning, so every public field of a returned
 * binding is non-null.
 */
package com.lp.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lp.translate.R;

public final class ItemBilingualBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout itemLeft;

  @NonNull
  public final TextView itemLeftOriginal;

  @NonNull
  public final ImageView itemLeftPlay;

  @NonNull
  public final TextView itemLeftTranslate;

  @NonNull
  public final RelativeLayout itemRight;

  @NonNull
  public final TextView itemRightOriginal;

  @NonNull
  public final ImageView itemRightPlay;

  @NonNull
  public final TextView itemRightTranslate;

  private ItemBilingualBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout itemLeft,
      @NonNull TextView itemLeftOriginal, @NonNull ImageView itemLeftPlay,
      @NonNull TextView itemLeftTranslate, @NonNull RelativeLayout itemRight,
      @NonNull TextView itemRightOriginal, @NonNull ImageView itemRightPlay,
      @NonNull TextView itemRightTranslate) {
    this.rootView = rootView;
    this.itemLeft = itemLeft;
    this.itemLeftOriginal = itemLeftOriginal;
    this.itemLeftPlay = itemLeftPlay;
    this.itemLeftTranslate = itemLeftTranslate;
    this.itemRight = itemRight;
    this.itemRightOriginal = itemRightOriginal;
    this.itemRightPlay = itemRightPlay;
    this.itemRightTranslate = itemRightTranslate;
  }

  /**
   * Returns the LinearLayout root that bind received; the eight fields are views found beneath it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBilingualBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout_ attributes on the layout's root are not turned into layout
    // params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBilingualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params here; attaching happens by hand,
    // so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_bilingual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBilingualBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run left side first, then right, and the first that returns null breaks out with id
    // naming it; for example, if all four left views resolve but item_right is absent, the
    // exception names item_right and the right-side children are never searched.
    missingId: {
      id = R.id.item_left;
      RelativeLayout itemLeft = ViewBindings.findChildViewById(rootView, id);
      if (itemLeft == null) {
        break missingId;
      }

      id = R.id.item_left_original;
      TextView itemLeftOriginal = ViewBindings.findChildViewById(rootView, id);
      if (itemLeftOriginal == null) {
        break missingId;
      }

      id = R.id.item_left_play;
      ImageView itemLeftPlay = ViewBindings.findChildViewById(rootView, id);
      if (itemLeftPlay == null) {
        break missingId;
      }

      id = R.id.item_left_translate;
      TextView itemLeftTranslate = ViewBindings.findChildViewById(rootView, id);
      if (itemLeftTranslate == null) {
        break missingId;
      }

      id = R.id.item_right;
      RelativeLayout itemRight = ViewBindings.findChildViewById(rootView, id);
      if (itemRight == null) {
        break missingId;
      }

      id = R.id.item_right_original;
      TextView itemRightOriginal = ViewBindings.findChildViewById(rootView, id);
      if (itemRightOriginal == null) {
        break missingId;
      }

      id = R.id.item_right_play;
      ImageView itemRightPlay = ViewBindings.findChildViewById(rootView, id);
      if (itemRightPlay == null) {
        break missingId;
      }

      id = R.id.item_right_translate;
      TextView itemRightTranslate = ViewBindings.findChildViewById(rootView, id);
      if (itemRightTranslate == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or it throws ClassCastException.
      return new ItemBilingualBinding((LinearLayout) rootView, itemLeft, itemLeftOriginal,
          itemLeftPlay, itemLeftTranslate, itemRight, itemRightOriginal, itemRightPlay,
          itemRightTranslate);
    }
    // getResourceName gives the package:type/entry name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
