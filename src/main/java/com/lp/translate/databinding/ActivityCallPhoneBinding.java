/*
 * Wraps the view tree of the call-phone layout so callers get typed references to its buttons,
 * text fields, image views, layouts and RecyclerView without repeated lookups. Instances come only
 * from the static methods. inflate builds the tree from R.layout.activity_call_phone and hands its
 * root to bind. bind looks up each required child by ID in a fixed order and calls the private
 * constructor only when all are found. A lookup that returns null stops the chain and throws a
 * NullPointerException naming that ID, so a layout edit that drops or renames a view fails at bind
 * time rather than at first use.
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

import com.lp.translate.R;

/**
 * Implements ViewBinding, whose only required member is getRoot; every other view is exposed as a
 * public final field for direct access.
 */
public final class ActivityCallPhoneBinding implements ViewBinding {
  /**
   * The root of the inflated tree, kept private and exposed through getRoot; bind casts the view
   * it receives to LinearLayout, so this type must match the layout's root element.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edNum;

  @NonNull
  public final EditText edText;

  /**
   * Unlike the other fields this is a nested binding rather than a view: it is built by passing
   * the view found under R.id.header to BaseHeaderBinding.bind, so the header's own children are
   * reached through it.
   */
  @NonNull
  public final BaseHeaderBinding header;

  @NonNull
  public final ImageView igDelete;

  @NonNull
  public final ImageButton igHangUp;

  @NonNull
  public final ImageView igJtHangUp;

  @NonNull
  public final ImageView igJtMute;

  @NonNull
  public final ImageView igJtSpeaker;

  @NonNull
  public final ImageView igKeyboard;

  @NonNull
  public final ImageButton igMute;

  @NonNull
  public final ImageView igPresets;

  @NonNull
  public final ImageView igSend;

  @NonNull
  public final ImageButton igSpeaker;

  @NonNull
  public final ImageButton igbKeyboard;

  @NonNull
  public final LinearLayout linCall;

  @NonNull
  public final LinearLayout linCalled;

  @NonNull
  public final LinearLayout linCalling;

  @NonNull
  public final LinearLayout linDial;

  @NonNull
  public final LinearLayout linEdit;

  @NonNull
  public final LinearLayout linSelectArea;

  @NonNull
  public final TextView selectCallMode;

  @NonNull
  public final TextView selectMineLan;

  @NonNull
  public final TextView selectOtherLan;

  @NonNull
  public final TextView selectOtherVoice;

  /**
   * Only located here; nothing in this class sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView translateRecycle;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvCalledMine;

  @NonNull
  public final TextView tvCalledOther;

  @NonNull
  public final TextView tvCallingMine;

  @NonNull
  public final TextView tvCallingOther;

  /**
   * The ten digit-named fields (tvZero to tvNine) plus tvT1 and tvT2 are typed as Button, while
   * the other tv fields are plain TextView; bind's generic lookup is inferred to return whatever
   * type is declared here.
   */
  @NonNull
  public final Button tvEight;

  @NonNull
  public final Button tvFive;

  @NonNull
  public final Button tvFour;

  @NonNull
  public final Button tvNine;

  @NonNull
  public final TextView tvNowTime;

  @NonNull
  public final TextView tvOi;

  @NonNull
  public final Button tvOne;

  @NonNull
  public final TextView tvPhoneA;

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
  public final TextView tvTime;

  @NonNull
  public final Button tvTwo;

  @NonNull
  public final Button tvZero;

  /**
   * Private so that instances exist only after bind has found every view. The argument order must
   * match the call at the end of bind, because many adjacent parameters share a type and a swap
   * would still compile.
   */
  private ActivityCallPhoneBinding(@NonNull LinearLayout rootView, @NonNull EditText edNum,
      @NonNull EditText edText, @NonNull BaseHeaderBinding header, @NonNull ImageView igDelete,
      @NonNull ImageButton igHangUp, @NonNull ImageView igJtHangUp, @NonNull ImageView igJtMute,
      @NonNull ImageView igJtSpeaker, @NonNull ImageView igKeyboard, @NonNull ImageButton igMute,
      @NonNull ImageView igPresets, @NonNull ImageView igSend, @NonNull ImageButton igSpeaker,
      @NonNull ImageButton igbKeyboard, @NonNull LinearLayout linCall,
      @NonNull LinearLayout linCalled, @NonNull LinearLayout linCalling, @NonNull LinearLayout linDial,
      @NonNull LinearLayout linEdit, @NonNull LinearLayout linSelectArea,
      @NonNull TextView selectCallMode, @NonNull TextView selectMineLan,
      @NonNull TextView selectOtherLan, @NonNull TextView selectOtherVoice,
      @NonNull RecyclerView translateRecycle, @NonNull TextView tvArea,
      @NonNull TextView tvCalledMine, @NonNull TextView tvCalledOther,
      @NonNull TextView tvCallingMine, @NonNull TextView tvCallingOther, @NonNull Button tvEight,
      @NonNull Button tvFive, @NonNull Button tvFour, @NonNull Button tvNine,
      @NonNull TextView tvNowTime, @NonNull TextView tvOi, @NonNull Button tvOne,
      @NonNull TextView tvPhoneA, @NonNull Button tvSeven, @NonNull Button tvSix,
      @NonNull Button tvT1, @NonNull Button tvT2, @NonNull Button tvThree, @NonNull TextView tvTime,
      @NonNull Button tvTwo, @NonNull Button tvZero) {
    this.rootView = rootView;
    this.edNum = edNum;
    this.edText = edText;
    this.header = header;
    this.igDelete = igDelete;
    this.igHangUp = igHangUp;
    this.igJtHangUp = igJtHangUp;
    this.igJtMute = igJtMute;
    this.igJtSpeaker = igJtSpeaker;
    this.igKeyboard = igKeyboard;
    this.igMute = igMute;
    this.igPresets = igPresets;
    this.igSend = igSend;
    this.igSpeaker = igSpeaker;
    this.igbKeyboard = igbKeyboard;
    this.linCall = linCall;
    this.linCalled = linCalled;
    this.linCalling = linCalling;
    this.linDial = linDial;
    this.linEdit = linEdit;
    this.linSelectArea = linSelectArea;
    this.selectCallMode = selectCallMode;
    this.selectMineLan = selectMineLan;
    this.selectOtherLan = selectOtherLan;
    this.selectOtherVoice = selectOtherVoice;
    this.translateRecycle = translateRecycle;
    this.tvArea = tvArea;
    this.tvCalledMine = tvCalledMine;
    this.tvCalledOther = tvCalledOther;
    this.tvCallingMine = tvCallingMine;
    this.tvCallingOther = tvCallingOther;
    this.tvEight = tvEight;
    this.tvFive = tvFive;
    this.tvFour = tvFour;
    this.tvNine = tvNine;
    this.tvNowTime = tvNowTime;
    this.tvOi = tvOi;
    this.tvOne = tvOne;
    this.tvPhoneA = tvPhoneA;
    this.tvSeven = tvSeven;
    this.tvSix = tvSix;
    this.tvT1 = tvT1;
    this.tvT2 = tvT2;
    this.tvThree = tvThree;
    this.tvTime = tvTime;
    this.tvTwo = tvTwo;
    this.tvZero = tvZero;
  }

  /**
   * Returns the same LinearLayout that bind received, which is the view to attach or display.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent, so the inflater has no parent from which to build
   * LayoutParams for the root, and nothing is attached.
   */
  @NonNull
  public static ActivityCallPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, the inflater uses it only to build the root's LayoutParams. Attaching
   * is done here with addView rather than by the inflater, so parent must be non-null whenever
   * attachToParent is true.
   */
  @NonNull
  public static ActivityCallPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false third argument keeps the inflater from attaching the tree, so it returns the
    // layout's own root rather than the parent; bind needs that root as its starting view.
    View root = inflater.inflate(R.layout.activity_call_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so if a view is missing the exception is thrown with the
    // tree already added to the parent.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a LinearLayout holding every required ID, whether or not it
   * came from inflate; the lookups search below rootView, so views elsewhere in the hierarchy are
   * not found.
   */
  @NonNull
  public static ActivityCallPhoneBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup; because each step assigns it before searching, after a
    // break it names the view that was missing.
    int id;
    // Labelled block used as a single failure exit: every null check breaks out of it to the
    // shared error path below, and only the success path returns from inside it.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so if several views are absent
      // only the first in this sequence is reported.
      id = R.id.ed_num;
      EditText edNum = ViewBindings.findChildViewById(rootView, id);
      if (edNum == null) {
        break missingId;
      }

      id = R.id.ed_text;
      EditText edText = ViewBindings.findChildViewById(rootView, id);
      if (edText == null) {
        break missingId;
      }

      // Found as a plain View because only the binding built from it, not the view itself, is
      // stored.
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Not null-checked here; whatever BaseHeaderBinding.bind returns or throws passes straight
      // through this method.
      BaseHeaderBinding headerBinding = BaseHeaderBinding.bind(header);

      id = R.id.ig_delete;
      ImageView igDelete = ViewBindings.findChildViewById(rootView, id);
      if (igDelete == null) {
        break missingId;
      }

      id = R.id.ig_hang_up;
      ImageButton igHangUp = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.ig_keyboard;
      ImageView igKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (igKeyboard == null) {
        break missingId;
      }

      id = R.id.ig_mute;
      ImageButton igMute = ViewBindings.findChildViewById(rootView, id);
      if (igMute == null) {
        break missingId;
      }

      id = R.id.ig_presets;
      ImageView igPresets = ViewBindings.findChildViewById(rootView, id);
      if (igPresets == null) {
        break missingId;
      }

      id = R.id.ig_send;
      ImageView igSend = ViewBindings.findChildViewById(rootView, id);
      if (igSend == null) {
        break missingId;
      }

      id = R.id.ig_speaker;
      ImageButton igSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (igSpeaker == null) {
        break missingId;
      }

      id = R.id.igb_keyboard;
      ImageButton igbKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (igbKeyboard == null) {
        break missingId;
      }

      id = R.id.lin_call;
      LinearLayout linCall = ViewBindings.findChildViewById(rootView, id);
      if (linCall == null) {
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

      id = R.id.lin_dial;
      LinearLayout linDial = ViewBindings.findChildViewById(rootView, id);
      if (linDial == null) {
        break missingId;
      }

      id = R.id.lin_edit;
      LinearLayout linEdit = ViewBindings.findChildViewById(rootView, id);
      if (linEdit == null) {
        break missingId;
      }

      id = R.id.lin_select_area;
      LinearLayout linSelectArea = ViewBindings.findChildViewById(rootView, id);
      if (linSelectArea == null) {
        break missingId;
      }

      id = R.id.select_call_mode;
      TextView selectCallMode = ViewBindings.findChildViewById(rootView, id);
      if (selectCallMode == null) {
        break missingId;
      }

      id = R.id.select_mine_lan;
      TextView selectMineLan = ViewBindings.findChildViewById(rootView, id);
      if (selectMineLan == null) {
        break missingId;
      }

      id = R.id.select_other_lan;
      TextView selectOtherLan = ViewBindings.findChildViewById(rootView, id);
      if (selectOtherLan == null) {
        break missingId;
      }

      id = R.id.select_other_voice;
      TextView selectOtherVoice = ViewBindings.findChildViewById(rootView, id);
      if (selectOtherVoice == null) {
        break missingId;
      }

      id = R.id.translate_recycle;
      RecyclerView translateRecycle = ViewBindings.findChildViewById(rootView, id);
      if (translateRecycle == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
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

      id = R.id.tv_now_time;
      TextView tvNowTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNowTime == null) {
        break missingId;
      }

      id = R.id.tv_oi;
      TextView tvOi = ViewBindings.findChildViewById(rootView, id);
      if (tvOi == null) {
        break missingId;
      }

      id = R.id.tv_one;
      Button tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_phone_a;
      TextView tvPhoneA = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneA == null) {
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

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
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

      // Reached only when all lookups succeeded; the root is cast here, so a root of another type
      // passes every lookup and then fails with a ClassCastException.
      return new ActivityCallPhoneBinding((LinearLayout) rootView, edNum, edText, headerBinding,
          igDelete, igHangUp, igJtHangUp, igJtMute, igJtSpeaker, igKeyboard, igMute, igPresets, igSend,
          igSpeaker, igbKeyboard, linCall, linCalled, linCalling, linDial, linEdit, linSelectArea,
          selectCallMode, selectMineLan, selectOtherLan, selectOtherVoice, translateRecycle, tvArea,
          tvCalledMine, tvCalledOther, tvCallingMine, tvCallingOther, tvEight, tvFive, tvFour, tvNine,
          tvNowTime, tvOi, tvOne, tvPhoneA, tvSeven, tvSix, tvT1, tvT2, tvThree, tvTime, tvTwo,
          tvZero);
    }
    // Reached only through a break. It turns the numeric ID into its resource name, so a missing
    // tv_zero is reported as com.lp.translate:id/tv_zero rather than as an int.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException marks a required view as absent; no partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
