/*
 * Binds the activity_voice_call layout, which has a RelativeLayout root. inflate creates the tree
 * and passes it to bind, which resolves an included chat block as an ItemChatBinding and then
 * twelve more children in a fixed order, throwing on the first one that is absent. The private
 * constructor only ever receives a complete set, so callers can use every public field without
 * null checks.
 */
package com.lp.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityVoiceCallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The included chat block, exposed as its own binding so its inner views come through
   * ItemChatBinding.
   */
  @NonNull
  public final ItemChatBinding chat;

  @NonNull
  public final ImageView igDefaultHead;

  @NonNull
  public final ImageView igHangUp;

  @NonNull
  public final ImageView igSound;

  @NonNull
  public final ImageView igSpeaker;

  @NonNull
  public final LinearLayout linControl;

  /**
   * The project's MaxRecyclerView subclass; the layout must declare that class for the id.
   */
  @NonNull
  public final MaxRecyclerView messageRecycle;

  @NonNull
  public final NestedScrollView sw;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTo;

  /**
   * Typed as a plain View, so whatever widget carries this id in the layout satisfies the lookup.
   */
  @NonNull
  public final View vwSmegma;

  /**
   * Reached only from bind once all thirteen child lookups have succeeded.
   */
  private ActivityVoiceCallBinding(@NonNull RelativeLayout rootView, @NonNull ItemChatBinding chat,
      @NonNull ImageView igDefaultHead, @NonNull ImageView igHangUp, @NonNull ImageView igSound,
      @NonNull ImageView igSpeaker, @NonNull LinearLayout linControl,
      @NonNull MaxRecyclerView messageRecycle, @NonNull NestedScrollView sw,
      @NonNull TextView tvFrom, @NonNull TextView tvTime, @NonNull TextView tvTips,
      @NonNull TextView tvTo, @NonNull View vwSmegma) {
    this.rootView = rootView;
    this.chat = chat;
    this.igDefaultHead = igDefaultHead;
    this.igHangUp = igHangUp;
    this.igSound = igSound;
    this.igSpeaker = igSpeaker;
    this.linControl = linControl;
    this.messageRecycle = messageRecycle;
    this.sw = sw;
    this.tvFrom = tvFrom;
    this.tvTime = tvTime;
    this.tvTips = tvTips;
    this.tvTo = tvTo;
    this.vwSmegma = vwSmegma;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoiceCallBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given: the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only shapes the root's layout params during inflation; attaching
    // is done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_voice_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceCallBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to the exception below.
    int id;
    // The labeled block gives every failed lookup a single shared error path, with id left holding
    // the id that returned null.
    missingId: {
      id = R.id.chat;
      View chat = ViewBindings.findChildViewById(rootView, id);
      if (chat == null) {
        break missingId;
      }
      // Only the chat view itself is checked here; any lookups inside it happen in
      // ItemChatBinding.bind.
      ItemChatBinding binding_chat = ItemChatBinding.bind(chat);

      id = R.id.ig_default_head;
      ImageView igDefaultHead = ViewBindings.findChildViewById(rootView, id);
      if (igDefaultHead == null) {
        break missingId;
      }

      id = R.id.ig_hang_up;
      ImageView igHangUp = ViewBindings.findChildViewById(rootView, id);
      if (igHangUp == null) {
        break missingId;
      }

      id = R.id.ig_sound;
      ImageView igSound = ViewBindings.findChildViewById(rootView, id);
      if (igSound == null) {
        break missingId;
      }

      id = R.id.ig_speaker;
      ImageView igSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (igSpeaker == null) {
        break missingId;
      }

      id = R.id.lin_control;
      LinearLayout linControl = ViewBindings.findChildViewById(rootView, id);
      if (linControl == null) {
        break missingId;
      }

      id = R.id.message_recycle;
      MaxRecyclerView messageRecycle = ViewBindings.findChildViewById(rootView, id);
      if (messageRecycle == null) {
        break missingId;
      }

      id = R.id.sw;
      NestedScrollView sw = ViewBindings.findChildViewById(rootView, id);
      if (sw == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      // This last lookup accepts any view type because the local variable is a plain View.
      id = R.id.vw_smegma;
      View vwSmegma = ViewBindings.findChildViewById(rootView, id);
      if (vwSmegma == null) {
        break missingId;
      }

      // The cast fixes the root type: a layout whose top element is not a RelativeLayout throws a
      // ClassCastException here.
      return new ActivityVoiceCallBinding((RelativeLayout) rootView, binding_chat, igDefaultHead,
          igHangUp, igSound, igSpeaker, linControl, messageRecycle, sw, tvFrom, tvTime, tvTips, tvTo,
          vwSmegma);
    }
    // Runs only after a break; the resource name identifies which required id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
