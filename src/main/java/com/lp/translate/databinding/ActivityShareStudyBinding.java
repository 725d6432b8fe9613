/*
 * Binds the activity_share_study layout, a LinearLayout root with eight required children: a
 * header back container and title, two ImageViews, a LinearLayout and three TextViews. Callers use
 * inflate for a new tree or bind for an existing one, and both return only a binding with every
 * field set. bind checks the IDs in the order header_back, header_title, ig_code, ig_head, lin_ig,
 * tv_copy, tv_invite, tv_number, and throws a NullPointerException with the resource name of the
 * first one that is missing.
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

public final class ActivityShareStudyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be a LinearLayout in the layout; bind assigns it as one.
   */
  @NonNull
  public final LinearLayout headerBack;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ImageView igCode;

  @NonNull
  public final ImageView igHead;

  /**
   * A LinearLayout container, separate from the two ImageViews; bind needs lin_ig to have this
   * type.
   */
  @NonNull
  public final LinearLayout linIg;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvNumber;

  /**
   * Private, so a binding always comes from bind, with every field already checked to be non-null.
   */
  private ActivityShareStudyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerBack, @NonNull TextView headerTitle, @NonNull ImageView igCode,
      @NonNull ImageView igHead, @NonNull LinearLayout linIg, @NonNull TextView tvCopy,
      @NonNull TextView tvInvite, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.headerBack = headerBack;
    this.headerTitle = headerTitle;
    this.igCode = igCode;
    this.igHead = igHead;
    this.linIg = linIg;
    this.tvCopy = tvCopy;
    this.tvInvite = tvInvite;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind receives the layout root rather than parent.
    View root = inflater.inflate(R.layout.activity_share_study, parent, false);
    // Calling with attachToParent true and a null parent throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareStudyBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out leaves id on the view that was not
    // found.
    missingId: {
      id = R.id.header_back;
      LinearLayout headerBack = ViewBindings.findChildViewById(rootView, id);
      if (headerBack == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.ig_code;
      ImageView igCode = ViewBindings.findChildViewById(rootView, id);
      if (igCode == null) {
        break missingId;
      }

      id = R.id.ig_head;
      ImageView igHead = ViewBindings.findChildViewById(rootView, id);
      if (igHead == null) {
        break missingId;
      }

      id = R.id.lin_ig;
      LinearLayout linIg = ViewBindings.findChildViewById(rootView, id);
      if (linIg == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_invite;
      TextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityShareStudyBinding((LinearLayout) rootView, headerBack, headerTitle, igCode,
          igHead, linIg, tvCopy, tvInvite, tvNumber);
    }
    // Example: if ig_head is absent, id holds R.id.ig_head, lin_ig and the views after it are
    // never checked, and the message ends with the resource name for ig_head.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
