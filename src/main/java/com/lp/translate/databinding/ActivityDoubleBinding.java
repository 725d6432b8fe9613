/*
 * Binds R.layout.activity_double to thirteen child views held directly, with no nested bindings.
 * Among them are two RecyclerViews, two RelativeLayouts, three LinearLayouts, four TextViews, an
 * ImageButton and a WaveView from the app's own view package. inflate produces the tree and passes
 * its root to bind, which checks each id in turn and throws naming the first one absent. When all
 * are present, the private constructor stores them in final fields for the screen's code.
 */
package com.lp.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lp.translate.R;
import com.lp.translate.view.WaveView;

public final class ActivityDoubleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView bottomRecycle;

  @NonNull
  public final ImageButton igbBack;

  @NonNull
  public final LinearLayout linHelp;

  @NonNull
  public final LinearLayout linLan;

  @NonNull
  public final LinearLayout linXz;

  @NonNull
  public final RelativeLayout relStart;

  @NonNull
  public final RecyclerView topRecycle;

  @NonNull
  public final RelativeLayout topRel;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTo;

  /**
   * A custom view class, so the cast in bind needs a view of this exact type, or a subclass, under
   * wave_view.
   */
  @NonNull
  public final WaveView waveView;

  /**
   * Only bind calls this, after every lookup has succeeded. The argument order must follow the
   * parameter list exactly, because several parameters share a type and a swap would still
   * compile.
   */
  private ActivityDoubleBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView bottomRecycle, @NonNull ImageButton igbBack,
      @NonNull LinearLayout linHelp, @NonNull LinearLayout linLan, @NonNull LinearLayout linXz,
      @NonNull RelativeLayout relStart, @NonNull RecyclerView topRecycle,
      @NonNull RelativeLayout topRel, @NonNull TextView tvFrom, @NonNull TextView tvStart,
      @NonNull TextView tvState, @NonNull TextView tvTo, @NonNull WaveView waveView) {
    this.rootView = rootView;
    this.bottomRecycle = bottomRecycle;
    this.igbBack = igbBack;
    this.linHelp = linHelp;
    this.linLan = linLan;
    this.linXz = linXz;
    this.relStart = relStart;
    this.topRecycle = topRecycle;
    this.topRel = topRel;
    this.tvFrom = tvFrom;
    this.tvStart = tvStart;
    this.tvState = tvState;
    this.tvTo = tvTo;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoubleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this layout's root is returned. Attaching is done below only when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_double, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoubleBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    // Each step sets id before its lookup, so a break carries the failing id out. If tv_state is
    // absent, for example, the checks from bottom_recycle through tv_start have passed and id is
    // R.id.tv_state.
    missingId: {
      id = R.id.bottom_recycle;
      RecyclerView bottomRecycle = ViewBindings.findChildViewById(rootView, id);
      if (bottomRecycle == null) {
        break missingId;
      }

      id = R.id.igb_back;
      ImageButton igbBack = ViewBindings.findChildViewById(rootView, id);
      if (igbBack == null) {
        break missingId;
      }

      id = R.id.lin_help;
      LinearLayout linHelp = ViewBindings.findChildViewById(rootView, id);
      if (linHelp == null) {
        break missingId;
      }

      id = R.id.lin_lan;
      LinearLayout linLan = ViewBindings.findChildViewById(rootView, id);
      if (linLan == null) {
        break missingId;
      }

      id = R.id.lin_xz;
      LinearLayout linXz = ViewBindings.findChildViewById(rootView, id);
      if (linXz == null) {
        break missingId;
      }

      id = R.id.rel_start;
      RelativeLayout relStart = ViewBindings.findChildViewById(rootView, id);
      if (relStart == null) {
        break missingId;
      }

      id = R.id.top_recycle;
      RecyclerView topRecycle = ViewBindings.findChildViewById(rootView, id);
      if (topRecycle == null) {
        break missingId;
      }

      id = R.id.top_rel;
      RelativeLayout topRel = ViewBindings.findChildViewById(rootView, id);
      if (topRel == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      id = R.id.wave_view;
      // The type is inferred from this assignment, so a view under wave_view that is not a
      // WaveView throws ClassCastException instead of breaking out.
      WaveView waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      // Casting the root requires it to be a LinearLayout, or ClassCastException is thrown even
      // though every child was found.
      return new ActivityDoubleBinding((LinearLayout) rootView, bottomRecycle, igbBack, linHelp,
          linLan, linXz, relStart, topRecycle, topRel, tvFrom, tvStart, tvState, tvTo, waveView);
    }
    // Resolves the failing id to its package:type/entry name, so the exception names the view that
    // is absent rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
