/*
 * Binds the dialog_show_bilingual layout: a LinearLayout root with an ImageButton igb_close and
 * two TextViews, tv_bottom and tv_top. The inflate overloads produce the tree and delegate to
 * bind, which finds igb_close, then tv_bottom, then tv_top, and returns a binding only when all
 * three exist. A missing id raises a NullPointerException that names it.
 */
package com.lp.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lp.translate.R;

public final class DialogShowBilingualBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton igbClose;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvTop;

  /**
   * Parameters follow the alphabetical order of the ids, which is the same order bind looks them
   * up in.
   */
  private DialogShowBilingualBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton igbClose, @NonNull TextView tvBottom, @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.igbClose = igbClose;
    this.tvBottom = tvBottom;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowBilingualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowBilingualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the layout root; attaching is handled after, and
    // only when requested.
    View root = inflater.inflate(R.layout.dialog_show_bilingual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowBilingualBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A failed check leaves id set to the missing view's id and jumps past the return to the
    // throw.
    missingId: {
      id = R.id.igb_close;
      ImageButton igbClose = ViewBindings.findChildViewById(rootView, id);
      if (igbClose == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // Needs a LinearLayout root; otherwise the cast throws ClassCastException.
      return new DialogShowBilingualBinding((LinearLayout) rootView, igbClose, tvBottom, tvTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
