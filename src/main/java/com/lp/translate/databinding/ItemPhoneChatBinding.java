/*
 * Wraps the item_phone_chat layout, a LinearLayout holding a left and a right LinearLayout, each
 * side with a text TextView and a translate TextView. bind resolves all six children before
 * building the object, so no field is ever left null, and one absent id aborts the whole bind.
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

public final class ItemPhoneChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linLeft;

  @NonNull
  public final LinearLayout linRight;

  @NonNull
  public final TextView tvLeftText;

  @NonNull
  public final TextView tvLeftTranslate;

  @NonNull
  public final TextView tvRightText;

  @NonNull
  public final TextView tvRightTranslate;

  private ItemPhoneChatBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linLeft,
      @NonNull LinearLayout linRight, @NonNull TextView tvLeftText,
      @NonNull TextView tvLeftTranslate, @NonNull TextView tvRightText,
      @NonNull TextView tvRightTranslate) {
    this.rootView = rootView;
    this.linLeft = linLeft;
    this.linRight = linRight;
    this.tvLeftText = tvLeftText;
    this.tvLeftTranslate = tvLeftTranslate;
    this.tvRightText = tvRightText;
    this.tvRightTranslate = tvRightTranslate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhoneChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhoneChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; addView runs only when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_phone_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhoneChatBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run in the order lin_left, lin_right, tv_left_text, tv_left_translate,
    // tv_right_text, tv_right_translate, and the first one that returns null breaks out with id
    // still set to it; so if lin_right and tv_right_text are both absent, only lin_right is
    // reported.
    missingId: {
      id = R.id.lin_left;
      LinearLayout linLeft = ViewBindings.findChildViewById(rootView, id);
      if (linLeft == null) {
        break missingId;
      }

      id = R.id.lin_right;
      LinearLayout linRight = ViewBindings.findChildViewById(rootView, id);
      if (linRight == null) {
        break missingId;
      }

      id = R.id.tv_left_text;
      TextView tvLeftText = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftText == null) {
        break missingId;
      }

      id = R.id.tv_left_translate;
      TextView tvLeftTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTranslate == null) {
        break missingId;
      }

      id = R.id.tv_right_text;
      TextView tvRightText = ViewBindings.findChildViewById(rootView, id);
      if (tvRightText == null) {
        break missingId;
      }

      id = R.id.tv_right_translate;
      TextView tvRightTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvRightTranslate == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root cast requires the layout's top view to
      // be a LinearLayout.
      return new ItemPhoneChatBinding((LinearLayout) rootView, linLeft, linRight, tvLeftText,
          tvLeftTranslate, tvRightText, tvRightTranslate);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry, so the
    // message identifies the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
