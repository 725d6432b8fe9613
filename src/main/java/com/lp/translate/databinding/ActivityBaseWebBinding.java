/*
 * Holds typed references to the views of the activity_base_web layout: a header back control, a
 * title, a progress bar, a WebView and a no-data panel with its own text and image. Both inflate
 * overloads end in bind, and bind can also be called directly on a root that was inflated
 * elsewhere. bind looks up every child by id and builds an instance only when all of them are
 * found, so the public fields are never null once an instance exists.
 */
package com.lp.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lp.translate.R;

public final class ActivityBaseWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerBack;

  @NonNull
  public final LinearLayout noData;

  @NonNull
  public final TextView noDataDesc;

  @NonNull
  public final ImageView noDataImage;

  @NonNull
  public final TextView title;

  @NonNull
  public final ProgressBar webProgressBar;

  @NonNull
  public final WebView webView;

  private ActivityBaseWebBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerBack, @NonNull LinearLayout noData,
      @NonNull TextView noDataDesc, @NonNull ImageView noDataImage, @NonNull TextView title,
      @NonNull ProgressBar webProgressBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.headerBack = headerBack;
    this.noData = noData;
    this.noDataDesc = noDataDesc;
    this.noDataImage = noDataImage;
    this.title = title;
    this.webProgressBar = webProgressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here, and attaching happens in the step below, so
    // bind always receives the inflated root rather than the parent. If attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_base_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseWebBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // A failed lookup breaks out of this labeled block to the throw that follows it, and only a
    // complete set of views reaches the return inside.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the first one, here
      // header_back, is reported.
      id = R.id.header_back;
      LinearLayout headerBack = ViewBindings.findChildViewById(rootView, id);
      if (headerBack == null) {
        break missingId;
      }

      id = R.id.no_data;
      LinearLayout noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.no_data_desc;
      TextView noDataDesc = ViewBindings.findChildViewById(rootView, id);
      if (noDataDesc == null) {
        break missingId;
      }

      id = R.id.no_data_image;
      ImageView noDataImage = ViewBindings.findChildViewById(rootView, id);
      if (noDataImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.web_progress_bar;
      ProgressBar webProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (webProgressBar == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a LinearLayout.
      return new ActivityBaseWebBinding((LinearLayout) rootView, headerBack, noData, noDataDesc,
          noDataImage, title, webProgressBar, webView);
    }
    // getResourceName turns the numeric id back into a package:type/name string, so a missing
    // WebView yields a message ending in id/web_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
