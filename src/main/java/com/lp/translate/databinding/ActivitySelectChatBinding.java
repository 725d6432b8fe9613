/*
 * Wraps the activity_select_chat layout: a BaseHeaderBinding under the header ID, the lin_help
 * row, and seven text views including select_mine_lan, select_other_lan, join_chat, video_call and
 * voice_call. inflate creates the tree, and bind resolves and checks each child before building
 * the instance, so all fields are non-null once construction succeeds. getRoot returns the top
 * LinearLayout that the caller places on screen.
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

public final class ActivitySelectChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseHeaderBinding header;

  @NonNull
  public final TextView joinChat;

  @NonNull
  public final LinearLayout linHelp;

  @NonNull
  public final TextView selectMineLan;

  @NonNull
  public final TextView selectOtherLan;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvTutorial;

  @NonNull
  public final TextView videoCall;

  @NonNull
  public final TextView voiceCall;

  /**
   * Reached only from bind, which has already confirmed each argument.
   */
  private ActivitySelectChatBinding(@NonNull LinearLayout rootView,
      @NonNull BaseHeaderBinding header, @NonNull TextView joinChat,
      @NonNull LinearLayout linHelp, @NonNull TextView selectMineLan,
      @NonNull TextView selectOtherLan, @NonNull TextView tvOpen, @NonNull TextView tvTutorial,
      @NonNull TextView videoCall, @NonNull TextView voiceCall) {
    this.rootView = rootView;
    this.header = header;
    this.joinChat = joinChat;
    this.linHelp = linHelp;
    this.selectMineLan = selectMineLan;
    this.selectOtherLan = selectOtherLan;
    this.tvOpen = tvOpen;
    this.tvTutorial = tvTutorial;
    this.videoCall = videoCall;
    this.voiceCall = voiceCall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching is wanted, and the root is added below
    // instead; that path needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectChatBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block so its ID can be reported.
    int id;
    // Search order is header, join_chat, lin_help, the two select texts, tv_open, tv_tutorial,
    // video_call, voice_call; the first null stops the search, so a missing lin_help is reported
    // even if voice_call is missing too.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header view is wrapped right away, before join_chat and the rest are looked up.
      BaseHeaderBinding binding_header = BaseHeaderBinding.bind(header);

      id = R.id.join_chat;
      TextView joinChat = ViewBindings.findChildViewById(rootView, id);
      if (joinChat == null) {
        break missingId;
      }

      id = R.id.lin_help;
      LinearLayout linHelp = ViewBindings.findChildViewById(rootView, id);
      if (linHelp == null) {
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

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_tutorial;
      TextView tvTutorial = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorial == null) {
        break missingId;
      }

      id = R.id.video_call;
      TextView videoCall = ViewBindings.findChildViewById(rootView, id);
      if (videoCall == null) {
        break missingId;
      }

      id = R.id.voice_call;
      TextView voiceCall = ViewBindings.findChildViewById(rootView, id);
      if (voiceCall == null) {
        break missingId;
      }

      // The top view must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivitySelectChatBinding((LinearLayout) rootView, binding_header, joinChat,
          linHelp, selectMineLan, selectOtherLan, tvOpen, tvTutorial, videoCall, voiceCall);
    }
    // Turns the last assigned ID into its resource name for the message, for example one ending in
    // id/join_chat when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
