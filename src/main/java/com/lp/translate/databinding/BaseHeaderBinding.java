/*
 * Gives typed access to the views of the base_header layout. Either inflate overload inflates the
 * layout and hands its root to bind. bind resolves one field from the root itself and the others
 * by searching below it, then builds an immutable holder through the private constructor. The root
 * must be a LinearLayout, and the first required child that is not found ends binding with an
 * exception naming its id.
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

public final class BaseHeaderBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself instead of searching for a child, so this
   * is never a separate view.
   */
  @NonNull
  public final LinearLayout baseLin;

  @NonNull
  public final LinearLayout headerBack;

  @NonNull
  public final LinearLayout headerRight;

  @NonNull
  public final TextView headerTag;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ImageView igLeft;

  @NonNull
  public final ImageView igRight;

  @NonNull
  public final TextView tvRight;

  /**
   * Private, so bind is the only way to build one, and every reference passed in has been checked
   * as non-null.
   */
  private BaseHeaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout baseLin,
      @NonNull LinearLayout headerBack, @NonNull LinearLayout headerRight,
      @NonNull TextView headerTag, @NonNull TextView headerTitle, @NonNull ImageView igLeft,
      @NonNull ImageView igRight, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.baseLin = baseLin;
    this.headerBack = headerBack;
    this.headerRight = headerRight;
    this.headerTag = headerTag;
    this.headerTitle = headerTitle;
    this.igLeft = igLeft;
    this.igRight = igRight;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; adding the returned root to a hierarchy is left
    // to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so bind always receives the layout's root; a true attachToParent then
    // adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.base_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first missing child breaks out with id naming it. For example, with header_back and
    // header_right present but header_tag absent, the message names header_tag and the title, icon
    // and right-text lookups are skipped.
    missingId: {
      // No id is recorded for this step, so it can never produce the missing-view message; a root
      // that is not a LinearLayout fails here with ClassCastException before any child is
      // searched.
      LinearLayout baseLin = (LinearLayout) rootView;

      id = R.id.header_back;
      LinearLayout headerBack = ViewBindings.findChildViewById(rootView, id);
      if (headerBack == null) {
        break missingId;
      }

      id = R.id.header_right;
      LinearLayout headerRight = ViewBindings.findChildViewById(rootView, id);
      if (headerRight == null) {
        break missingId;
      }

      id = R.id.header_tag;
      TextView headerTag = ViewBindings.findChildViewById(rootView, id);
      if (headerTag == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.ig_left;
      ImageView igLeft = ViewBindings.findChildViewById(rootView, id);
      if (igLeft == null) {
        break missingId;
      }

      id = R.id.ig_right;
      ImageView igRight = ViewBindings.findChildViewById(rootView, id);
      if (igRight == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as baseLin, which keeps both fields
      // pointing at the same view.
      return new BaseHeaderBinding((LinearLayout) rootView, baseLin, headerBack, headerRight,
          headerTag, headerTitle, igLeft, igRight, tvRight);
    }
    // Only a break reaches here; the numeric id is turned into its resource name for the
    // NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
