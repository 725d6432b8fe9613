/*
 * Maps the activity_image_translate layout onto typed fields: one edit field, the included header,
 * two image views, two linear layouts and six text views. Either inflate overload produces the
 * tree and passes its root to bind. bind resolves the twelve ids in a fixed order and either
 * returns a binding holding all of them or throws for the first one it cannot find. Each instance
 * holds the views of one tree, and the fields never change after construction.
 */
package com.lp.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lp.translate.R;

public final class ActivityImageTranslateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edAddress;

  /**
   * Not a View: bind wraps the view found under R.id.header with BaseHeaderBinding.bind and keeps
   * that binding here.
   */
  @NonNull
  public final BaseHeaderBinding header;

  @NonNull
  public final ImageView igChange;

  @NonNull
  public final ImageView igShow;

  @NonNull
  public final LinearLayout linAdd;

  @NonNull
  public final LinearLayout linHelp;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final TextView tvUploadAddress;

  @NonNull
  public final TextView tvUploadPic;

  private ActivityImageTranslateBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edAddress, @NonNull BaseHeaderBinding header,
      @NonNull ImageView igChange, @NonNull ImageView igShow, @NonNull LinearLayout linAdd,
      @NonNull LinearLayout linHelp, @NonNull TextView tvAdd, @NonNull TextView tvFrom,
      @NonNull TextView tvStart, @NonNull TextView tvTo, @NonNull TextView tvUploadAddress,
      @NonNull TextView tvUploadPic) {
    this.rootView = rootView;
    this.edAddress = edAddress;
    this.header = header;
    this.igChange = igChange;
    this.igShow = igShow;
    this.linAdd = linAdd;
    this.linHelp = linHelp;
    this.tvAdd = tvAdd;
    this.tvFrom = tvFrom;
    this.tvStart = tvStart;
    this.tvTo = tvTo;
    this.tvUploadAddress = tvUploadAddress;
    this.tvUploadPic = tvUploadPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout params for that
    // parent without adding it yet.
    View root = inflater.inflate(R.layout.activity_image_translate, parent, false);
    if (attachToParent) {
      // This manual addView is why attachToParent true needs a non-null parent; with false, parent
      // may be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageTranslateBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id still in "id".
    int id;
    missingId: {
      // Lookups run in constructor order, so when two views are absent, ed_address is reported
      // before anything after it.
      id = R.id.ed_address;
      EditText edAddress = ViewBindings.findChildViewById(rootView, id);
      if (edAddress == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      BaseHeaderBinding binding_header = BaseHeaderBinding.bind(header);

      id = R.id.ig_change;
      ImageView igChange = ViewBindings.findChildViewById(rootView, id);
      if (igChange == null) {
        break missingId;
      }

      id = R.id.ig_show;
      ImageView igShow = ViewBindings.findChildViewById(rootView, id);
      if (igShow == null) {
        break missingId;
      }

      id = R.id.lin_add;
      // The lookup is generic, so this assignment casts the found view to LinearLayout; a view of
      // another type under lin_add throws ClassCastException instead of a missing-id error.
      LinearLayout linAdd = ViewBindings.findChildViewById(rootView, id);
      if (linAdd == null) {
        break missingId;
      }

      id = R.id.lin_help;
      LinearLayout linHelp = ViewBindings.findChildViewById(rootView, id);
      if (linHelp == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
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

      id = R.id.tv_to;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      id = R.id.tv_upload_address;
      TextView tvUploadAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadAddress == null) {
        break missingId;
      }

      id = R.id.tv_upload_pic;
      TextView tvUploadPic = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadPic == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout top view; any other root type fails with
      // ClassCastException.
      return new ActivityImageTranslateBinding((LinearLayout) rootView, edAddress, binding_header,
          igChange, igShow, linAdd, linHelp, tvAdd, tvFrom, tvStart, tvTo, tvUploadAddress,
          tvUploadPic);
    }
    // getResourceName turns the int id back into a package:type/entry name, e.g. one ending in
    // id/tv_upload_pic when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Absent views surface as a NullPointerException naming just one id, so fixing that layout may
    // reveal the next missing one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
