/*
 * Holds references to the sixteen views of the activity_ai_interview layout and its LinearLayout
 * root, so callers reach them as fields instead of repeated id lookups. Either inflate overload
 * inflates the layout and hands the root to bind, and bind also accepts a tree that is already
 * inflated. bind looks the views up by id in a fixed, alphabetical order and calls the private
 * constructor only after every lookup succeeds. As a result, a returned binding never holds a null
 * view, and its final fields describe one view tree for the binding's whole life.
 */
package com.lp.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.lp.translate.R;

public final class ActivityAiInterviewBinding implements ViewBinding {
  /**
   * This is the top view of the inflated tree. bind casts it to LinearLayout, so a layout with any
   * other root type fails before a binding exists.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is assigned once in the constructor, and none can be null, because bind
   * throws before construction if any lookup fails.
   */
  @NonNull
  public final RecyclerView autoAnswerRecycle;

  @NonNull
  public final MaterialCardView autoMcAnswer;

  @NonNull
  public final Button btAnswer;

  @NonNull
  public final Button btStart;

  @NonNull
  public final EditText edContent;

  @NonNull
  public final ImageView igChange;

  @NonNull
  public final ImageButton igbBack;

  @NonNull
  public final ImageButton igbClear;

  @NonNull
  public final LinearLayout linEd;

  @NonNull
  public final LinearLayout linSuspension;

  @NonNull
  public final MaterialCardView mcProblem;

  @NonNull
  public final MaterialCardView mcTranslate;

  @NonNull
  public final RecyclerView translateRecycle;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvProblem;

  @NonNull
  public final TextView tvTo;

  /**
   * The constructor is private, so bind is the only way in, and it only stores views that bind has
   * already checked.
   */
  private ActivityAiInterviewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView autoAnswerRecycle, @NonNull MaterialCardView autoMcAnswer,
      @NonNull Button btAnswer, @NonNull Button btStart, @NonNull EditText edContent,
      @NonNull ImageView igChange, @NonNull ImageButton igbBack, @NonNull ImageButton igbClear,
      @NonNull LinearLayout linEd, @NonNull LinearLayout linSuspension,
      @NonNull MaterialCardView mcProblem, @NonNull MaterialCardView mcTranslate,
      @NonNull RecyclerView translateRecycle, @NonNull TextView tvFrom, @NonNull TextView tvProblem,
      @NonNull TextView tvTo) {
    this.rootView = rootView;
    this.autoAnswerRecycle = autoAnswerRecycle;
    this.autoMcAnswer = autoMcAnswer;
    this.btAnswer = btAnswer;
    this.btStart = btStart;
    this.edContent = edContent;
    this.igChange = igChange;
    this.igbBack = igbBack;
    this.igbClear = igbClear;
    this.linEd = linEd;
    this.linSuspension = linSuspension;
    this.mcProblem = mcProblem;
    this.mcTranslate = mcTranslate;
    this.translateRecycle = translateRecycle;
    this.tvFrom = tvFrom;
    this.tvProblem = tvProblem;
    this.tvTo = tvTo;
  }

  /**
   * The return type is narrowed to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static ActivityAiInterviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiInterviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given. The parent still supplies the root's
    // layout params, but inflate returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_ai_interview, parent, false);
    // A true value requires a non-null parent, because a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view can throw when the root is already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAiInterviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Lookups stop at the first null. For example, if tv_from and tv_to are both absent, only
    // tv_from is reported, because it is looked up first.
    missingId: {
      id = R.id.auto_answer_recycle;
      // findChildViewById searches the descendants of rootView, not rootView itself.
      RecyclerView autoAnswerRecycle = ViewBindings.findChildViewById(rootView, id);
      if (autoAnswerRecycle == null) {
        break missingId;
      }

      id = R.id.auto_mc_answer;
      MaterialCardView autoMcAnswer = ViewBindings.findChildViewById(rootView, id);
      if (autoMcAnswer == null) {
        break missingId;
      }

      id = R.id.bt_answer;
      Button btAnswer = ViewBindings.findChildViewById(rootView, id);
      if (btAnswer == null) {
        break missingId;
      }

      id = R.id.bt_start;
      Button btStart = ViewBindings.findChildViewById(rootView, id);
      if (btStart == null) {
        break missingId;
      }

      id = R.id.ed_content;
      EditText edContent = ViewBindings.findChildViewById(rootView, id);
      if (edContent == null) {
        break missingId;
      }

      id = R.id.ig_change;
      ImageView igChange = ViewBindings.findChildViewById(rootView, id);
      if (igChange == null) {
        break missingId;
      }

      id = R.id.igb_back;
      ImageButton igbBack = ViewBindings.findChildViewById(rootView, id);
      if (igbBack == null) {
        break missingId;
      }

      id = R.id.igb_clear;
      ImageButton igbClear = ViewBindings.findChildViewById(rootView, id);
      if (igbClear == null) {
        break missingId;
      }

      id = R.id.lin_ed;
      LinearLayout linEd = ViewBindings.findChildViewById(rootView, id);
      if (linEd == null) {
        break missingId;
      }

      id = R.id.lin_suspension;
      LinearLayout linSuspension = ViewBindings.findChildViewById(rootView, id);
      if (linSuspension == null) {
        break missingId;
      }

      id = R.id.mc_problem;
      MaterialCardView mcProblem = ViewBindings.findChildViewById(rootView, id);
      if (mcProblem == null) {
        break missingId;
      }

      id = R.id.mc_translate;
      MaterialCardView mcTranslate = ViewBindings.findChildViewById(rootView, id);
      if (mcTranslate == null) {
        break missingId;
      }

      id = R.id.translate_recycle;
      RecyclerView translateRecycle = ViewBindings.findChildViewById(rootView, id);
      if (translateRecycle == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_problem;
      TextView tvProblem = ViewBindings.findChildViewById(rootView, id);
      if (tvProblem == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      // The root cast comes after all sixteen lookups. A root of another type throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityAiInterviewBinding((LinearLayout) rootView, autoAnswerRecycle,
          autoMcAnswer, btAnswer, btStart, edContent, igChange, igbBack, igbClear, linEd,
          linSuspension, mcProblem, mcTranslate, translateRecycle, tvFrom, tvProblem, tvTo);
    }
    // id still holds the failed lookup's id, and getResourceName expands it to the
    // package:type/entry form. For example, a missing bt_start is reported with a name ending in
    // id/bt_start.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws rather than returning null, so the @NonNull result always holds.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
