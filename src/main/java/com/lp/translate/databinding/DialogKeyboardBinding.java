/*
 * Holds references to the fourteen views of the dialog_keyboard layout: one ImageView, one
 * TextView and twelve Buttons. inflate creates the tree from the layout and passes its root to
 * bind, which can also be called on an existing root. bind searches the ids in alphabetical order
 * of their names and builds the instance only after every search succeeds. The first id not found
 * ends the search and is reported by resource name in a NullPointerException. Later ids are not
 * checked, so one failed call reveals only one missing view.
 */
package com.lp.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lp.translate.R;

public final class DialogKeyboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView igClose;

  @NonNull
  public final Button tvEight;

  @NonNull
  public final Button tvFive;

  @NonNull
  public final Button tvFour;

  @NonNull
  public final Button tvNine;

  /**
   * The only TextView among the tv_ fields; every other tv_ field here is a Button.
   */
  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final Button tvOne;

  @NonNull
  public final Button tvSeven;

  @NonNull
  public final Button tvSix;

  @NonNull
  public final Button tvT1;

  @NonNull
  public final Button tvT2;

  @NonNull
  public final Button tvThree;

  @NonNull
  public final Button tvTwo;

  @NonNull
  public final Button tvZero;

  /**
   * Twelve parameters share the Button type, so passing two in swapped positions still compiles;
   * bind's call must keep this exact order.
   */
  private DialogKeyboardBinding(@NonNull LinearLayout rootView, @NonNull ImageView igClose,
      @NonNull Button tvEight, @NonNull Button tvFive, @NonNull Button tvFour,
      @NonNull Button tvNine, @NonNull TextView tvNumber, @NonNull Button tvOne,
      @NonNull Button tvSeven, @NonNull Button tvSix, @NonNull Button tvT1, @NonNull Button tvT2,
      @NonNull Button tvThree, @NonNull Button tvTwo, @NonNull Button tvZero) {
    this.rootView = rootView;
    this.igClose = igClose;
    this.tvEight = tvEight;
    this.tvFive = tvFive;
    this.tvFour = tvFour;
    this.tvNine = tvNine;
    this.tvNumber = tvNumber;
    this.tvOne = tvOne;
    this.tvSeven = tvSeven;
    this.tvSix = tvSix;
    this.tvT1 = tvT1;
    this.tvT2 = tvT2;
    this.tvThree = tvThree;
    this.tvTwo = tvTwo;
    this.tvZero = tvZero;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are derived for the root and it stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching happens below when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKeyboardBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ig_close;
      ImageView igClose = ViewBindings.findChildViewById(rootView, id);
      if (igClose == null) {
        break missingId;
      }

      // Digit lookups follow alphabetical order, so tv_eight is checked before tv_five and tv_one.
      // If only tv_five is missing, ig_close and tv_eight pass and the exception names tv_five.
      id = R.id.tv_eight;
      Button tvEight = ViewBindings.findChildViewById(rootView, id);
      if (tvEight == null) {
        break missingId;
      }

      id = R.id.tv_five;
      Button tvFive = ViewBindings.findChildViewById(rootView, id);
      if (tvFive == null) {
        break missingId;
      }

      id = R.id.tv_four;
      Button tvFour = ViewBindings.findChildViewById(rootView, id);
      if (tvFour == null) {
        break missingId;
      }

      id = R.id.tv_nine;
      Button tvNine = ViewBindings.findChildViewById(rootView, id);
      if (tvNine == null) {
        break missingId;
      }

      // Must be a TextView; the found view is assigned to this type without a check, so another
      // view class under this id fails at assignment.
      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_one;
      Button tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_seven;
      Button tvSeven = ViewBindings.findChildViewById(rootView, id);
      if (tvSeven == null) {
        break missingId;
      }

      id = R.id.tv_six;
      Button tvSix = ViewBindings.findChildViewById(rootView, id);
      if (tvSix == null) {
        break missingId;
      }

      id = R.id.tv_t1;
      Button tvT1 = ViewBindings.findChildViewById(rootView, id);
      if (tvT1 == null) {
        break missingId;
      }

      id = R.id.tv_t2;
      Button tvT2 = ViewBindings.findChildViewById(rootView, id);
      if (tvT2 == null) {
        break missingId;
      }

      id = R.id.tv_three;
      Button tvThree = ViewBindings.findChildViewById(rootView, id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.tv_two;
      Button tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      id = R.id.tv_zero;
      Button tvZero = ViewBindings.findChildViewById(rootView, id);
      if (tvZero == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the root is cast to LinearLayout, not
      // searched.
      return new DialogKeyboardBinding((LinearLayout) rootView, igClose, tvEight, tvFive, tvFour,
          tvNine, tvNumber, tvOne, tvSeven, tvSix, tvT1, tvT2, tvThree, tvTwo, tvZero);
    }
    // id still holds the last id assigned, which is the one whose search returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
