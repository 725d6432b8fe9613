/*
 * Binds the suspended_window layout: the root FrameLayout, also exposed as fra, plus nine views
 * found beneath it. These are a ScaleImage, four ImageViews, a ScrollView, a RecyclerView and two
 * TextViews. inflate builds the view and passes its root to bind. bind checks each id in a fixed
 * order and builds the binding only when all nine are found, so no public field is null in a
 * returned instance.
 */
package com.lp.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lp.translate.R;
import com.lp.translate.view.ScaleImage;

public final class SuspendedWindowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fra;

  /**
   * This field is typed as ScaleImage, so the ig_drag view must be that class or a subclass.
   * Otherwise the assignment from findChildViewById fails with ClassCastException.
   */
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
  public final ScrollView svSw;

  @NonNull
  public final RecyclerView swTranslateRecycle;

  @NonNull
  public final TextView swTvText;

  @NonNull
  public final TextView swTvTranslate;

  private SuspendedWindowBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fra,
      @NonNull ScaleImage igDrag, @NonNull ImageView igFont, @NonNull ImageView igGoApp,
      @NonNull ImageView igStart, @NonNull ImageView linClose, @NonNull ScrollView svSw,
      @NonNull RecyclerView swTranslateRecycle, @NonNull TextView swTvText,
      @NonNull TextView swTvTranslate) {
    this.rootView = rootView;
    this.fra = fra;
    this.igDrag = igDrag;
    this.igFont = igFont;
    this.igGoApp = igGoApp;
    this.igStart = igStart;
    this.linClose = linClose;
    this.svSw = svSw;
    this.swTranslateRecycle = swTranslateRecycle;
    this.swTvText = swTvText;
    this.swTvTranslate = swTvTranslate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuspendedWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuspendedWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the suspended_window root itself. addView runs
    // afterwards only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.suspended_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuspendedWindowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // fra is the root itself. The cast runs first, so a non-FrameLayout root throws
      // ClassCastException before any child is checked.
      FrameLayout fra = (FrameLayout) rootView;

      // Lookups run from ig_drag through sw_tv_translate. The first null ends the block with id
      // holding that view's id, and later ids are never checked.
      id = R.id.ig_drag;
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

      id = R.id.sv_sw;
      ScrollView svSw = ViewBindings.findChildViewById(rootView, id);
      if (svSw == null) {
        break missingId;
      }

      id = R.id.sw_translate_recycle;
      RecyclerView swTranslateRecycle = ViewBindings.findChildViewById(rootView, id);
      if (swTranslateRecycle == null) {
        break missingId;
      }

      id = R.id.sw_tv_text;
      TextView swTvText = ViewBindings.findChildViewById(rootView, id);
      if (swTvText == null) {
        break missingId;
      }

      id = R.id.sw_tv_translate;
      TextView swTvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (swTvTranslate == null) {
        break missingId;
      }

      // All nine children were found, so every constructor argument is non-null, matching the
      // @NonNull fields.
      return new SuspendedWindowBinding((FrameLayout) rootView, fra, igDrag, igFont, igGoApp,
          igStart, linClose, svSw, swTranslateRecycle, swTvText, swTvTranslate);
    }
    // For example, when ig_start is missing, the three earlier lookups succeed, id holds
    // R.id.ig_start, and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
