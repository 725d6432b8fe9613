/*
 * Holds references to the twenty-six views of the activity_answer_phone layout under a
 * RelativeLayout root, so callers address them as fields instead of calling findViewById. Either
 * inflate overload inflates the layout and forwards the root to bind, and bind also accepts a tree
 * that is already inflated. bind looks each view up by id in alphabetical order and stops at the
 * first absent one, throwing with its resource name. Only when all views are found does it call
 * the private constructor, so a returned binding never holds a null view.
 */
package com.lp.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lp.translate.R;
import com.lp.translate.view.MaxRecyclerView;

public final class ActivityAnswerPhoneBinding implements ViewBinding {
  /**
   * The root is typed RelativeLayout, unlike the LinearLayout roots of the other bindings here,
   * because bind casts the inflated root to that class. A layout with any other root type fails
   * that cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field below is final and assigned once in the constructor. None can be null,
   * because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final EditText edText;

  @NonNull
  public final ImageView igHangUp;

  @NonNull
  public final ImageView igJtHangUp;

  @NonNull
  public final ImageView igJtMute;

  @NonNull
  public final ImageView igJtSpeaker;

  @NonNull
  public final ImageView igMute;

  @NonNull
  public final ImageView igSend;

  @NonNull
  public final ImageView igSpeaker;

  @NonNull
  public final ImageView igVoice;

  @NonNull
  public final LinearLayout linCalled;

  @NonNull
  public final LinearLayout linCalling;

  @NonNull
  public final LinearLayout linEdit;

  @NonNull
  public final LinearLayout linLeft;

  @NonNull
  public final LinearLayout linRight;

  @NonNull
  public final NestedScrollView sw;

  @NonNull
  public final MaxRecyclerView translateRecycle;

  @NonNull
  public final TextView tvCalledMine;

  @NonNull
  public final TextView tvCalledOther;

  @NonNull
  public final TextView tvCallingMine;

  @NonNull
  public final TextView tvCallingOther;

  @NonNull
  public final TextView tvLeftText;

  @NonNull
  public final TextView tvLeftTranslate;

  @NonNull
  public final TextView tvNowTime;

  @NonNull
  public final TextView tvRightText;

  @NonNull
  public final TextView tvRightTranslate;

  @NonNull
  public final TextView tvTime;

  /**
   * The constructor takes the views positionally in the same order bind finds them. Adding or
   * removing a view means changing the parameters, the assignments and the call in bind together.
   */
  private ActivityAnswerPhoneBinding(@NonNull RelativeLayout rootView, @NonNull EditText edText,
      @NonNull ImageView igHangUp, @NonNull ImageView igJtHangUp, @NonNull ImageView igJtMute,
      @NonNull ImageView igJtSpeaker, @NonNull ImageView igMute, @NonNull ImageView igSend,
      @NonNull ImageView igSpeaker, @NonNull ImageView igVoice, @NonNull LinearLayout linCalled,
      @NonNull LinearLayout linCalling, @NonNull LinearLayout linEdit,
      @NonNull LinearLayout linLeft, @NonNull LinearLayout linRight, @NonNull NestedScrollView sw,
      @NonNull MaxRecyclerView translateRecycle, @NonNull TextView tvCalledMine,
      @NonNull TextView tvCalledOther, @NonNull TextView tvCallingMine,
      @NonNull TextView tvCallingOther, @NonNull TextView tvLeftText,
      @NonNull TextView tvLeftTranslate, @NonNull TextView tvNowTime,
      @NonNull TextView tvRightText, @NonNull TextView tvRightTranslate, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.edText = edText;
    this.igHangUp = igHangUp;
    this.igJtHangUp = igJtHangUp;
    this.igJtMute = igJtMute;
    this.igJtSpeaker = igJtSpeaker;
    this.igMute = igMute;
    this.igSend = igSend;
    this.igSpeaker = igSpeaker;
    this.igVoice = igVoice;
    this.linCalled = linCalled;
    this.linCalling = linCalling;
    this.linEdit = linEdit;
    this.linLeft = linLeft;
    this.linRight = linRight;
    this.sw = sw;
    this.translateRecycle = translateRecycle;
    this.tvCalledMine = tvCalledMine;
    this.tvCalledOther = tvCalledOther;
    this.tvCallingMine = tvCallingMine;
    this.tvCallingOther = tvCallingOther;
    this.tvLeftText = tvLeftText;
    this.tvLeftTranslate = tvLeftTranslate;
    this.tvNowTime = tvNowTime;
    this.tvRightText = tvRightText;
    this.tvRightTranslate = tvRightTranslate;
    this.tvTime = tvTime;
  }

  /**
   * The return type is RelativeLayout, so callers get the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * This is shorthand for inflating with no parent and no attach. The root gets no layout params
   * derived from a parent.
   */
  @NonNull
  public static ActivityAnswerPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnswerPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so this call returns the layout root itself. Attaching, when
    // requested, is done by the addView call that follows.
    View root = inflater.inflate(R.layout.activity_answer_phone, parent, false);
    // A true value requires a non-null parent. With a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Missing views are detected only here, after any attach, so the parent may already contain
    // the root when bind throws.
    return bind(root);
  }

  @NonNull
  public static ActivityAnswerPhoneBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Each block assigns id before its lookup, so when a null result breaks out, id names exactly
    // the view that was missing, and later lookups are skipped. For example, if ig_mute and
    // tv_time are both absent, the message names ig_mute, which comes sixth in the order.
    missingId: {
      id = R.id.ed_text;
      // findChildViewById scans only the descendants of rootView. If rootView is not a ViewGroup,
      // every lookup returns null and this first one reports ed_text.
      EditText edText = ViewBindings.findChildViewById(rootView, id);
      if (edText == null) {
        break missingId;
      }

      id = R.id.ig_hang_up;
      ImageView igHangUp = ViewBindings.findChildViewById(rootView, id);
      if (igHangUp == null) {
        break missingId;
      }

      id = R.id.ig_jt_hang_up;
      ImageView igJtHangUp = ViewBindings.findChildViewById(rootView, id);
      if (igJtHangUp == null) {
        break missingId;
      }

      id = R.id.ig_jt_mute;
      ImageView igJtMute = ViewBindings.findChildViewById(rootView, id);
      if (igJtMute == null) {
        break missingId;
      }

      id = R.id.ig_jt_speaker;
      ImageView igJtSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (igJtSpeaker == null) {
        break missingId;
      }

      id = R.id.ig_mute;
      ImageView igMute = ViewBindings.findChildViewById(rootView, id);
      if (igMute == null) {
        break missingId;
      }

      id = R.id.ig_send;
      ImageView igSend = ViewBindings.findChildViewById(rootView, id);
      if (igSend == null) {
        break missingId;
      }

      id = R.id.ig_speaker;
      ImageView igSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (igSpeaker == null) {
        break missingId;
      }

      id = R.id.ig_voice;
      ImageView igVoice = ViewBindings.findChildViewById(rootView, id);
      if (igVoice == null) {
        break missingId;
      }

      id = R.id.lin_called;
      LinearLayout linCalled = ViewBindings.findChildViewById(rootView, id);
      if (linCalled == null) {
        break missingId;
      }

      id = R.id.lin_calling;
      LinearLayout linCalling = ViewBindings.findChildViewById(rootView, id);
      if (linCalling == null) {
        break missingId;
      }

      id = R.id.lin_edit;
      LinearLayout linEdit = ViewBindings.findChildViewById(rootView, id);
      if (linEdit == null) {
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

      id = R.id.sw;
      NestedScrollView sw = ViewBindings.findChildViewById(rootView, id);
      if (sw == null) {
        break missingId;
      }

      id = R.id.translate_recycle;
      // The result is inferred as MaxRecyclerView, so the view with this id must be that class. A
      // view of another class here throws ClassCastException at this assignment, not the
      // missing-view error.
      MaxRecyclerView translateRecycle = ViewBindings.findChildViewById(rootView, id);
      if (translateRecycle == null) {
        break missingId;
      }

      id = R.id.tv_called_mine;
      TextView tvCalledMine = ViewBindings.findChildViewById(rootView, id);
      if (tvCalledMine == null) {
        break missingId;
      }

      id = R.id.tv_called_other;
      TextView tvCalledOther = ViewBindings.findChildViewById(rootView, id);
      if (tvCalledOther == null) {
        break missingId;
      }

      id = R.id.tv_calling_mine;
      TextView tvCallingMine = ViewBindings.findChildViewById(rootView, id);
      if (tvCallingMine == null) {
        break missingId;
      }

      id = R.id.tv_calling_other;
      TextView tvCallingOther = ViewBindings.findChildViewById(rootView, id);
      if (tvCallingOther == null) {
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

      id = R.id.tv_now_time;
      TextView tvNowTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNowTime == null) {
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

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast of the root to RelativeLayout comes last, after all twenty-six lookups have
      // passed. A root of another type throws ClassCastException here.
      return new ActivityAnswerPhoneBinding((RelativeLayout) rootView, edText, igHangUp,
          igJtHangUp, igJtMute, igJtSpeaker, igMute, igSend, igSpeaker, igVoice, linCalled,
          linCalling, linEdit, linLeft, linRight, sw, translateRecycle, tvCalledMine, tvCalledOther,
          tvCallingMine, tvCallingOther, tvLeftText, tvLeftTranslate, tvNowTime, tvRightText,
          tvRightTranslate, tvTime);
    }
    // getResourceName expands the failed id to the full package:type/entry name. For example, a
    // missing tv_time is reported with a name ending in id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a partial binding is never returned, so the @NonNull return contract
    // holds.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
