/*
 * Binds the item_dialogue_history layout, a LinearLayout root with mirrored left and right sets of
 * an original text, a translation, a time and a container, to eight typed child references. Unlike
 * item_dialogue it holds only TextViews and LinearLayouts, with no image controls. Either inflate
 * overload inflates the layout and passes the root to bind. bind checks each child id in turn and
 * throws on the first one missing, so a constructed instance holds only non-null views.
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

public final class ItemDialogueHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemLeftOriginal;

  @NonNull
  public final TextView itemLeftTime;

  @NonNull
  public final TextView itemLeftTranslate;

  @NonNull
  public final LinearLayout itemLinLeft;

  @NonNull
  public final LinearLayout itemLinRight;

  @NonNull
  public final TextView itemRightOriginal;

  @NonNull
  public final TextView itemRightTime;

  @NonNull
  public final TextView itemRightTranslate;

  /**
   * Private; only bind calls it, after every argument has passed its null check.
   */
  private ItemDialogueHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemLeftOriginal, @NonNull TextView itemLeftTime,
      @NonNull TextView itemLeftTranslate, @NonNull LinearLayout itemLinLeft,
      @NonNull LinearLayout itemLinRight, @NonNull TextView itemRightOriginal,
      @NonNull TextView itemRightTime, @NonNull TextView itemRightTranslate) {
    this.rootView = rootView;
    this.itemLeftOriginal = itemLeftOriginal;
    this.itemLeftTime = itemLeftTime;
    this.itemLeftTranslate = itemLeftTranslate;
    this.itemLinLeft = itemLinLeft;
    this.itemLinRight = itemLinRight;
    this.itemRightOriginal = itemRightOriginal;
    this.itemRightTime = itemRightTime;
    this.itemRightTranslate = itemRightTranslate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogueHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root carries no container LayoutParams until the caller attaches
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogueHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself; a given parent still
    // supplies the layout params.
    View root = inflater.inflate(R.layout.item_dialogue_history, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true makes this call throw, so the two
      // arguments must agree.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogueHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.item_left_original;
      TextView itemLeftOriginal = ViewBindings.findChildViewById(rootView, id);
      if (itemLeftOriginal == null) {
        break missingId;
      }

      id = R.id.item_left_time;
      TextView itemLeftTime = ViewBindings.findChildViewById(rootView, id);
      if (itemLeftTime == null) {
        break missingId;
      }

      id = R.id.item_left_translate;
      TextView itemLeftTranslate = ViewBindings.findChildViewById(rootView, id);
      if (itemLeftTranslate == null) {
        break missingId;
      }

      id = R.id.item_lin_left;
      LinearLayout itemLinLeft = ViewBindings.findChildViewById(rootView, id);
      if (itemLinLeft == null) {
        break missingId;
      }

      id = R.id.item_lin_right;
      LinearLayout itemLinRight = ViewBindings.findChildViewById(rootView, id);
      if (itemLinRight == null) {
        break missingId;
      }

      id = R.id.item_right_original;
      TextView itemRightOriginal = ViewBindings.findChildViewById(rootView, id);
      if (itemRightOriginal == null) {
        break missingId;
      }

      id = R.id.item_right_time;
      TextView itemRightTime = ViewBindings.findChildViewById(rootView, id);
      if (itemRightTime == null) {
        break missingId;
      }

      id = R.id.item_right_translate;
      TextView itemRightTranslate = ViewBindings.findChildViewById(rootView, id);
      if (itemRightTranslate == null) {
        break missingId;
      }

      // All eight lookups succeeded by this point; the cast requires the layout root to be a
      // LinearLayout.
      return new ItemDialogueHistoryBinding((LinearLayout) rootView, itemLeftOriginal, itemLeftTime,
          itemLeftTranslate, itemLinLeft, itemLinRight, itemRightOriginal, itemRightTime,
          itemRightTranslate);
    }
    // The resource name, rather than the raw integer id, goes into the message so the missing view
    // can be located in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
