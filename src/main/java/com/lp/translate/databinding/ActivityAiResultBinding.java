/*
 * Binds the activity_ai_result layout, exposing its LinearLayout root and four views found by id,
 * one of them a WebView. inflate inflates the layout, optionally attaches it, and passes the root
 * to bind. bind checks the four views in a fixed order and builds the binding only when all are
 * present. Otherwise it throws, naming the first id it could not find.
 */
package com.lp.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lp.translate.R;

public final class ActivityAiResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerBack;

  @NonNull
  public final LinearLayout linAi;

  @NonNull
  public final LinearLayout linExport;

  @NonNull
  public final WebView webView;

  private ActivityAiResultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerBack, @NonNull LinearLayout linAi, @NonNull LinearLayout linExport,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.headerBack = headerBack;
    this.linAi = linAi;
    this.linExport = linExport;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false gives the root the parent's layout params. The
    // returned view is still the layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_ai_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // The lookup order header_back, lin_ai, lin_export, webView decides which id is reported when
    // several views are missing.
    missingId: {
      id = R.id.header_back;
      LinearLayout headerBack = ViewBindings.findChildViewById(rootView, id);
      if (headerBack == null) {
        break missingId;
      }

      id = R.id.lin_ai;
      LinearLayout linAi = ViewBindings.findChildViewById(rootView, id);
      if (linAi == null) {
        break missingId;
      }

      id = R.id.lin_export;
      LinearLayout linExport = ViewBindings.findChildViewById(rootView, id);
      if (linExport == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four lookups have succeeded.
      return new ActivityAiResultBinding((LinearLayout) rootView, headerBack, linAi, linExport,
          webView);
    }
    // Each id is assigned before its lookup, so at this point id is exactly the id of the view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
