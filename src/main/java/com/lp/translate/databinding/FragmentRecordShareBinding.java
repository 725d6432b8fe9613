/*
 * Binds the fragment_record_share layout, whose root is a NestedScrollView, to typed fields for
 * its start button, its code image and three share rows. Both inflate overloads end in bind. bind
 * looks up the five children by id and builds the binding only if all of them exist; otherwise it
 * throws with the missing id's name.
 */
package com.lp.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lp.translate.R;

public final class FragmentRecordShareBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btStart;

  @NonNull
  public final ImageView igCode;

  @NonNull
  public final LinearLayout linShareLink;

  @NonNull
  public final LinearLayout linShareSave;

  @NonNull
  public final LinearLayout linShareWechat;

  private FragmentRecordShareBinding(@NonNull NestedScrollView rootView, @NonNull Button btStart,
      @NonNull ImageView igCode, @NonNull LinearLayout linShareLink,
      @NonNull LinearLayout linShareSave, @NonNull LinearLayout linShareWechat) {
    this.rootView = rootView;
    this.btStart = btStart;
    this.igCode = igCode;
    this.linShareLink = linShareLink;
    this.linShareSave = linShareSave;
    this.linShareWechat = linShareWechat;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the NestedScrollView itself; if attachToParent
    // is true and parent is null, the addView call throws.
    View root = inflater.inflate(R.layout.fragment_record_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordShareBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.bt_start;
      Button btStart = ViewBindings.findChildViewById(rootView, id);
      if (btStart == null) {
        break missingId;
      }

      // Example: a layout missing ig_code stops at this second lookup, so id is R.id.ig_code when
      // the error is built and the three share rows are never searched.
      id = R.id.ig_code;
      ImageView igCode = ViewBindings.findChildViewById(rootView, id);
      if (igCode == null) {
        break missingId;
      }

      id = R.id.lin_share_link;
      LinearLayout linShareLink = ViewBindings.findChildViewById(rootView, id);
      if (linShareLink == null) {
        break missingId;
      }

      id = R.id.lin_share_save;
      LinearLayout linShareSave = ViewBindings.findChildViewById(rootView, id);
      if (linShareSave == null) {
        break missingId;
      }

      id = R.id.lin_share_wechat;
      LinearLayout linShareWechat = ViewBindings.findChildViewById(rootView, id);
      if (linShareWechat == null) {
        break missingId;
      }

      // The cast requires rootView to be the NestedScrollView root; passing an inner child instead
      // throws ClassCastException.
      return new FragmentRecordShareBinding((NestedScrollView) rootView, btStart, igCode,
          linShareLink, linShareSave, linShareWechat);
    }
    // id is overwritten before every lookup, so it names exactly the view that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
