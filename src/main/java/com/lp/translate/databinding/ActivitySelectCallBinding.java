/*
 * Wraps the activity_select_call layout, which holds its header views directly rather than through
 * a nested header binding, plus select_mine_lan, select_other_lan, tv_desc, the lin_invitation,
 * lin_video_call and lin_voice_call rows and their text views. inflate produces the view tree, and
 * bind resolves fourteen children by ID in a fixed order, so a returned instance has every field
 * non-null. getRoot exposes the top LinearLayout for the caller to display, and the fields
 * reference views of that one tree only.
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

public final class ActivitySelectCallBinding implements ViewBinding {
  /**
   * Always the view that bind received, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerBack;

  @NonNull
  public final LinearLayout headerRight;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ImageView igLeft;

  @NonNull
  public final ImageView igRight;

  @NonNull
  public final ImageView igTag;

  @NonNull
  public final LinearLayout linInvitation;

  @NonNull
  public final LinearLayout linVideoCall;

  @NonNull
  public final LinearLayout linVoiceCall;

  @NonNull
  public final TextView selectMineLan;

  @NonNull
  public final TextView selectOtherLan;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvVideoCall;

  @NonNull
  public final TextView tvVoiceCall;

  /**
   * Private, so instances come only through bind, after every lookup has succeeded.
   */
  private ActivitySelectCallBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerBack, @NonNull LinearLayout headerRight,
      @NonNull TextView headerTitle, @NonNull ImageView igLeft, @NonNull ImageView igRight,
      @NonNull ImageView igTag, @NonNull LinearLayout linInvitation,
      @NonNull LinearLayout linVideoCall, @NonNull LinearLayout linVoiceCall,
      @NonNull TextView selectMineLan, @NonNull TextView selectOtherLan, @NonNull TextView tvDesc,
      @NonNull TextView tvVideoCall, @NonNull TextView tvVoiceCall) {
    this.rootView = rootView;
    this.headerBack = headerBack;
    this.headerRight = headerRight;
    this.headerTitle = headerTitle;
    this.igLeft = igLeft;
    this.igRight = igRight;
    this.igTag = igTag;
    this.linInvitation = linInvitation;
    this.linVideoCall = linVideoCall;
    this.linVoiceCall = linVoiceCall;
    this.selectMineLan = selectMineLan;
    this.selectOtherLan = selectOtherLan;
    this.tvDesc = tvDesc;
    this.tvVideoCall = tvVideoCall;
    this.tvVoiceCall = tvVoiceCall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params for that container while
    // attachToRoot stays false; attaching happens below only when asked, and then parent must not
    // be null.
    View root = inflater.inflate(R.layout.activity_select_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCallBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block so its ID can be reported.
    int id;
    // The header_back to tv_voice_call order decides which ID is reported; with ig_tag and tv_desc
    // both absent, only ig_tag is named, because the break happens before tv_desc is searched.
    missingId: {
      // Unlike the layouts with a head or header view, the header parts here are looked up one by
      // one instead of through BaseHeaderBinding.
      id = R.id.header_back;
      LinearLayout headerBack = ViewBindings.findChildViewById(rootView, id);
      if (headerBack == null) {
        break missingId;
      }

      id = R.id.header_right;
      LinearLayout headerRight = ViewBindings.findChildViewById(rootView, id);
      if (headerRight == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.ig_left;
      ImageView igLeft = ViewBindings.findChildViewById(rootView, id);
      if (igLeft == null) {
        break missingId;
      }

      id = R.id.ig_right;
      ImageView igRight = ViewBindings.findChildViewById(rootView, id);
      if (igRight == null) {
        break missingId;
      }

      id = R.id.ig_tag;
      ImageView igTag = ViewBindings.findChildViewById(rootView, id);
      if (igTag == null) {
        break missingId;
      }

      id = R.id.lin_invitation;
      LinearLayout linInvitation = ViewBindings.findChildViewById(rootView, id);
      if (linInvitation == null) {
        break missingId;
      }

      id = R.id.lin_video_call;
      LinearLayout linVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (linVideoCall == null) {
        break missingId;
      }

      id = R.id.lin_voice_call;
      LinearLayout linVoiceCall = ViewBindings.findChildViewById(rootView, id);
      if (linVoiceCall == null) {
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

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_video_call;
      TextView tvVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCall == null) {
        break missingId;
      }

      id = R.id.tv_voice_call;
      TextView tvVoiceCall = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceCall == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned views; a root that is not a LinearLayout
      // throws ClassCastException at this cast.
      return new ActivitySelectCallBinding((LinearLayout) rootView, headerBack, headerRight,
          headerTitle, igLeft, igRight, igTag, linInvitation, linVideoCall, linVoiceCall,
          selectMineLan, selectOtherLan, tvDesc, tvVideoCall, tvVoiceCall);
    }
    // id was last set before the failed lookup, so getResourceName yields that view's name, such
    // as one ending in id/ig_tag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
