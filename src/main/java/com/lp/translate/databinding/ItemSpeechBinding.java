/*
 * Holds direct references to the views of the item_speech layout: an image button, a recycler list
 * and two text views under a LinearLayout root. Instances come only from inflate or bind, since
 * the constructor is private. inflate creates the view tree and hands it to bind, which either
 * returns a binding with every field set or throws naming the first missing view.
 */
package com.lp.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lp.translate.R;

public final class ItemSpeechBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton itemLabel;

  @NonNull
  public final RecyclerView itemRecycle;

  @NonNull
  public final TextView itemText;

  @NonNull
  public final TextView itemTime;

  private ItemSpeechBinding(@NonNull LinearLayout rootView, @NonNull ImageButton itemLabel,
      @NonNull RecyclerView itemRecycle, @NonNull TextView itemText, @NonNull TextView itemTime) {
    this.rootView = rootView;
    this.itemLabel = itemLabel;
    this.itemRecycle = itemRecycle;
    this.itemText = itemText;
    this.itemTime = itemTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpeechBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpeechBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent only supplies layout params, and attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.item_speech, parent, false);
    // With attachToParent true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpeechBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // A failed lookup breaks out with id still set to the missing view; for example, without
    // item_recycle the block exits holding R.id.item_recycle, and the label found before it is
    // dropped.
    missingId: {
      id = R.id.item_label;
      ImageButton itemLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemLabel == null) {
        break missingId;
      }

      id = R.id.item_recycle;
      RecyclerView itemRecycle = ViewBindings.findChildViewById(rootView, id);
      if (itemRecycle == null) {
        break missingId;
      }

      id = R.id.item_text;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      id = R.id.item_time;
      TextView itemTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemSpeechBinding((LinearLayout) rootView, itemLabel, itemRecycle, itemText,
          itemTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
