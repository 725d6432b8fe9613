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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lp.translate.R;

public final class ActivityTextTranslateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edContent;

  @NonNull
  public final LinearLayout headerBack;

  @NonNull
  public final LinearLayout headerClean;

  @NonNull
  public final LinearLayout headerCollect;

  @NonNull
  public final ImageView igChange;

  @NonNull
  public final ImageView igDelete;

  @NonNull
  public final ImageView igSend;

  @NonNull
  public final RecyclerView textRecycle;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvTo;

  private ActivityTextTranslateBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edContent, @NonNull LinearLayout headerBack,
      @NonNull LinearLayout headerClean, @NonNull LinearLayout headerCollect,
      @NonNull ImageView igChange, @NonNull ImageView igDelete, @NonNull ImageView igSend,
      @NonNull RecyclerView textRecycle, @NonNull TextView tvFrom, @NonNull TextView tvTo) {
    this.rootView = rootView;
    this.edContent = edContent;
    this.headerBack = headerBack;
    this.headerClean = headerClean;
    this.headerCollect = headerCollect;
    this.igChange = igChange;
    this.igDelete = igDelete;
    this.igSend = igSend;
    this.textRecycle = textRecycle;
    this.tvFrom = tvFrom;
    this.tvTo = tvTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTextTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTextTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root picks up its layout params; attaching is decided by the
    // flag below.
    View root = inflater.inflate(R.layout.activity_text_translate, parent, false);
    // A true flag requires a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTextTranslateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup is typed by its assignment target. A view with id ed_content that is not an
      // EditText throws ClassCastException here, not the missing-view NullPointerException.
      EditText edContent = ViewBindings.findChildViewById(rootView, R.id.ed_content);
      if (edContent == null) {
        id = R.id.ed_content;
        break missingId;
      }
      // The three header_ ids are plain LinearLayouts in this layout, not a nested header binding,
      // so each is checked on its own.
      LinearLayout headerBack = ViewBindings.findChildViewById(rootView, R.id.header_back);
      if (headerBack == null) {
        id = R.id.header_back;
        break missingId;
      }
      LinearLayout headerClean = ViewBindings.findChildViewById(rootView, R.id.header_clean);
      if (headerClean == null) {
        id = R.id.header_clean;
        break missingId;
      }
      LinearLayout headerCollect = ViewBindings.findChildViewById(rootView, R.id.header_collect);
      if (headerCollect == null) {
        id = R.id.header_collect;
        break missingId;
      }
      ImageView igChange = ViewBindings.findChildViewById(rootView, R.id.ig_change);
      if (igChange == null) {
        id = R.id.ig_change;
        break missingId;
      }
      ImageView igDelete = ViewBindings.findChildViewById(rootView, R.id.ig_delete);
      if (igDelete == null) {
        id = R.id.ig_delete;
        break missingId;
      }
      ImageView igSend = ViewBindings.findChildViewById(rootView, R.id.ig_send);
      if (igSend == null) {
        id = R.id.ig_send;
        break missingId;
      }
      RecyclerView textRecycle = ViewBindings.findChildViewById(rootView, R.id.text_recycle);
      if (textRecycle == null) {
        id = R.id.text_recycle;
        break missingId;
      }
      // Order decides which id is reported. If tv_from and tv_to were both absent, id would hold
      // tv_from, and tv_to would not be searched.
      TextView tvFrom = ViewBindings.findChildViewById(rootView, R.id.tv_from);
      if (tvFrom == null) {
        id = R.id.tv_from;
        break missingId;
      }
      TextView tvTo = ViewBindings.findChildViewById(rootView, R.id.tv_to);
      if (tvTo == null) {
        id = R.id.tv_to;
        break missingId;
      }
      // The cast assumes a LinearLayout root; it runs only after all ten lookups have passed.
      return new ActivityTextTranslateBinding((LinearLayout) rootView, edContent, headerBack,
          headerClean, headerCollect, igChange, igDelete, igSend, textRecycle, tvFrom, tvTo);
    }
    // getResourceName gives package:id/entry, for example ending in id/ig_send when that was the
    // first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
