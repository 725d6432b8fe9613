/*
 * Binds the dialog_share_study layout: a LinearLayout root, an ImageView with id cancel and four
 * LinearLayouts with ids lin_circle_friends, lin_save_photo, lin_share_link and lin_wechat.
 * inflate builds the tree from R.layout.dialog_share_study and passes it to bind; bind can also be
 * called on a tree inflated elsewhere. bind searches the five ids in that order and constructs the
 * binding only when every one is found. The references are kept in final fields tied to that one
 * tree.
 */
package com.lp.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lp.translate.R;

public final class DialogShareStudyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses R.id.cancel, the same id the captions dialog binding uses; each binding searches only
   * under its own root, so the two do not clash.
   */
  @NonNull
  public final ImageView cancel;

  @NonNull
  public final LinearLayout linCircleFriends;

  @NonNull
  public final LinearLayout linSavePhoto;

  @NonNull
  public final LinearLayout linShareLink;

  @NonNull
  public final LinearLayout linWechat;

  /**
   * Private; bind passes views it has already checked for null.
   */
  private DialogShareStudyBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancel,
      @NonNull LinearLayout linCircleFriends, @NonNull LinearLayout linSavePhoto,
      @NonNull LinearLayout linShareLink, @NonNull LinearLayout linWechat) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.linCircleFriends = linCircleFriends;
    this.linSavePhoto = linSavePhoto;
    this.linShareLink = linShareLink;
    this.linWechat = linWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareStudyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated standalone and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_share_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareStudyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Example: if lin_save_photo is absent, cancel and lin_circle_friends are found, the third
    // check breaks out, and the exception names lin_save_photo; lin_share_link and lin_wechat are
    // never looked up.
    missingId: {
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.lin_circle_friends;
      LinearLayout linCircleFriends = ViewBindings.findChildViewById(rootView, id);
      if (linCircleFriends == null) {
        break missingId;
      }

      id = R.id.lin_save_photo;
      LinearLayout linSavePhoto = ViewBindings.findChildViewById(rootView, id);
      if (linSavePhoto == null) {
        break missingId;
      }

      id = R.id.lin_share_link;
      LinearLayout linShareLink = ViewBindings.findChildViewById(rootView, id);
      if (linShareLink == null) {
        break missingId;
      }

      id = R.id.lin_wechat;
      LinearLayout linWechat = ViewBindings.findChildViewById(rootView, id);
      if (linWechat == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new DialogShareStudyBinding((LinearLayout) rootView, cancel, linCircleFriends,
          linSavePhoto, linShareLink, linWechat);
    }
    // Converts the int id saved before the failing lookup into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
