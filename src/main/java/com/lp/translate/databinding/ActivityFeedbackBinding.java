/*
 * Holds typed references to the views of the activity_feedback layout: a LinearLayout root with
 * two text inputs, a header, two images and two text views. Either inflate overload builds the
 * view tree and hands it to bind. bind looks up each required child by id and creates the instance
 * only when every lookup succeeds. The fields are final, so an instance stays tied to the tree it
 * was bound against, and a new tree needs its own bind call.
 */
package com.lp.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lp.translate.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edContact;

  @NonNull
  public final EditText edContent;

  /**
   * Holds a binding rather than a raw View: bind wraps the included header view with
   * BaseHeaderBinding.bind, so the header's own children are reached through this object.
   */
  @NonNull
  public final BaseHeaderBinding header;

  @NonNull
  public final ImageView igAdd;

  @NonNull
  public final ImageView igShow;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView tvFontLength;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull EditText edContact,
      @NonNull EditText edContent, @NonNull BaseHeaderBinding header, @NonNull ImageView igAdd,
      @NonNull ImageView igShow, @NonNull TextView submit, @NonNull TextView tvFontLength) {
    this.rootView = rootView;
    this.edContact = edContact;
    this.edContent = edContent;
    this.header = header;
    this.igAdd = igAdd;
    this.igShow = igShow;
    this.submit = submit;
    this.tvFontLength = tvFontLength;
  }

  /**
   * Returns the narrower LinearLayout type, which bind has already enforced by casting the root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false lets the inflater use the parent for layout params
    // without attaching, so the addView below is the only attach.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookup order decides which id is reported when several views are missing: if both ed_content
    // and submit are absent, the block exits at ed_content and only that id is named.
    missingId: {
      id = R.id.ed_contact;
      EditText edContact = ViewBindings.findChildViewById(rootView, id);
      if (edContact == null) {
        break missingId;
      }

      id = R.id.ed_content;
      EditText edContent = ViewBindings.findChildViewById(rootView, id);
      if (edContent == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested bind resolves its children inside the header view and can throw its own
      // missing-view exception before any later lookup here runs.
      BaseHeaderBinding binding_header = BaseHeaderBinding.bind(header);

      id = R.id.ig_add;
      ImageView igAdd = ViewBindings.findChildViewById(rootView, id);
      if (igAdd == null) {
        break missingId;
      }

      id = R.id.ig_show;
      ImageView igShow = ViewBindings.findChildViewById(rootView, id);
      if (igShow == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tv_font_length;
      TextView tvFontLength = ViewBindings.findChildViewById(rootView, id);
      if (tvFontLength == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view exception.
      return new ActivityFeedbackBinding((LinearLayout) rootView, edContact, edContent,
          binding_header, igAdd, igShow, submit, tvFontLength);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
