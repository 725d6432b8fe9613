/*
 * Binds the dialog_share_captions layout: a LinearLayout root, an ImageView with id cancel and two
 * LinearLayouts with ids captions_http and captions_wechat. Callers get an instance from inflate,
 * which creates the view tree, or from bind on an existing tree. In both cases bind requires all
 * three views and fails with a NullPointerException naming the first one not found.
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

public final class DialogShareCaptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancel;

  /**
   * findChildViewById returns a generic type, so if the view under captions_http is not a
   * LinearLayout, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout captionsHttp;

  @NonNull
  public final LinearLayout captionsWechat;

  private DialogShareCaptionsBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancel,
      @NonNull LinearLayout captionsHttp, @NonNull LinearLayout captionsWechat) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.captionsHttp = captionsHttp;
    this.captionsWechat = captionsWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareCaptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareCaptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Does not attach here; the attach is done below only when asked, and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_share_captions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareCaptionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookup order is cancel, captions_http, captions_wechat, and the id reported on failure is
    // the first one in that order that is absent.
    missingId: {
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.captions_http;
      LinearLayout captionsHttp = ViewBindings.findChildViewById(rootView, id);
      if (captionsHttp == null) {
        break missingId;
      }

      id = R.id.captions_wechat;
      LinearLayout captionsWechat = ViewBindings.findChildViewById(rootView, id);
      if (captionsWechat == null) {
        break missingId;
      }

      // Requires a LinearLayout root, else ClassCastException.
      return new DialogShareCaptionsBinding((LinearLayout) rootView, cancel, captionsHttp,
          captionsWechat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
