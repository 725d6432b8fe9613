/*
 * Gives typed, non-null access to the views of the item_chat layout. Their ids split into a mine
 * set and an other set, each being one LinearLayout and two TextViews. inflate creates the layout
 * and passes its root to bind. bind looks up all six children by id, mine set first, and builds
 * the binding only when every lookup succeeds. Otherwise it throws with the failing view's
 * resource name, so a returned binding never has a null field.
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

public final class ItemChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mineLin;

  @NonNull
  public final TextView mineText;

  @NonNull
  public final TextView mineTranslateText;

  @NonNull
  public final LinearLayout otherLin;

  @NonNull
  public final TextView otherText;

  @NonNull
  public final TextView otherTranslateText;

  private ItemChatBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mineLin,
      @NonNull TextView mineText, @NonNull TextView mineTranslateText,
      @NonNull LinearLayout otherLin, @NonNull TextView otherText,
      @NonNull TextView otherTranslateText) {
    this.rootView = rootView;
    this.mineLin = mineLin;
    this.mineText = mineText;
    this.mineTranslateText = mineTranslateText;
    this.otherLin = otherLin;
    this.otherText = otherText;
    this.otherTranslateText = otherTranslateText;
  }

  /**
   * Returns the LinearLayout that bind received; both the mine and other views are found beneath
   * it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout_ attributes on the layout's root are not turned into layout
    // params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only to build the root's layout params; attaching is done by hand, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The mine set is searched before the other set; for example, if all three mine views resolve
    // but other_lin does not, the exception names other_lin and other_text and
    // other_translate_text are never searched.
    missingId: {
      id = R.id.mine_lin;
      LinearLayout mineLin = ViewBindings.findChildViewById(rootView, id);
      if (mineLin == null) {
        break missingId;
      }

      id = R.id.mine_text;
      TextView mineText = ViewBindings.findChildViewById(rootView, id);
      if (mineText == null) {
        break missingId;
      }

      id = R.id.mine_translate_text;
      TextView mineTranslateText = ViewBindings.findChildViewById(rootView, id);
      if (mineTranslateText == null) {
        break missingId;
      }

      id = R.id.other_lin;
      LinearLayout otherLin = ViewBindings.findChildViewById(rootView, id);
      if (otherLin == null) {
        break missingId;
      }

      id = R.id.other_text;
      TextView otherText = ViewBindings.findChildViewById(rootView, id);
      if (otherText == null) {
        break missingId;
      }

      id = R.id.other_translate_text;
      TextView otherTranslateText = ViewBindings.findChildViewById(rootView, id);
      if (otherTranslateText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or it throws ClassCastException.
      return new ItemChatBinding((LinearLayout) rootView, mineLin, mineText, mineTranslateText,
          otherLin, otherText, otherTranslateText);
    }
    // getResourceName turns the failing numeric id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
