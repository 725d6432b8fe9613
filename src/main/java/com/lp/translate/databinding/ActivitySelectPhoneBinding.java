/*
 * Wraps the activity_select_phone layout: a BaseHeaderBinding for head, the lin_help row and nine
 * text views, among them tv_open, tv_tutorial, tv_tips and the six tv_phone_ entries. inflate
 * builds the tree, and bind finds and checks each child in a fixed order, constructing the
 * instance only when all eleven are present. getRoot returns the top LinearLayout for display, and
 * the fields point into that same tree.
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

public final class ActivitySelectPhoneBinding implements ViewBinding {
  /**
   * Set from bind's argument after the cast; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseHeaderBinding head;

  @NonNull
  public final LinearLayout linHelp;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvPhoneAddressBook;

  @NonNull
  public final TextView tvPhoneMessage;

  @NonNull
  public final TextView tvPhoneNet;

  @NonNull
  public final TextView tvPhoneRecord;

  @NonNull
  public final TextView tvPhoneTranslate;

  @NonNull
  public final TextView tvPhoneVideo;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTutorial;

  /**
   * Private; instances exist only once bind has confirmed all eleven views.
   */
  private ActivitySelectPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull BaseHeaderBinding head, @NonNull LinearLayout linHelp, @NonNull TextView tvOpen,
      @NonNull TextView tvPhoneAddressBook, @NonNull TextView tvPhoneMessage,
      @NonNull TextView tvPhoneNet, @NonNull TextView tvPhoneRecord,
      @NonNull TextView tvPhoneTranslate, @NonNull TextView tvPhoneVideo, @NonNull TextView tvTips,
      @NonNull TextView tvTutorial) {
    this.rootView = rootView;
    this.head = head;
    this.linHelp = linHelp;
    this.tvOpen = tvOpen;
    this.tvPhoneAddressBook = tvPhoneAddressBook;
    this.tvPhoneMessage = tvPhoneMessage;
    this.tvPhoneNet = tvPhoneNet;
    this.tvPhoneRecord = tvPhoneRecord;
    this.tvPhoneTranslate = tvPhoneTranslate;
    this.tvPhoneVideo = tvPhoneVideo;
    this.tvTips = tvTips;
    this.tvTutorial = tvTutorial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root rather than the
    // parent; attaching is done below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_select_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectPhoneBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block so its ID can be reported.
    int id;
    // Searched in the order head, lin_help, tv_open, then the tv_phone_ views from address_book to
    // video, then tv_tips and tv_tutorial; a missing tv_phone_net stops the search before
    // tv_phone_record and is the ID reported.
    missingId: {
      id = R.id.head;
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      // Wrapped as soon as it is found, ahead of the text view lookups.
      BaseHeaderBinding binding_head = BaseHeaderBinding.bind(head);

      id = R.id.lin_help;
      LinearLayout linHelp = ViewBindings.findChildViewById(rootView, id);
      if (linHelp == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_phone_address_book;
      TextView tvPhoneAddressBook = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneAddressBook == null) {
        break missingId;
      }

      id = R.id.tv_phone_message;
      TextView tvPhoneMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneMessage == null) {
        break missingId;
      }

      id = R.id.tv_phone_net;
      TextView tvPhoneNet = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNet == null) {
        break missingId;
      }

      id = R.id.tv_phone_record;
      TextView tvPhoneRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneRecord == null) {
        break missingId;
      }

      id = R.id.tv_phone_translate;
      TextView tvPhoneTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTranslate == null) {
        break missingId;
      }

      id = R.id.tv_phone_video;
      TextView tvPhoneVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneVideo == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_tutorial;
      TextView tvTutorial = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorial == null) {
        break missingId;
      }

      // Requires the top view to be a LinearLayout; anything else throws ClassCastException.
      return new ActivitySelectPhoneBinding((LinearLayout) rootView, binding_head, linHelp, tvOpen,
          tvPhoneAddressBook, tvPhoneMessage, tvPhoneNet, tvPhoneRecord, tvPhoneTranslate,
          tvPhoneVideo, tvTips, tvTutorial);
    }
    // Converts the ID of the failed lookup into its resource name for the message, such as one
    // ending in id/tv_phone_net.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
