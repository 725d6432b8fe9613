/*
 * Binds the activity_share layout to its LinearLayout root and four required children: a back
 * container, a title TextView, an ImageView and a share TextView. The header views here are plain
 * children that bind looks up directly, not an included binding. Both inflate paths end in bind,
 * which fails at once with a NullPointerException that names the first ID it cannot find, in the
 * order header_back, header_title, ig_code, tv_share.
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

public final class ActivityShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout and not a button; bind requires header_back to be of that type.
   */
  @NonNull
  public final LinearLayout headerBack;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ImageView igCode;

  @NonNull
  public final TextView tvShare;

  private ActivityShareBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout headerBack,
      @NonNull TextView headerTitle, @NonNull ImageView igCode, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.headerBack = headerBack;
    this.headerTitle = headerTitle;
    this.igCode = igCode;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps parent for layout parameters only and makes root the layout's own root;
    // attaching is done below when it is requested.
    View root = inflater.inflate(R.layout.activity_share, parent, false);
    // attachToParent true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareBinding bind(@NonNull View rootView) {
    int id;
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

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, or it throws ClassCastException.
      return new ActivityShareBinding((LinearLayout) rootView, headerBack, headerTitle, igCode,
          tvShare);
    }
    // Example: if only tv_share is missing, the three earlier lookups succeed, id holds
    // R.id.tv_share, and the message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
