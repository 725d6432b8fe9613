/*
 * Binds the activity_country layout: a RelativeLayout root with an included header, wrapped by
 * NewBaseHeaderBinding, and a RecyclerView. Both inflate overloads hand the inflated root to bind.
 * bind finds head and wraps it, then finds recycle, and throws with the name of the first id it
 * cannot find.
 */
package com.lp.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lp.translate.R;

public final class ActivityCountryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NewBaseHeaderBinding head;

  @NonNull
  public final RecyclerView recycle;

  private ActivityCountryBinding(@NonNull RelativeLayout rootView,
      @NonNull NewBaseHeaderBinding head, @NonNull RecyclerView recycle) {
    this.rootView = rootView;
    this.head = head;
    this.recycle = recycle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets the layout's own root; if attaching is requested, it
    // is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCountryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.head;
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      // This include is wrapped with NewBaseHeaderBinding, not the BaseHeaderBinding used by the
      // common and cross-image screens; any exception from that bind propagates before recycle is
      // searched.
      NewBaseHeaderBinding binding_head = NewBaseHeaderBinding.bind(head);

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other class throws ClassCastException instead
      // of the missing-view error.
      return new ActivityCountryBinding((RelativeLayout) rootView, binding_head, recycle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
