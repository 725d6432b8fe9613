/*
 * Binds the activity_interview_set layout to fourteen typed fields: two edit fields, the included
 * header as a nested binding, an image view, a linear layout, a button and eight text views. Both
 * inflate overloads feed the new tree to bind. bind walks the ids in constructor order, wraps the
 * header once it is found, and returns a binding only when every view exists. The first absent id
 * ends the walk with a NullPointerException naming it, so a partly matching layout never yields an
 * object.
 */
package com.lp.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lp.translate.R;

public final class ActivityInterviewSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edPost;

  @NonNull
  public final EditText edRole;

  /**
   * A BaseHeaderBinding built from the view under R.id.header, so the header's children are
   * reached through it.
   */
  @NonNull
  public final BaseHeaderBinding header;

  @NonNull
  public final ImageView igChange;

  @NonNull
  public final LinearLayout linHelp;

  /**
   * The lookup in bind casts to Button, so a different widget under R.id.start throws
   * ClassCastException there rather than a missing-id error.
   */
  @NonNull
  public final Button start;

  @NonNull
  public final TextView tvAuto;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvNormal;

  @NonNull
  public final TextView tvNotAuto;

  @NonNull
  public final TextView tvTc;

  @NonNull
  public final TextView tvTo;

  /**
   * Private; bind calls it only once all fourteen views have been found.
   */
  private ActivityInterviewSetBinding(@NonNull LinearLayout rootView, @NonNull EditText edPost,
      @NonNull EditText edRole, @NonNull BaseHeaderBinding header, @NonNull ImageView igChange,
      @NonNull LinearLayout linHelp, @NonNull Button start, @NonNull TextView tvAuto,
      @NonNull TextView tvFrom, @NonNull TextView tvMax, @NonNull TextView tvMin,
      @NonNull TextView tvNormal, @NonNull TextView tvNotAuto, @NonNull TextView tvTc,
      @NonNull TextView tvTo) {
    this.rootView = rootView;
    this.edPost = edPost;
    this.edRole = edRole;
    this.header = header;
    this.igChange = igChange;
    this.linHelp = linHelp;
    this.start = start;
    this.tvAuto = tvAuto;
    this.tvFrom = tvFrom;
    this.tvMax = tvMax;
    this.tvMin = tvMin;
    this.tvNormal = tvNormal;
    this.tvNotAuto = tvNotAuto;
    this.tvTc = tvTc;
    this.tvTo = tvTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInterviewSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root gets no parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInterviewSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself is always told not to attach, so the root is added at most once, by the
    // branch below.
    View root = inflater.inflate(R.layout.activity_interview_set, parent, false);
    // This branch requires a non-null parent because it calls addView on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInterviewSetBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id still in "id".
    int id;
    missingId: {
      // Lookup order decides which id is reported: if ed_post and tv_to are both missing, the
      // message names ed_post.
      id = R.id.ed_post;
      EditText edPost = ViewBindings.findChildViewById(rootView, id);
      if (edPost == null) {
        break missingId;
      }

      id = R.id.ed_role;
      EditText edRole = ViewBindings.findChildViewById(rootView, id);
      if (edRole == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header view is bound right after its lookup succeeds, before any later id is searched.
      BaseHeaderBinding binding_header = BaseHeaderBinding.bind(header);

      id = R.id.ig_change;
      ImageView igChange = ViewBindings.findChildViewById(rootView, id);
      if (igChange == null) {
        break missingId;
      }

      id = R.id.lin_help;
      LinearLayout linHelp = ViewBindings.findChildViewById(rootView, id);
      if (linHelp == null) {
        break missingId;
      }

      id = R.id.start;
      Button start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.tv_auto;
      TextView tvAuto = ViewBindings.findChildViewById(rootView, id);
      if (tvAuto == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_max;
      TextView tvMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.tv_min;
      TextView tvMin = ViewBindings.findChildViewById(rootView, id);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.tv_normal;
      TextView tvNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvNormal == null) {
        break missingId;
      }

      id = R.id.tv_not_auto;
      TextView tvNotAuto = ViewBindings.findChildViewById(rootView, id);
      if (tvNotAuto == null) {
        break missingId;
      }

      id = R.id.tv_tc;
      TextView tvTc = ViewBindings.findChildViewById(rootView, id);
      if (tvTc == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; any other top view throws
      // ClassCastException.
      return new ActivityInterviewSetBinding((LinearLayout) rootView, edPost, edRole,
          binding_header, igChange, linHelp, start, tvAuto, tvFrom, tvMax, tvMin, tvNormal,
          tvNotAuto, tvTc, tvTo);
    }
    // Builds the message from the int id's package:type/entry name, e.g. one ending in
    // id/tv_not_auto.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; one missing view fails the whole call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
