/*
 * Binds the new_suspended_window layout: a FrameLayout root, also exposed as fra, containing a
 * ScaleImage, four image views and a recycler list, each found by id. inflate creates the tree and
 * passes it to bind. bind looks up the six children in order and either returns a binding holding
 * them with the root or throws naming the first absent one. The fields are final and set once, so
 * each binding stays tied to the tree it was built from.
 */
package com.lp.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lp.translate.R;
import com.lp.translate.view.ScaleImage;

public final class NewSuspendedWindowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fra;

  @NonNull
  public final ScaleImage igDrag;

  @NonNull
  public final ImageView igFont;

  @NonNull
  public final ImageView igGoApp;

  @NonNull
  public final ImageView igStart;

  @NonNull
  public final ImageView linClose;

  @NonNull
  public final RecyclerView swTranslateRecycle;

  private NewSuspendedWindowBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fra,
      @NonNull ScaleImage igDrag, @NonNull ImageView igFont, @NonNull ImageView igGoApp,
      @NonNull ImageView igStart, @NonNull ImageView linClose,
      @NonNull RecyclerView swTranslateRecycle) {
    this.rootView = rootView;
    this.fra = fra;
    this.igDrag = igDrag;
    this.igFont = igFont;
    this.igGoApp = igGoApp;
    this.igStart = igStart;
    this.linClose = linClose;
    this.swTranslateRecycle = swTranslateRecycle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewSuspendedWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewSuspendedWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; with attachToParent true the view is added to parent by hand, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.new_suspended_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewSuspendedWindowBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // fra is the root itself and needs no lookup; a root that is not a FrameLayout throws
      // ClassCastException here before any child is searched.
      FrameLayout fra = (FrameLayout) rootView;

      id = R.id.ig_drag;
      // findChildViewById is generic, so the result is typed as ScaleImage by the assignment; a
      // view with this id of another class would fail that cast.
      ScaleImage igDrag = ViewBindings.findChildViewById(rootView, id);
      if (igDrag == null) {
        break missingId;
      }

      id = R.id.ig_font;
      ImageView igFont = ViewBindings.findChildViewById(rootView, id);
      if (igFont == null) {
        break missingId;
      }

      id = R.id.ig_go_app;
      ImageView igGoApp = ViewBindings.findChildViewById(rootView, id);
      if (igGoApp == null) {
        break missingId;
      }

      id = R.id.ig_start;
      ImageView igStart = ViewBindings.findChildViewById(rootView, id);
      if (igStart == null) {
        break missingId;
      }

      id = R.id.lin_close;
      ImageView linClose = ViewBindings.findChildViewById(rootView, id);
      if (linClose == null) {
        break missingId;
      }

      // Last lookup; if only sw_translate_recycle is missing, all five earlier views are found and
      // then discarded when R.id.sw_translate_recycle reaches the throw.
      id = R.id.sw_translate_recycle;
      RecyclerView swTranslateRecycle = ViewBindings.findChildViewById(rootView, id);
      if (swTranslateRecycle == null) {
        break missingId;
      }

      return new NewSuspendedWindowBinding((FrameLayout) rootView, fra, igDrag, igFont, igGoApp,
          igStart, linClose, swTranslateRecycle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
