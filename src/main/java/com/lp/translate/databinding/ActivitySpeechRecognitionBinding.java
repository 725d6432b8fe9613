/*
 * Binds the activity_speech_recognition layout: a LinearLayout root, an included function header,
 * five ImageViews (one of them named start), an ImageButton, a RecyclerView and two TextViews.
 * bind finds each of them in declaration order, starting with header, and passes them to the
 * private constructor only when none is null. The first absent ID becomes a NullPointerException
 * that carries its resource name. Callers then read the list and controls straight from the public
 * final fields.
 */
package com.lp.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lp.translate.R;

public final class ActivitySpeechRecognitionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the header wrapped by BaseNewFunctionHeaderBinding.bind, so its inner views are reached
   * through this field.
   */
  @NonNull
  public final BaseNewFunctionHeaderBinding header;

  @NonNull
  public final ImageView igLabel;

  @NonNull
  public final ImageView igMark;

  @NonNull
  public final ImageView igRemark;

  @NonNull
  public final ImageView igStop;

  /**
   * Typed as ImageButton, unlike the ig fields, so the element with ID igb_top must be an
   * ImageButton.
   */
  @NonNull
  public final ImageButton igbTop;

  /**
   * Although named start, this is an ImageView; bind requires the start element to be one.
   */
  @NonNull
  public final ImageView start;

  /**
   * Only the view itself is bound here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView translateRecycle;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvRecharge;

  private ActivitySpeechRecognitionBinding(@NonNull LinearLayout rootView,
      @NonNull BaseNewFunctionHeaderBinding header, @NonNull ImageView igLabel,
      @NonNull ImageView igMark, @NonNull ImageView igRemark, @NonNull ImageView igStop,
      @NonNull ImageButton igbTop, @NonNull ImageView start,
      @NonNull RecyclerView translateRecycle, @NonNull TextView tvFrom,
      @NonNull TextView tvRecharge) {
    this.rootView = rootView;
    this.header = header;
    this.igLabel = igLabel;
    this.igMark = igMark;
    this.igRemark = igRemark;
    this.igStop = igStop;
    this.igbTop = igbTop;
    this.start = start;
    this.translateRecycle = translateRecycle;
    this.tvFrom = tvFrom;
    this.tvRecharge = tvRecharge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpeechRecognitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeechRecognitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root rather than parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.activity_speech_recognition, parent, false);
    // A null parent combined with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpeechRecognitionBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so after a break it names the missing view; no view after
    // it is checked.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Exceptions from BaseNewFunctionHeaderBinding.bind are not caught and reach the caller.
      BaseNewFunctionHeaderBinding binding_header = BaseNewFunctionHeaderBinding.bind(header);

      id = R.id.ig_label;
      ImageView igLabel = ViewBindings.findChildViewById(rootView, id);
      if (igLabel == null) {
        break missingId;
      }

      id = R.id.ig_mark;
      ImageView igMark = ViewBindings.findChildViewById(rootView, id);
      if (igMark == null) {
        break missingId;
      }

      id = R.id.ig_remark;
      ImageView igRemark = ViewBindings.findChildViewById(rootView, id);
      if (igRemark == null) {
        break missingId;
      }

      id = R.id.ig_stop;
      ImageView igStop = ViewBindings.findChildViewById(rootView, id);
      if (igStop == null) {
        break missingId;
      }

      id = R.id.igb_top;
      ImageButton igbTop = ViewBindings.findChildViewById(rootView, id);
      if (igbTop == null) {
        break missingId;
      }

      id = R.id.start;
      ImageView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.translate_recycle;
      RecyclerView translateRecycle = ViewBindings.findChildViewById(rootView, id);
      if (translateRecycle == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      // Requires a LinearLayout root, or the cast throws ClassCastException after every lookup has
      // succeeded.
      return new ActivitySpeechRecognitionBinding((LinearLayout) rootView, binding_header, igLabel,
          igMark, igRemark, igStop, igbTop, start, translateRecycle, tvFrom, tvRecharge);
    }
    // Example: if translate_recycle is absent, the header and the six image views bind, id holds
    // R.id.translate_recycle, tv_from and tv_recharge are never looked up, and the message names
    // translate_recycle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
