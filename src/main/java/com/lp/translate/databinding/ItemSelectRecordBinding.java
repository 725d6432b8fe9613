/*
 * Wraps the item_select_record layout, binding its LinearLayout root and a single TextView with id
 * item_text. It has the same shape as ItemPresetsTextBinding, differing only in the layout
 * resource, and both search only under the root they are given.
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

public final class ItemSelectRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemText;

  private ItemSelectRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView itemText) {
    this.rootView = rootView;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here; attaching waits for attachToParent.
    View root = inflater.inflate(R.layout.item_select_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectRecordBinding bind(@NonNull View rootView) {
    int id = R.id.item_text;
    TextView itemText = ViewBindings.findChildViewById(rootView, id);
    if (itemText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout root to be a LinearLayout.
    return new ItemSelectRecordBinding((LinearLayout) rootView, itemText);
  }
}
