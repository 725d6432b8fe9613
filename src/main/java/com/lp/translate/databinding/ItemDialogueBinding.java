/*
 * Binds the item_dialogue layout, a LinearLayout root holding mirrored left and right sets of
 * views, to typed references for its sixteen named children. Both inflate overloads inflate the
 * layout and pass the root to bind. bind looks up every child by id in a fixed order and either
 * builds the binding or throws on the first one absent. Instances are created only through bind,
 * so every field is non-null once an object exists, and getRoot returns the same root that was
 * bound.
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

public final class ItemDialogueBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it stays private and is reached only through getRoot, as the
   * ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each itemLeft* view has an itemRight* counterpart of the same type, looked up under its own id
   * in bind; removing either id from the layout makes bind throw.
   */
  @NonNull
  public final ImageView itemLeftAmplify;

  @NonNull
  public final ImageView itemLeftCopy;

  @NonNull
  public final ImageView itemLeftEdit;

  @NonNull
  public final TextView itemLeftOriginal;

  @NonNull
  public final ImageView itemLeftPlay;

  @NonNull
  public final ImageView itemLeftShare;

  @NonNull
  public final TextView itemLeftTranslate;

  /**
   * The two side containers are typed LinearLayout, so their ids must refer to LinearLayouts in
   * the layout, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout itemLinLeft;

  @NonNull
  public final LinearLayout itemLinRight;

  @NonNull
  public final ImageView itemRightAmplify;

  @NonNull
  public final ImageView itemRightCopy;

  @NonNull
  public final ImageView itemRightEdit;

  @NonNull
  public final TextView itemRightOriginal;

  @NonNull
  public final ImageView itemRightPlay;

  @NonNull
  public final ImageView itemRightShare;

  @NonNull
  public final TextView itemRightTranslate;

  private ItemDialogueBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemLeftAmplify,
      @NonNull ImageView itemLeftCopy, @NonNull ImageView itemLeftEdit,
      @NonNull TextView itemLeftOriginal, @NonNull ImageView itemLeftPlay,
      @NonNull ImageView itemLeftShare, @NonNull TextView itemLeftTranslate,
      @NonNull LinearLayout itemLinLeft, @NonNull LinearLayout itemLinRight,
      @NonNull ImageView itemRightAmplify, @NonNull ImageView itemRightCopy,
      @NonNull ImageView itemRightEdit, @NonNull TextView itemRightOriginal,
      @NonNull ImageView itemRightPlay, @NonNull ImageView itemRightShare,
      @NonNull TextView itemRightTranslate) {
    this.rootView = rootView;
    this.itemLeftAmplify = itemLeftAmplify;
    this.itemLeftCopy = itemLeftCopy;
    this.itemLeftEdit = itemLeftEdit;
    this.itemLeftOriginal = itemLeftOriginal;
    this.itemLeftPlay = itemLeftPlay;
    this.itemLeftShare = itemLeftShare;
    this.itemLeftTranslate = itemLeftTranslate;
    this.itemLinLeft = itemLinLeft;
    this.itemLinRight = itemLinRight;
    this.itemRightAmplify = itemRightAmplify;
    this.itemRightCopy = itemRightCopy;
    this.itemRightEdit = itemRightEdit;
    this.itemRightOriginal = itemRightOriginal;
    this.itemRightPlay = itemRightPlay;
    this.itemRightShare = itemRightShare;
    this.itemRightTranslate = itemRightTranslate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and is attached
   * nowhere; the caller adds getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ItemDialogueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root receives layout params from it, but attachToRoot is always
    // false so that inflate returns the layout root rather than the parent; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.item_dialogue, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks all sixteen children, so a layout missing any of the ids fails right here after
    // inflation.
    return bind(root);
  }

  @NonNull
  public static ItemDialogueBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The label and the String missingId below share a name without clashing, because Java keeps
    // labels in a separate namespace; each break leaves id holding the resource id just tried.
    missingId: {
      id = R.id.item_left_amplify;
      ImageView itemLeftAmplify = ViewBindings.findChildViewById(rootView, id);
      if (itemLeftAmplify == null) {
        break missingId;
      }

      id = R.id.item_left_copy;
      ImageView itemLeftCopy = ViewBindings.findChildViewById(rootView, id);
      if (itemLeftCopy == null) {
        break missingId;
      }

      id = R.id.item_left_edit;
      ImageView itemLeftEdit = ViewBindings.findChildViewById(rootView, id);
      if (itemLeftEdit == null) {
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

      id = R.id.item_left_share;
      ImageView itemLeftShare = ViewBindings.findChildViewById(rootView, id);
      if (itemLeftShare == null) {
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

      id = R.id.item_right_amplify;
      ImageView itemRightAmplify = ViewBindings.findChildViewById(rootView, id);
      if (itemRightAmplify == null) {
        break missingId;
      }

      id = R.id.item_right_copy;
      ImageView itemRightCopy = ViewBindings.findChildViewById(rootView, id);
      if (itemRightCopy == null) {
        break missingId;
      }

      id = R.id.item_right_edit;
      ImageView itemRightEdit = ViewBindings.findChildViewById(rootView, id);
      if (itemRightEdit == null) {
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

      id = R.id.item_right_share;
      ImageView itemRightShare = ViewBindings.findChildViewById(rootView, id);
      if (itemRightShare == null) {
        break missingId;
      }

      id = R.id.item_right_translate;
      TextView itemRightTranslate = ViewBindings.findChildViewById(rootView, id);
      if (itemRightTranslate == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null; the cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new ItemDialogueBinding((LinearLayout) rootView, itemLeftAmplify, itemLeftCopy,
          itemLeftEdit, itemLeftOriginal, itemLeftPlay, itemLeftShare, itemLeftTranslate,
          itemLinLeft, itemLinRight, itemRightAmplify, itemRightCopy, itemRightEdit,
          itemRightOriginal, itemRightPlay, itemRightShare, itemRightTranslate);
    }
    // Converts the numeric id into its full resource name, in the form package:id/entry, so the
    // message shows which view is missing instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A required view absent from the layout is reported as a NullPointerException carrying that
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
