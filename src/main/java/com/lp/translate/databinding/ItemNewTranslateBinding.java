/*
 * Binds the item_new_translate layout to typed fields: inflate builds and optionally attaches the
 * tree, and bind finds seven child views under a LinearLayout root and stores them with it. It
 * follows the item_new_speech binding, with one more text view, itemTranslate, searched last.
 */
package com.lp.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lp.translate.R;

public final class ItemNewTranslateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton itemLabel;

  /**
   * Found by id as a child, so it is a different view from rootView.
   */
  @NonNull
  public final LinearLayout itemLin;

  /**
   * bind sets no adapter or layout manager on this list.
   */
  @NonNull
  public final RecyclerView itemRecycle;

  @NonNull
  public final RelativeLayout itemRel;

  @NonNull
  public final TextView itemText;

  @NonNull
  public final TextView itemTime;

  @NonNull
  public final TextView itemTranslate;

  private ItemNewTranslateBinding(@NonNull LinearLayout rootView, @NonNull ImageButton itemLabel,
      @NonNull LinearLayout itemLin, @NonNull RecyclerView itemRecycle,
      @NonNull RelativeLayout itemRel, @NonNull TextView itemText, @NonNull TextView itemTime,
      @NonNull TextView itemTranslate) {
    this.rootView = rootView;
    this.itemLabel = itemLabel;
    this.itemLin = itemLin;
    this.itemRecycle = itemRecycle;
    this.itemRel = itemRel;
    this.itemText = itemText;
    this.itemTime = itemTime;
    this.itemTranslate = itemTranslate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching happens next so that bind gets the
    // layout root, not the parent.
    View root = inflater.inflate(R.layout.item_new_translate, parent, false);
    // A true flag with a null parent throws NullPointerException, so attaching callers must pass
    // one.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Either all seven children are found and a binding is returned, or the method throws; no partly
   * filled binding escapes.
   */
  @NonNull
  public static ItemNewTranslateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.item_label;
      ImageButton itemLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemLabel == null) {
        break missingId;
      }

      id = R.id.item_lin;
      LinearLayout itemLin = ViewBindings.findChildViewById(rootView, id);
      if (itemLin == null) {
        break missingId;
      }

      id = R.id.item_recycle;
      RecyclerView itemRecycle = ViewBindings.findChildViewById(rootView, id);
      if (itemRecycle == null) {
        break missingId;
      }

      id = R.id.item_rel;
      RelativeLayout itemRel = ViewBindings.findChildViewById(rootView, id);
      if (itemRel == null) {
        break missingId;
      }

      id = R.id.item_text;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      id = R.id.item_time;
      TextView itemTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      // Searched last, so its absence is reported only when the six earlier views all exist.
      id = R.id.item_translate;
      TextView itemTranslate = ViewBindings.findChildViewById(rootView, id);
      if (itemTranslate == null) {
        break missingId;
      }

      // Casting the root here throws ClassCastException if it is not a LinearLayout, but only
      // after all lookups succeed.
      return new ItemNewTranslateBinding((LinearLayout) rootView, itemLabel, itemLin, itemRecycle,
          itemRel, itemText, itemTime, itemTranslate);
    }
    // Example: with item_text and item_translate both missing, id stops at R.id.item_text, so that
    // name appears in the message even though item_translate is absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
