/*
 * Holds typed references for the activity_hot_words layout: a nested header binding and a
 * RecyclerView under a LinearLayout root. inflate builds the view tree and passes it to bind. bind
 * first wraps the header view, then looks up the RecyclerView, and throws naming the first missing
 * id.
 */
package com.lp.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lp.translate.R;

public final class ActivityHotWordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A BaseHeaderBinding built from the included header view, so the header's children are reached
   * through it.
   */
  @NonNull
  public final BaseHeaderBinding header;

  @NonNull
  public final RecyclerView recycle;

  private ActivityHotWordsBinding(@NonNull LinearLayout rootView, @NonNull BaseHeaderBinding header,
      @NonNull RecyclerView recycle) {
    this.rootView = rootView;
    this.header = header;
    this.recycle = recycle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotWordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens in the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_hot_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotWordsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A missing header stops the search before recycle is checked, so only header is named even if
    // both are absent.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // This nested bind looks up its own children inside the header view and may throw before
      // recycle is reached.
      BaseHeaderBinding binding_header = BaseHeaderBinding.bind(header);

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here.
      return new ActivityHotWordsBinding((LinearLayout) rootView, binding_header, recycle);
    }
    // id holds the failed lookup's id, turned into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
