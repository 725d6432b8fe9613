/*
 * Binds the activity_video_call layout, which has a RelativeLayout root. inflate builds the tree
 * and hands it to bind, which resolves an included chat block as an ItemChatBinding and then
 * seventeen direct children: an edit field, seven image views, two LinearLayouts, a
 * MaxRecyclerView, two FrameLayouts, a NestedScrollView and three TextViews. Lookups run in a
 * fixed order and stop at the first missing id with a NullPointerException. Only when all of them
 * resolve is the private constructor called, so every public field is usable as soon as bind
 * returns.
 */
package com.lp.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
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

public final class ActivityVideoCallBinding implements ViewBinding {
  /**
   * Unlike the translation bindings, the root here is a RelativeLayout, and getRoot returns that
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The chat block is wrapped in its own ItemChatBinding so its inner views are reached through
   * it.
   */
  @NonNull
  public final ItemChatBinding chat;

  /**
   * An EditText, not a TextView, so text typed by the user is read from this field.
   */
  @NonNull
  public final EditText edContent;

  @NonNull
  public final ImageView igChange;

  @NonNull
  public final ImageView igEdit;

  @NonNull
  public final ImageView igHangUp;

  @NonNull
  public final ImageView igSend;

  @NonNull
  public final ImageView igSound;

  @NonNull
  public final ImageView igSpeaker;

  @NonNull
  public final ImageView igSwitchCamera;

  @NonNull
  public final LinearLayout linContent;

  @NonNull
  public final LinearLayout linControl;

  @NonNull
  public final MaxRecyclerView messageRecycle;

  /**
   * Both video fields are plain FrameLayouts, so any view placed inside them at run time is added
   * through these containers and not through this binding.
   */
  @NonNull
  public final FrameLayout mineVideo;

  @NonNull
  public final FrameLayout otherVideo;

  @NonNull
  public final NestedScrollView sw;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTo;

  /**
   * Eighteen child arguments plus the root, all checked non-null by bind before this is reached.
   */
  private ActivityVideoCallBinding(@NonNull RelativeLayout rootView, @NonNull ItemChatBinding chat,
      @NonNull EditText edContent, @NonNull ImageView igChange, @NonNull ImageView igEdit,
      @NonNull ImageView igHangUp, @NonNull ImageView igSend, @NonNull ImageView igSound,
      @NonNull ImageView igSpeaker, @NonNull ImageView igSwitchCamera,
      @NonNull LinearLayout linContent, @NonNull LinearLayout linControl,
      @NonNull MaxRecyclerView messageRecycle, @NonNull FrameLayout mineVideo,
      @NonNull FrameLayout otherVideo, @NonNull NestedScrollView sw, @NonNull TextView tvFrom,
      @NonNull TextView tvTime, @NonNull TextView tvTo) {
    this.rootView = rootView;
    this.chat = chat;
    this.edContent = edContent;
    this.igChange = igChange;
    this.igEdit = igEdit;
    this.igHangUp = igHangUp;
    this.igSend = igSend;
    this.igSound = igSound;
    this.igSpeaker = igSpeaker;
    this.igSwitchCamera = igSwitchCamera;
    this.linContent = linContent;
    this.linControl = linControl;
    this.messageRecycle = messageRecycle;
    this.mineVideo = mineVideo;
    this.otherVideo = otherVideo;
    this.sw = sw;
    this.tvFrom = tvFrom;
    this.tvTime = tvTime;
    this.tvTo = tvTo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root stays detached and keeps only the layout params from its own XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false while still passing the parent gives the root layout
    // params from that parent, and addView below then attaches it; a null parent combined with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_video_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoCallBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to the exception below.
    int id;
    // Each lookup first stores its id, so on a break the error path below reports exactly the view
    // that failed.
    missingId: {
      id = R.id.chat;
      View chat = ViewBindings.findChildViewById(rootView, id);
      if (chat == null) {
        break missingId;
      }
      // Only the chat view itself is checked here; the views inside it are looked up by
      // ItemChatBinding.bind.
      ItemChatBinding binding_chat = ItemChatBinding.bind(chat);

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

      id = R.id.ig_edit;
      ImageView igEdit = ViewBindings.findChildViewById(rootView, id);
      if (igEdit == null) {
        break missingId;
      }

      id = R.id.ig_hang_up;
      ImageView igHangUp = ViewBindings.findChildViewById(rootView, id);
      if (igHangUp == null) {
        break missingId;
      }

      id = R.id.ig_send;
      ImageView igSend = ViewBindings.findChildViewById(rootView, id);
      if (igSend == null) {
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

      id = R.id.ig_switch_camera;
      ImageView igSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (igSwitchCamera == null) {
        break missingId;
      }

      id = R.id.lin_content;
      LinearLayout linContent = ViewBindings.findChildViewById(rootView, id);
      if (linContent == null) {
        break missingId;
      }

      id = R.id.lin_control;
      LinearLayout linControl = ViewBindings.findChildViewById(rootView, id);
      if (linControl == null) {
        break missingId;
      }

      // The view found for message_recycle must be a MaxRecyclerView for the assignment to this
      // type to hold.
      id = R.id.message_recycle;
      MaxRecyclerView messageRecycle = ViewBindings.findChildViewById(rootView, id);
      if (messageRecycle == null) {
        break missingId;
      }

      // mine_video and other_video are checked one after the other, so if both are absent the
      // error names mine_video.
      id = R.id.mine_video;
      FrameLayout mineVideo = ViewBindings.findChildViewById(rootView, id);
      if (mineVideo == null) {
        break missingId;
      }

      id = R.id.other_video;
      FrameLayout otherVideo = ViewBindings.findChildViewById(rootView, id);
      if (otherVideo == null) {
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

      id = R.id.tv_to;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; a layout with another root type throws a
      // ClassCastException here even after all eighteen lookups succeed.
      return new ActivityVideoCallBinding((RelativeLayout) rootView, binding_chat, edContent,
          igChange, igEdit, igHangUp, igSend, igSound, igSpeaker, igSwitchCamera, linContent,
          linControl, messageRecycle, mineVideo, otherVideo, sw, tvFrom, tvTime, tvTo);
    }
    // The resource name turns the numeric id into its readable entry name so the exception points
    // at the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
