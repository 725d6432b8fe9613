/*
 * Binds R.layout.activity_dialogue_history to four children: a header and a no-data section, each
 * wrapped in its own nested binding, plus a RecyclerView and a TextView. inflate builds the tree
 * and passes its root to bind, which checks the ids in order and throws naming the first one
 * missing. Only a complete set reaches the constructor.
 */
package com.lp.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lp.translate.R;

public final class ActivityDialogueHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseHeaderBinding header;

  /**
   * A nested binding built by NoDataBinding.bind from the included view, so its inner views are
   * resolved at the same time as this binding's.
   */
  @NonNull
  public final NoDataBinding noData;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final TextView tips;

  private ActivityDialogueHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull BaseHeaderBinding header, @NonNull NoDataBinding noData,
      @NonNull RecyclerView recycle, @NonNull TextView tips) {
    this.rootView = rootView;
    this.header = header;
    this.noData = noData;
    this.recycle = recycle;
    this.tips = tips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDialogueHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialogueHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns this layout's root. When attachToParent is true,
    // the parent must be non-null because it receives the root through addView.
    View root = inflater.inflate(R.layout.activity_dialogue_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialogueHistoryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      BaseHeaderBinding binding_header = BaseHeaderBinding.bind(header);

      id = R.id.no_data;
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }
      // Built only after the header binding, so if both ids are absent the error names header, not
      // no_data.
      NoDataBinding binding_noData = NoDataBinding.bind(noData);

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityDialogueHistoryBinding((LinearLayout) rootView, binding_header,
          binding_noData, recycle, tips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
