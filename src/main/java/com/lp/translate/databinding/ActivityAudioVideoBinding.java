/*
 * Binds the activity_audio_video layout's twenty-seven child views, plus its RelativeLayout root,
 * to typed final fields. The inflate overloads create the layout and pass its top view to bind,
 * and bind can also be called directly on a view that already exists. bind looks up each id in a
 * fixed sequence and builds the object only when every lookup is non-null; otherwise it throws a
 * NullPointerException naming the first missing id. The fields are public and final and are set
 * once by the private constructor, so the views a binding exposes never change after bind returns.
 */
package com.lp.translate.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.lp.translate.R;

public final class ActivityAudioVideoBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts the view it receives to RelativeLayout before storing it
   * here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout callLanguagePair;

  @NonNull
  public final EditText edContent;

  @NonNull
  public final TextureView faMine;

  /**
   * Bound as a FrameLayout, a container type, whereas faMine is bound as a TextureView; the layout
   * must use matching types for both ids.
   */
  @NonNull
  public final FrameLayout faOther;

  @NonNull
  public final LinearLayout headerBack;

  @NonNull
  public final ImageButton igbCalledHangUp;

  @NonNull
  public final ImageButton igbHangUp;

  @NonNull
  public final ImageButton igbMute;

  @NonNull
  public final ImageButton igbSend;

  @NonNull
  public final ImageButton igbSiBottom;

  @NonNull
  public final ImageButton igbSpeaker;

  @NonNull
  public final ImageButton igbSwitchCamera;

  @NonNull
  public final ImageButton igbUp;

  @NonNull
  public final LinearLayout linCalling;

  @NonNull
  public final LinearLayout linCallingBack;

  @NonNull
  public final LinearLayout linCopy;

  /**
   * MaterialCardView comes from the Material Components library, so the layout's mc_mine element
   * must be that class or a subclass.
   */
  @NonNull
  public final MaterialCardView mcMine;

  /**
   * Holds only the RecyclerView reference; this binding sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView recycleMessage;

  @NonNull
  public final RelativeLayout relMsg;

  @NonNull
  public final RelativeLayout relVideo;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvFromCalling;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final TextView tvToCalling;

  /**
   * Declared as plain View, so any view type under the v_camera id satisfies the lookup; the same
   * holds for vUp below.
   */
  @NonNull
  public final View vCamera;

  @NonNull
  public final View vUp;

  /**
   * Performs no checks of its own; bind has already confirmed that each argument is non-null
   * before calling it.
   */
  private ActivityAudioVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout callLanguagePair, @NonNull EditText edContent,
      @NonNull TextureView faMine, @NonNull FrameLayout faOther, @NonNull LinearLayout headerBack,
      @NonNull ImageButton igbCalledHangUp, @NonNull ImageButton igbHangUp,
      @NonNull ImageButton igbMute, @NonNull ImageButton igbSend, @NonNull ImageButton igbSiBottom,
      @NonNull ImageButton igbSpeaker, @NonNull ImageButton igbSwitchCamera,
      @NonNull ImageButton igbUp, @NonNull LinearLayout linCalling,
      @NonNull LinearLayout linCallingBack, @NonNull LinearLayout linCopy,
      @NonNull MaterialCardView mcMine, @NonNull RecyclerView recycleMessage,
      @NonNull RelativeLayout relMsg, @NonNull RelativeLayout relVideo, @NonNull TextView tvFrom,
      @NonNull TextView tvFromCalling, @NonNull TextView tvTime, @NonNull TextView tvTo,
      @NonNull TextView tvToCalling, @NonNull View vCamera, @NonNull View vUp) {
    this.rootView = rootView;
    this.callLanguagePair = callLanguagePair;
    this.edContent = edContent;
    this.faMine = faMine;
    this.faOther = faOther;
    this.headerBack = headerBack;
    this.igbCalledHangUp = igbCalledHangUp;
    this.igbHangUp = igbHangUp;
    this.igbMute = igbMute;
    this.igbSend = igbSend;
    this.igbSiBottom = igbSiBottom;
    this.igbSpeaker = igbSpeaker;
    this.igbSwitchCamera = igbSwitchCamera;
    this.igbUp = igbUp;
    this.linCalling = linCalling;
    this.linCallingBack = linCallingBack;
    this.linCopy = linCopy;
    this.mcMine = mcMine;
    this.recycleMessage = recycleMessage;
    this.relMsg = relMsg;
    this.relVideo = relVideo;
    this.tvFrom = tvFrom;
    this.tvFromCalling = tvFromCalling;
    this.tvTime = tvTime;
    this.tvTo = tvTo;
    this.tvToCalling = tvToCalling;
    this.vCamera = vCamera;
    this.vUp = vUp;
  }

  /**
   * Returns the same RelativeLayout reference that bind received and stored.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates to the three-argument form with a null parent and no attach, so the returned root is
   * not yet in any view hierarchy.
   */
  @NonNull
  public static ActivityAudioVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false whatever the flag, so root is the layout's own top view rather
    // than the parent; bind depends on that for its RelativeLayout cast.
    View root = inflater.inflate(R.layout.activity_audio_video, parent, false);
    // Attaches after inflation when asked; this needs a non-null parent, since addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioVideoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The order of the steps decides which id is reported, so if both ed_content and v_up were
    // absent, the message would name ed_content.
    missingId: {
      // findChildViewById searches beneath rootView and returns null rather than throwing when no
      // view has the id, which the null checks rely on.
      id = R.id.call_language_pair;
      LinearLayout callLanguagePair = ViewBindings.findChildViewById(rootView, id);
      if (callLanguagePair == null) {
        break missingId;
      }

      id = R.id.ed_content;
      EditText edContent = ViewBindings.findChildViewById(rootView, id);
      if (edContent == null) {
        break missingId;
      }

      id = R.id.fa_mine;
      // Assigning to a TextureView variable adds a runtime cast, so a wrong element type under
      // fa_mine throws ClassCastException here rather than the missing-view error.
      TextureView faMine = ViewBindings.findChildViewById(rootView, id);
      if (faMine == null) {
        break missingId;
      }

      id = R.id.fa_other;
      FrameLayout faOther = ViewBindings.findChildViewById(rootView, id);
      if (faOther == null) {
        break missingId;
      }

      id = R.id.header_back;
      LinearLayout headerBack = ViewBindings.findChildViewById(rootView, id);
      if (headerBack == null) {
        break missingId;
      }

      id = R.id.igb_called_hang_up;
      ImageButton igbCalledHangUp = ViewBindings.findChildViewById(rootView, id);
      if (igbCalledHangUp == null) {
        break missingId;
      }

      id = R.id.igb_hang_up;
      ImageButton igbHangUp = ViewBindings.findChildViewById(rootView, id);
      if (igbHangUp == null) {
        break missingId;
      }

      id = R.id.igb_mute;
      ImageButton igbMute = ViewBindings.findChildViewById(rootView, id);
      if (igbMute == null) {
        break missingId;
      }

      id = R.id.igb_send;
      ImageButton igbSend = ViewBindings.findChildViewById(rootView, id);
      if (igbSend == null) {
        break missingId;
      }

      id = R.id.igb_si_bottom;
      ImageButton igbSiBottom = ViewBindings.findChildViewById(rootView, id);
      if (igbSiBottom == null) {
        break missingId;
      }

      id = R.id.igb_speaker;
      ImageButton igbSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (igbSpeaker == null) {
        break missingId;
      }

      id = R.id.igb_switch_camera;
      ImageButton igbSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (igbSwitchCamera == null) {
        break missingId;
      }

      id = R.id.igb_up;
      ImageButton igbUp = ViewBindings.findChildViewById(rootView, id);
      if (igbUp == null) {
        break missingId;
      }

      id = R.id.lin_calling;
      LinearLayout linCalling = ViewBindings.findChildViewById(rootView, id);
      if (linCalling == null) {
        break missingId;
      }

      id = R.id.lin_calling_back;
      LinearLayout linCallingBack = ViewBindings.findChildViewById(rootView, id);
      if (linCallingBack == null) {
        break missingId;
      }

      id = R.id.lin_copy;
      LinearLayout linCopy = ViewBindings.findChildViewById(rootView, id);
      if (linCopy == null) {
        break missingId;
      }

      id = R.id.mc_mine;
      MaterialCardView mcMine = ViewBindings.findChildViewById(rootView, id);
      if (mcMine == null) {
        break missingId;
      }

      id = R.id.recycle_message;
      RecyclerView recycleMessage = ViewBindings.findChildViewById(rootView, id);
      if (recycleMessage == null) {
        break missingId;
      }

      id = R.id.rel_msg;
      RelativeLayout relMsg = ViewBindings.findChildViewById(rootView, id);
      if (relMsg == null) {
        break missingId;
      }

      id = R.id.rel_video;
      RelativeLayout relVideo = ViewBindings.findChildViewById(rootView, id);
      if (relVideo == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_from_calling;
      TextView tvFromCalling = ViewBindings.findChildViewById(rootView, id);
      if (tvFromCalling == null) {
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

      id = R.id.tv_to_calling;
      TextView tvToCalling = ViewBindings.findChildViewById(rootView, id);
      if (tvToCalling == null) {
        break missingId;
      }

      id = R.id.v_camera;
      View vCamera = ViewBindings.findChildViewById(rootView, id);
      if (vCamera == null) {
        break missingId;
      }

      id = R.id.v_up;
      View vUp = ViewBindings.findChildViewById(rootView, id);
      if (vUp == null) {
        break missingId;
      }

      // Reached only after all twenty-seven lookups succeed; the RelativeLayout cast throws
      // ClassCastException if the layout's top view is some other type.
      return new ActivityAudioVideoBinding((RelativeLayout) rootView, callLanguagePair, edContent,
          faMine, faOther, headerBack, igbCalledHangUp, igbHangUp, igbMute, igbSend, igbSiBottom,
          igbSpeaker, igbSwitchCamera, igbUp, linCalling, linCallingBack, linCopy, mcMine,
          recycleMessage, relMsg, relVideo, tvFrom, tvFromCalling, tvTime, tvTo, tvToCalling,
          vCamera, vUp);
    }
    // Maps the id left by the failed step to its resource name, so the message names the view, for
    // example one ending in "id/igb_mute" when igb_mute is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
