/*
 * Gives typed, non-null access to the views of the item_ai_chat layout. Either inflate overload
 * creates the layout and passes its root to bind, which looks up six child views by id and builds
 * the instance through the private constructor. Code that already holds an inflated root can call
 * bind directly. A missing child makes bind throw, so no instance ever exists with a null field.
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

public final class ItemAiChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bgAnswer;

  @NonNull
  public final LinearLayout bgQuestion;

  @NonNull
  public final LinearLayout linAnswer;

  @NonNull
  public final LinearLayout linQuestion;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvQuestion;

  private ItemAiChatBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bgAnswer,
      @NonNull LinearLayout bgQuestion, @NonNull LinearLayout linAnswer,
      @NonNull LinearLayout linQuestion, @NonNull TextView tvAnswer, @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.bgAnswer = bgAnswer;
    this.bgQuestion = bgQuestion;
    this.linAnswer = linAnswer;
    this.linQuestion = linQuestion;
    this.tvAnswer = tvAnswer;
    this.tvQuestion = tvQuestion;
  }

  /**
   * Returns the same LinearLayout that bind received; the six public fields are views found
   * beneath it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it, and
    // attaching is done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_ai_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiChatBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks to the throw with id still naming that view; for example, if
    // bg_answer and bg_question resolve but lin_answer does not, the message names lin_answer and
    // the last three lookups never run.
    missingId: {
      id = R.id.bg_answer;
      LinearLayout bgAnswer = ViewBindings.findChildViewById(rootView, id);
      if (bgAnswer == null) {
        break missingId;
      }

      id = R.id.bg_question;
      LinearLayout bgQuestion = ViewBindings.findChildViewById(rootView, id);
      if (bgQuestion == null) {
        break missingId;
      }

      id = R.id.lin_answer;
      LinearLayout linAnswer = ViewBindings.findChildViewById(rootView, id);
      if (linAnswer == null) {
        break missingId;
      }

      id = R.id.lin_question;
      LinearLayout linQuestion = ViewBindings.findChildViewById(rootView, id);
      if (linQuestion == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemAiChatBinding((LinearLayout) rootView, bgAnswer, bgQuestion, linAnswer,
          linQuestion, tvAnswer, tvQuestion);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
