/*
 * Holds typed references to the views of the dialog_phone_price layout: a LinearLayout root plus
 * four numbered ImageView, LinearLayout and TextView groups and one extra LinearLayout, linCall.
 * Callers get an instance from one of the inflate overloads, both of which end in bind, or by
 * passing an already inflated root to bind directly. bind looks up all thirteen child views by id
 * in a fixed order and builds the instance only when every one is found; otherwise it throws with
 * the resource name of the first missing id. The fields are final, so one instance stays tied to
 * one view tree.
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

public final class DialogPhonePriceBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot as ViewBinding requires; every public field below is a
   * view found somewhere under it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView igCallFour;

  @NonNull
  public final ImageView igCallOne;

  @NonNull
  public final ImageView igCallThree;

  @NonNull
  public final ImageView igCallTwo;

  /**
   * The only LinearLayout here without a numeric suffix, looked up by R.id.lin_call between the
   * ImageViews and the numbered LinearLayouts.
   */
  @NonNull
  public final LinearLayout linCall;

  @NonNull
  public final LinearLayout linCallFour;

  @NonNull
  public final LinearLayout linCallOne;

  @NonNull
  public final LinearLayout linCallThree;

  @NonNull
  public final LinearLayout linCallTwo;

  @NonNull
  public final TextView tvCallFour;

  @NonNull
  public final TextView tvCallOne;

  @NonNull
  public final TextView tvCallThree;

  @NonNull
  public final TextView tvCallTwo;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * Parameters follow the alphabetical order of the ids, which is why four comes before one, three
   * and two.
   */
  private DialogPhonePriceBinding(@NonNull LinearLayout rootView, @NonNull ImageView igCallFour,
      @NonNull ImageView igCallOne, @NonNull ImageView igCallThree, @NonNull ImageView igCallTwo,
      @NonNull LinearLayout linCall, @NonNull LinearLayout linCallFour,
      @NonNull LinearLayout linCallOne, @NonNull LinearLayout linCallThree,
      @NonNull LinearLayout linCallTwo, @NonNull TextView tvCallFour, @NonNull TextView tvCallOne,
      @NonNull TextView tvCallThree, @NonNull TextView tvCallTwo) {
    this.rootView = rootView;
    this.igCallFour = igCallFour;
    this.igCallOne = igCallOne;
    this.igCallThree = igCallThree;
    this.igCallTwo = igCallTwo;
    this.linCall = linCall;
    this.linCallFour = linCallFour;
    this.linCallOne = linCallOne;
    this.linCallThree = linCallThree;
    this.linCallTwo = linCallTwo;
    this.tvCallFour = tvCallFour;
    this.tvCallOne = tvCallOne;
    this.tvCallThree = tvCallThree;
    this.tvCallTwo = tvCallTwo;
  }

  /**
   * Returns the same root on every call; no view is created here.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static DialogPhonePriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhonePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use parent to build the root's
    // layout params, while the attach is left to the branch below; the returned view is therefore
    // the layout root, not the parent.
    View root = inflater.inflate(R.layout.dialog_phone_price, parent, false);
    // When attachToParent is true the caller must supply a non-null parent, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the required ids, whether it was inflated here or
   * elsewhere.
   */
  @NonNull
  public static DialogPhonePriceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the constructor and falling
    // through to the throw with id still holding the id that was not found. Example: if
    // ig_call_four and ig_call_one are found but ig_call_three is not, the third check breaks, the
    // message names ig_call_three, and the ten later ids are never searched.
    missingId: {
      id = R.id.ig_call_four;
      ImageView igCallFour = ViewBindings.findChildViewById(rootView, id);
      if (igCallFour == null) {
        break missingId;
      }

      id = R.id.ig_call_one;
      ImageView igCallOne = ViewBindings.findChildViewById(rootView, id);
      if (igCallOne == null) {
        break missingId;
      }

      id = R.id.ig_call_three;
      ImageView igCallThree = ViewBindings.findChildViewById(rootView, id);
      if (igCallThree == null) {
        break missingId;
      }

      id = R.id.ig_call_two;
      ImageView igCallTwo = ViewBindings.findChildViewById(rootView, id);
      if (igCallTwo == null) {
        break missingId;
      }

      id = R.id.lin_call;
      LinearLayout linCall = ViewBindings.findChildViewById(rootView, id);
      if (linCall == null) {
        break missingId;
      }

      id = R.id.lin_call_four;
      LinearLayout linCallFour = ViewBindings.findChildViewById(rootView, id);
      if (linCallFour == null) {
        break missingId;
      }

      id = R.id.lin_call_one;
      LinearLayout linCallOne = ViewBindings.findChildViewById(rootView, id);
      if (linCallOne == null) {
        break missingId;
      }

      id = R.id.lin_call_three;
      LinearLayout linCallThree = ViewBindings.findChildViewById(rootView, id);
      if (linCallThree == null) {
        break missingId;
      }

      id = R.id.lin_call_two;
      LinearLayout linCallTwo = ViewBindings.findChildViewById(rootView, id);
      if (linCallTwo == null) {
        break missingId;
      }

      id = R.id.tv_call_four;
      TextView tvCallFour = ViewBindings.findChildViewById(rootView, id);
      if (tvCallFour == null) {
        break missingId;
      }

      id = R.id.tv_call_one;
      TextView tvCallOne = ViewBindings.findChildViewById(rootView, id);
      if (tvCallOne == null) {
        break missingId;
      }

      id = R.id.tv_call_three;
      TextView tvCallThree = ViewBindings.findChildViewById(rootView, id);
      if (tvCallThree == null) {
        break missingId;
      }

      id = R.id.tv_call_two;
      TextView tvCallTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvCallTwo == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast assumes the layout's root is a
      // LinearLayout; any other root type fails here with a ClassCastException.
      return new DialogPhonePriceBinding((LinearLayout) rootView, igCallFour, igCallOne,
          igCallThree, igCallTwo, linCall, linCallFour, linCallOne, linCallThree, linCallTwo,
          tvCallFour, tvCallOne, tvCallThree, tvCallTwo);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
