/*
 * Binds the activity_local_screen layout, whose root is a LinearLayout, to typed fields, including
 * a nested BaseHeaderBinding for the header view. inflate builds the view tree and passes it to
 * bind. bind looks up eleven child ids in order, reuses the root itself for the lin field, and
 * either returns a fully populated object or throws naming the first id it could not find.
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

public final class ActivityLocalScreenBinding implements ViewBinding {
  /**
   * Same object as the lin field: both reference the root LinearLayout, so a change made through
   * either affects the same view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the result of BaseHeaderBinding.bind for the view under R.id.header, not the view
   * itself.
   */
  @NonNull
  public final BaseHeaderBinding header;

  @NonNull
  public final ImageView igChange;

  /**
   * Not a separate child: bind assigns the root view here, so lin and getRoot() always return the
   * same object.
   */
  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final LinearLayout linHelp;

  @NonNull
  public final ImageView start;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvLandscapeScreen;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final TextView tvVerticalScreen;

  @NonNull
  public final TextView tvVip;

  private ActivityLocalScreenBinding(@NonNull LinearLayout rootView,
      @NonNull BaseHeaderBinding header, @NonNull ImageView igChange, @NonNull LinearLayout lin,
      @NonNull LinearLayout linHelp, @NonNull ImageView start, @NonNull TextView tvDesc,
      @NonNull TextView tvFree, @NonNull TextView tvFrom, @NonNull TextView tvLandscapeScreen,
      @NonNull TextView tvTo, @NonNull TextView tvVerticalScreen, @NonNull TextView tvVip) {
    this.rootView = rootView;
    this.header = header;
    this.igChange = igChange;
    this.lin = lin;
    this.linHelp = linHelp;
    this.start = start;
    this.tvDesc = tvDesc;
    this.tvFree = tvFree;
    this.tvFrom = tvFrom;
    this.tvLandscapeScreen = tvLandscapeScreen;
    this.tvTo = tvTo;
    this.tvVerticalScreen = tvVerticalScreen;
    this.tvVip = tvVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocalScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is left to the addView call below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_local_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalScreenBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view, keeping its id for the error.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header is converted right away, before ig_change is checked, so the nested binding is
      // built even when a later lookup fails and the whole call throws.
      BaseHeaderBinding binding_header = BaseHeaderBinding.bind(header);

      id = R.id.ig_change;
      ImageView igChange = ViewBindings.findChildViewById(rootView, id);
      if (igChange == null) {
        break missingId;
      }

      // No lookup and no id update: the root itself fills this field, so id still holds
      // R.id.ig_change, which is harmless because this step cannot break out of the block. A root
      // that is not a LinearLayout throws ClassCastException here, before the remaining lookups
      // run.
      LinearLayout lin = (LinearLayout) rootView;

      id = R.id.lin_help;
      LinearLayout linHelp = ViewBindings.findChildViewById(rootView, id);
      if (linHelp == null) {
        break missingId;
      }

      id = R.id.start;
      ImageView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_free;
      TextView tvFree = ViewBindings.findChildViewById(rootView, id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_landscape_screen;
      TextView tvLandscapeScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvLandscapeScreen == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      id = R.id.tv_vertical_screen;
      TextView tvVerticalScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvVerticalScreen == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      return new ActivityLocalScreenBinding((LinearLayout) rootView, binding_header, igChange, lin,
          linHelp, start, tvDesc, tvFree, tvFrom, tvLandscapeScreen, tvTo, tvVerticalScreen, tvVip);
    }
    // id names the first lookup that failed; since the lin step never sets id, it can only be one
    // of the eleven looked-up ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
