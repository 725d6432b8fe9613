/*
 * Binds the activity_audio_translate layout's thirteen child views, plus its LinearLayout root, to
 * typed final fields. Both inflate overloads create the layout and hand its top view to bind, and
 * bind can also be called on a view that already exists. bind looks up each id in a fixed order
 * and calls the private constructor only when every lookup returned a view. Otherwise it throws a
 * NullPointerException naming the first missing id, so a returned binding never holds a null view.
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

public final class ActivityAudioTranslateBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; it is the same object passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView igChange;

  @NonNull
  public final ImageView igFile;

  @NonNull
  public final ImageView igLeft;

  @NonNull
  public final ImageView igState;

  @NonNull
  public final LinearLayout linBack;

  @NonNull
  public final LinearLayout linHelp;

  @NonNull
  public final LinearLayout linRecord;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final TextView tvUpload;

  /**
   * Private so that instances come only from bind, after every lookup has returned a non-null
   * view.
   */
  private ActivityAudioTranslateBinding(@NonNull LinearLayout rootView, @NonNull ImageView igChange,
      @NonNull ImageView igFile, @NonNull ImageView igLeft, @NonNull ImageView igState,
      @NonNull LinearLayout linBack, @NonNull LinearLayout linHelp, @NonNull LinearLayout linRecord,
      @NonNull TextView tvName, @NonNull TextView tvState, @NonNull TextView tvTips,
      @NonNull TextView tvTitle, @NonNull TextView tvTo, @NonNull TextView tvUpload) {
    this.rootView = rootView;
    this.igChange = igChange;
    this.igFile = igFile;
    this.igLeft = igLeft;
    this.igState = igState;
    this.linBack = linBack;
    this.linHelp = linHelp;
    this.linRecord = linRecord;
    this.tvName = tvName;
    this.tvState = tvState;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvTo = tvTo;
    this.tvUpload = tvUpload;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the concrete type without
   * a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attach, so the root gets no layout
   * params from a container.
   */
  @NonNull
  public static ActivityAudioTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater returns the layout's own top view instead of the
    // parent; the parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_audio_translate, parent, false);
    // Attaching here, after inflation, keeps root as the layout's top view for bind; a true flag
    // with a null parent fails in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioTranslateBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The return sits inside the block, so the code after it runs only after a break; a binding is
    // built only when all thirteen views were found.
    missingId: {
      id = R.id.ig_change;
      ImageView igChange = ViewBindings.findChildViewById(rootView, id);
      if (igChange == null) {
        break missingId;
      }

      id = R.id.ig_file;
      ImageView igFile = ViewBindings.findChildViewById(rootView, id);
      if (igFile == null) {
        break missingId;
      }

      id = R.id.ig_left;
      ImageView igLeft = ViewBindings.findChildViewById(rootView, id);
      if (igLeft == null) {
        break missingId;
      }

      id = R.id.ig_state;
      ImageView igState = ViewBindings.findChildViewById(rootView, id);
      if (igState == null) {
        break missingId;
      }

      id = R.id.lin_back;
      LinearLayout linBack = ViewBindings.findChildViewById(rootView, id);
      if (linBack == null) {
        break missingId;
      }

      id = R.id.lin_help;
      LinearLayout linHelp = ViewBindings.findChildViewById(rootView, id);
      if (linHelp == null) {
        break missingId;
      }

      id = R.id.lin_record;
      LinearLayout linRecord = ViewBindings.findChildViewById(rootView, id);
      if (linRecord == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; another type would throw
      // ClassCastException here, not the missing-view error.
      return new ActivityAudioTranslateBinding((LinearLayout) rootView, igChange, igFile, igLeft,
          igState, linBack, linHelp, linRecord, tvName, tvState, tvTips, tvTitle, tvTo, tvUpload);
    }
    // Turns the id left by the failed step into its resource name, so a missing tv_tips gives a
    // message ending in "id/tv_tips" rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
