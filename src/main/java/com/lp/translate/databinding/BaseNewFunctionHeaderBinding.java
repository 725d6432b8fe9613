/*
 * Gives typed access to the views of the base_new_function_header layout. The inflate overloads
 * create the layout and pass its root to bind. bind looks up the back, more and suspension
 * containers, the title and the left icon in turn, then builds an immutable holder through the
 * private constructor. The root must be a LinearLayout, and the first child that cannot be found
 * stops binding with an exception carrying its resource name.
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

public final class BaseNewFunctionHeaderBinding implements ViewBinding {
  /**
   * Root of the inflated layout, handed back by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerBack;

  @NonNull
  public final LinearLayout headerMore;

  @NonNull
  public final LinearLayout headerSuspension;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ImageView igLeft;

  /**
   * Reached only from bind, after every child lookup has succeeded, so no field is ever null.
   */
  private BaseNewFunctionHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerBack, @NonNull LinearLayout headerMore,
      @NonNull LinearLayout headerSuspension, @NonNull TextView headerTitle,
      @NonNull ImageView igLeft) {
    this.rootView = rootView;
    this.headerBack = headerBack;
    this.headerMore = headerMore;
    this.headerSuspension = headerSuspension;
    this.headerTitle = headerTitle;
    this.igLeft = igLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseNewFunctionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseNewFunctionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides inflation here; it is attached by addView afterwards, so
    // attachToParent true with a null parent fails.
    View root = inflater.inflate(R.layout.base_new_function_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseNewFunctionHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order, and id keeps the one that failed. For example, if header_more
    // is found but header_suspension is not, the exception names header_suspension and the title
    // and icon lookups do not run.
    missingId: {
      id = R.id.header_back;
      LinearLayout headerBack = ViewBindings.findChildViewById(rootView, id);
      if (headerBack == null) {
        break missingId;
      }

      id = R.id.header_more;
      LinearLayout headerMore = ViewBindings.findChildViewById(rootView, id);
      if (headerMore == null) {
        break missingId;
      }

      id = R.id.header_suspension;
      LinearLayout headerSuspension = ViewBindings.findChildViewById(rootView, id);
      if (headerSuspension == null) {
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

      // Throws ClassCastException when the layout's root view is not a LinearLayout.
      return new BaseNewFunctionHeaderBinding((LinearLayout) rootView, headerBack, headerMore,
          headerSuspension, headerTitle, igLeft);
    }
    // Only a break reaches this point; getResourceName supplies the readable id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
