/*
 * Wraps the item_postage layout and holds references to three TextViews, item_tv_desc,
 * item_tv_name and item_tv_time, plus itemLin, which is the root LinearLayout itself. inflate
 * creates the view tree and hands it to bind, which checks the three ids in that order and either
 * builds the binding or throws naming the first one absent.
 */
package com.lp.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lp.translate.R;

public final class ItemPostageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemLin;

  @NonNull
  public final TextView itemTvDesc;

  @NonNull
  public final TextView itemTvName;

  @NonNull
  public final TextView itemTvTime;

  private ItemPostageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemLin,
      @NonNull TextView itemTvDesc, @NonNull TextView itemTvName, @NonNull TextView itemTvTime) {
    this.rootView = rootView;
    this.itemLin = itemLin;
    this.itemTvDesc = itemTvDesc;
    this.itemTvName = itemTvName;
    this.itemTvTime = itemTvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the inflater from attaching; attaching is done manually below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_postage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Aliasing the root means itemLin and getRoot() are the same view.
      LinearLayout itemLin = (LinearLayout) rootView;

      id = R.id.item_tv_desc;
      TextView itemTvDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemTvDesc == null) {
        break missingId;
      }

      id = R.id.item_tv_name;
      TextView itemTvName = ViewBindings.findChildViewById(rootView, id);
      if (itemTvName == null) {
        break missingId;
      }

      id = R.id.item_tv_time;
      TextView itemTvTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTvTime == null) {
        break missingId;
      }

      // The root is cast again here; it is the same object already held in itemLin.
      return new ItemPostageBinding((LinearLayout) rootView, itemLin, itemTvDesc, itemTvName,
          itemTvTime);
    }
    // Example: with item_tv_desc present but item_tv_name and item_tv_time both missing, the break
    // happens at item_tv_name, so only that id is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
