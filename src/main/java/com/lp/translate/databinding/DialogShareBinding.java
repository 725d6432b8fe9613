/*
 * Binds the dialog_share layout, which has a LinearLayout root and two TextViews with ids
 * share_circle_friends and share_wechat. The inflate overloads inflate the layout and pass its
 * root to bind. bind looks up share_circle_friends first, then share_wechat, and constructs the
 * binding only if both exist. A missing view ends the call with a NullPointerException carrying
 * the resource name of the id.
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

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView shareCircleFriends;

  @NonNull
  public final TextView shareWechat;

  private DialogShareBinding(@NonNull LinearLayout rootView,
      @NonNull TextView shareCircleFriends, @NonNull TextView shareWechat) {
    this.rootView = rootView;
    this.shareCircleFriends = shareCircleFriends;
    this.shareWechat = shareWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout root as the returned view; parent, if
    // given, only shapes its layout params.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // If both views are missing, only share_circle_friends is reported, because the first failed
    // check breaks out before share_wechat is searched.
    missingId: {
      id = R.id.share_circle_friends;
      TextView shareCircleFriends = ViewBindings.findChildViewById(rootView, id);
      if (shareCircleFriends == null) {
        break missingId;
      }

      id = R.id.share_wechat;
      TextView shareWechat = ViewBindings.findChildViewById(rootView, id);
      if (shareWechat == null) {
        break missingId;
      }

      // Both TextViews were found. The root is cast to LinearLayout, which throws
      // ClassCastException for any other root type.
      return new DialogShareBinding((LinearLayout) rootView, shareCircleFriends, shareWechat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
