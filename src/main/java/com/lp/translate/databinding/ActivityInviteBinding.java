/*
 * Exposes eight views of the activity_invite layout as typed fields under a RelativeLayout root.
 * The header_back layout, two image views and five text views are all looked up as plain views,
 * with no nested header binding. inflate always passes the new tree to bind. bind returns a
 * binding only when all eight ids resolve, and otherwise throws for the first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lp.translate.R;

public final class ActivityInviteBinding implements ViewBinding {
  /**
   * A RelativeLayout, so getRoot and the cast in bind both use that type instead of LinearLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout headerBack;

  @NonNull
  public final ImageView igCopy;

  @NonNull
  public final ImageView igLeft;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvInvited;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvStudyCard;

  /**
   * Called only from bind, after all eight lookups have succeeded.
   */
  private ActivityInviteBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout headerBack, @NonNull ImageView igCopy, @NonNull ImageView igLeft,
      @NonNull TextView tvDesc, @NonNull TextView tvInvite, @NonNull TextView tvInvited,
      @NonNull TextView tvReward, @NonNull TextView tvStudyCard) {
    this.rootView = rootView;
    this.headerBack = headerBack;
    this.igCopy = igCopy;
    this.igLeft = igLeft;
    this.tvDesc = tvDesc;
    this.tvInvite = tvInvite;
    this.tvInvited = tvInvited;
    this.tvReward = tvReward;
    this.tvStudyCard = tvStudyCard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent lets the inflater pick layout params for it while leaving the root
    // unattached until the check below.
    View root = inflater.inflate(R.layout.activity_invite, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id still in "id".
    int id;
    missingId: {
      // Ids are searched in constructor order, so header_back is reported first when several views
      // are absent.
      id = R.id.header_back;
      LinearLayout headerBack = ViewBindings.findChildViewById(rootView, id);
      if (headerBack == null) {
        break missingId;
      }

      id = R.id.ig_copy;
      ImageView igCopy = ViewBindings.findChildViewById(rootView, id);
      if (igCopy == null) {
        break missingId;
      }

      id = R.id.ig_left;
      ImageView igLeft = ViewBindings.findChildViewById(rootView, id);
      if (igLeft == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_invite;
      TextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tv_invited;
      TextView tvInvited = ViewBindings.findChildViewById(rootView, id);
      if (tvInvited == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tv_study_card;
      TextView tvStudyCard = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyCard == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout; a LinearLayout root would throw
      // ClassCastException.
      return new ActivityInviteBinding((RelativeLayout) rootView, headerBack, igCopy, igLeft,
          tvDesc, tvInvite, tvInvited, tvReward, tvStudyCard);
    }
    // Turns the int id into its package:type/entry name, e.g. one ending in id/tv_study_card.
    String missingId = rootView.getResources().getResourceName(id);
    // A single NullPointerException names only the first absent id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
