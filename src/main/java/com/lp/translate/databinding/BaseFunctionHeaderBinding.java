/*
 * Gives typed access to the views of the base_function_header layout so callers skip repeated
 * findViewById lookups. Either inflate overload creates the layout and passes its root to bind.
 * bind finds each required child below that root and builds an immutable holder through the
 * private constructor. Callers may also call bind on a view that is already inflated. The root
 * must be a LinearLayout, and a missing child stops binding with an exception that names it.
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

public final class BaseFunctionHeaderBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; the cast in bind fixes its type as
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerBack;

  @NonNull
  public final LinearLayout headerFont;

  @NonNull
  public final LinearLayout headerShare;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ImageView igLeft;

  /**
   * Only bind calls this, so each field is set once from a view already checked to be non-null.
   */
  private BaseFunctionHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerBack, @NonNull LinearLayout headerFont,
      @NonNull LinearLayout headerShare, @NonNull TextView headerTitle,
      @NonNull ImageView igLeft) {
    this.rootView = rootView;
    this.headerBack = headerBack;
    this.headerFont = headerFont;
    this.headerShare = headerShare;
    this.headerTitle = headerTitle;
    this.igLeft = igLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseFunctionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the caller must add the returned root to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseFunctionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here and the root is added afterwards, so the parent can still supply
    // layout params while bind receives the layout's own root rather than the parent. If
    // attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.base_function_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseFunctionHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each break leaves the block with id still holding the lookup that failed. For example, if
    // header_back is found but header_font is not, the exception names header_font and the later
    // lookups never run.
    missingId: {
      id = R.id.header_back;
      LinearLayout headerBack = ViewBindings.findChildViewById(rootView, id);
      if (headerBack == null) {
        break missingId;
      }

      id = R.id.header_font;
      LinearLayout headerFont = ViewBindings.findChildViewById(rootView, id);
      if (headerFont == null) {
        break missingId;
      }

      id = R.id.header_share;
      LinearLayout headerShare = ViewBindings.findChildViewById(rootView, id);
      if (headerShare == null) {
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

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new BaseFunctionHeaderBinding((LinearLayout) rootView, headerBack, headerFont,
          headerShare, headerTitle, igLeft);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
