/*
 * Exposes the activity_main layout's LinearLayout root and six required children: a FrameLayout,
 * an ImageView, three RadioButtons and a TextView. Both inflate variants lead into bind, which
 * resolves the ids in declaration order. bind returns an instance only when every id is found and
 * otherwise throws, naming the first missing id.
 */
package com.lp.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lp.translate.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A FrameLayout found under R.id.fragment; bind only locates it and places nothing inside.
   */
  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final ImageView igChat;

  /**
   * Each of the three RadioButtons is a separate field found by its own id; no checked state is
   * set here.
   */
  @NonNull
  public final RadioButton rbFunction;

  @NonNull
  public final RadioButton rbMine;

  @NonNull
  public final RadioButton rbRecord;

  @NonNull
  public final TextView tvMsgNumber;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fragment,
      @NonNull ImageView igChat, @NonNull RadioButton rbFunction, @NonNull RadioButton rbMine,
      @NonNull RadioButton rbRecord, @NonNull TextView tvMsgNumber) {
    this.rootView = rootView;
    this.fragment = fragment;
    this.igChat = igChat;
    this.rbFunction = rbFunction;
    this.rbMine = rbMine;
    this.rbRecord = rbRecord;
    this.tvMsgNumber = tvMsgNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params during inflation; the root joins it through addView
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view, keeping its id for the error.
    int id;
    missingId: {
      id = R.id.fragment;
      FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.ig_chat;
      ImageView igChat = ViewBindings.findChildViewById(rootView, id);
      if (igChat == null) {
        break missingId;
      }

      id = R.id.rb_function;
      RadioButton rbFunction = ViewBindings.findChildViewById(rootView, id);
      if (rbFunction == null) {
        break missingId;
      }

      id = R.id.rb_mine;
      RadioButton rbMine = ViewBindings.findChildViewById(rootView, id);
      if (rbMine == null) {
        break missingId;
      }

      id = R.id.rb_record;
      RadioButton rbRecord = ViewBindings.findChildViewById(rootView, id);
      if (rbRecord == null) {
        break missingId;
      }

      id = R.id.tv_msg_number;
      TextView tvMsgNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgNumber == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens last, after all six children were found, so a wrong
      // root type surfaces as a ClassCastException rather than a missing-view error.
      return new ActivityMainBinding((LinearLayout) rootView, fragment, igChat, rbFunction, rbMine,
          rbRecord, tvMsgNumber);
    }
    // If rb_function is missing while fragment and ig_chat exist, id was last set to
    // R.id.rb_function, so that is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
