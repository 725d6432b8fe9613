/*
 * Binds R.layout.activity_dialogue_translate to its children: an EditText, five ImageViews, four
 * LinearLayouts, a RecyclerView, five TextViews and a header wrapped in BaseHeaderBinding. Both
 * inflate overloads build the view tree and hand its root to bind. bind looks each id up under
 * that root in a fixed order, and the first absent one ends the search with an exception naming
 * it. Only when all are found does the private constructor store them in final fields, which the
 * screen's code then reads directly.
 */
package com.lp.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lp.translate.R;

/**
 * Each public field is final and non-null once construction succeeds, so callers need no null
 * checks on these views.
 */
public final class ActivityDialogueTranslateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edText;

  /**
   * Held as a nested binding, so the header's own views come from BaseHeaderBinding rather than
   * from lookups here.
   */
  @NonNull
  public final BaseHeaderBinding header;

  @NonNull
  public final ImageView igChange;

  @NonNull
  public final ImageView igLeftInputtingMethod;

  @NonNull
  public final ImageView igRightInputtingMethod;

  @NonNull
  public final ImageView igSend;

  @NonNull
  public final ImageView igVoice;

  @NonNull
  public final TextView leftStart;

  @NonNull
  public final LinearLayout linEdit;

  @NonNull
  public final LinearLayout linFunction;

  @NonNull
  public final LinearLayout linLeft;

  @NonNull
  public final LinearLayout linRight;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final TextView rightStart;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvOriginal;

  @NonNull
  public final TextView tvTo;

  /**
   * Reached only from bind, after all seventeen lookups and the header binding have succeeded. The
   * parameter order must match the call at the end of bind.
   */
  private ActivityDialogueTranslateBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edText, @NonNull BaseHeaderBinding header, @NonNull ImageView igChange,
      @NonNull ImageView igLeftInputtingMethod, @NonNull ImageView igRightInputtingMethod,
      @NonNull ImageView igSend, @NonNull ImageView igVoice, @NonNull TextView leftStart,
      @NonNull LinearLayout linEdit, @NonNull LinearLayout linFunction,
      @NonNull LinearLayout linLeft, @NonNull LinearLayout linRight,
      @NonNull RecyclerView recycle, @NonNull TextView rightStart, @NonNull TextView tvFrom,
      @NonNull TextView tvOriginal, @NonNull TextView tvTo) {
    this.rootView = rootView;
    this.edText = edText;
    this.header = header;
    this.igChange = igChange;
    this.igLeftInputtingMethod = igLeftInputtingMethod;
    this.igRightInputtingMethod = igRightInputtingMethod;
    this.igSend = igSend;
    this.igVoice = igVoice;
    this.leftStart = leftStart;
    this.linEdit = linEdit;
    this.linFunction = linFunction;
    this.linLeft = linLeft;
    this.linRight = linRight;
    this.recycle = recycle;
    this.rightStart = rightStart;
    this.tvFrom = tvFrom;
    this.tvOriginal = tvOriginal;
    this.tvTo = tvTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDialogueTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the root is returned detached and
    // without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialogueTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout parameters can be derived from it. attachToRoot false
    // keeps the returned view as this layout's root, and any attaching happens through addView
    // below.
    View root = inflater.inflate(R.layout.activity_dialogue_translate, parent, false);
    // A true flag with a null parent fails here, since addView is called on parent without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialogueTranslateBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    // id is reassigned before every lookup so that a break leaves the failing id in it. For
    // instance, if lin_edit is missing, the checks from ed_text through left_start have passed and
    // id holds R.id.lin_edit.
    missingId: {
      id = R.id.ed_text;
      // The generic return type is inferred from this assignment. A view with this id but a class
      // other than EditText causes ClassCastException rather than the missing-view error.
      EditText edText = ViewBindings.findChildViewById(rootView, id);
      if (edText == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the header's inner views are resolved before
      // ig_change and the later ids are checked.
      BaseHeaderBinding binding_header = BaseHeaderBinding.bind(header);

      id = R.id.ig_change;
      ImageView igChange = ViewBindings.findChildViewById(rootView, id);
      if (igChange == null) {
        break missingId;
      }

      id = R.id.ig_left_inputting_method;
      ImageView igLeftInputtingMethod = ViewBindings.findChildViewById(rootView, id);
      if (igLeftInputtingMethod == null) {
        break missingId;
      }

      id = R.id.ig_right_inputting_method;
      ImageView igRightInputtingMethod = ViewBindings.findChildViewById(rootView, id);
      if (igRightInputtingMethod == null) {
        break missingId;
      }

      id = R.id.ig_send;
      ImageView igSend = ViewBindings.findChildViewById(rootView, id);
      if (igSend == null) {
        break missingId;
      }

      id = R.id.ig_voice;
      ImageView igVoice = ViewBindings.findChildViewById(rootView, id);
      if (igVoice == null) {
        break missingId;
      }

      id = R.id.left_start;
      TextView leftStart = ViewBindings.findChildViewById(rootView, id);
      if (leftStart == null) {
        break missingId;
      }

      id = R.id.lin_edit;
      LinearLayout linEdit = ViewBindings.findChildViewById(rootView, id);
      if (linEdit == null) {
        break missingId;
      }

      id = R.id.lin_function;
      LinearLayout linFunction = ViewBindings.findChildViewById(rootView, id);
      if (linFunction == null) {
        break missingId;
      }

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

      // The search is limited to children of rootView, so the same id name used in another layout
      // does not clash here.
      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.right_start;
      TextView rightStart = ViewBindings.findChildViewById(rootView, id);
      if (rightStart == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_original;
      TextView tvOriginal = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginal == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout and throws ClassCastException otherwise,
      // even when every child was found.
      return new ActivityDialogueTranslateBinding((LinearLayout) rootView, edText, binding_header,
          igChange, igLeftInputtingMethod, igRightInputtingMethod, igSend, igVoice, leftStart,
          linEdit, linFunction, linLeft, linRight, recycle, rightStart, tvFrom, tvOriginal, tvTo);
    }
    // Gives the resource name of the first id that failed, so the message names that view instead
    // of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as NullPointerException, so a binding is never created with any required field left
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
