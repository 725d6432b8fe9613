/*
 * Links the activity_language layout to four typed fields: a search edit field, the included
 * header as a nested binding, a RecyclerView and a WaveSideBarView. inflate always hands the root
 * to bind. bind finds the four ids in order and returns a binding only when all are present. The
 * first absent id is reported in a NullPointerException.
 */
package com.lp.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lp.translate.R;
import com.lp.translate.view.WaveSideBarView;

public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edSearch;

  @NonNull
  public final BaseHeaderBinding header;

  @NonNull
  public final RecyclerView tableRecycle;

  @NonNull
  public final WaveSideBarView waveSide;

  /**
   * Private; only bind calls it, after all four lookups have returned views.
   */
  private ActivityLanguageBinding(@NonNull LinearLayout rootView, @NonNull EditText edSearch,
      @NonNull BaseHeaderBinding header, @NonNull RecyclerView tableRecycle,
      @NonNull WaveSideBarView waveSide) {
    this.rootView = rootView;
    this.edSearch = edSearch;
    this.header = header;
    this.tableRecycle = tableRecycle;
    this.waveSide = waveSide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.ed_search;
      EditText edSearch = ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header becomes its own binding as soon as its view is found, before the list and side
      // bar are searched.
      BaseHeaderBinding binding_header = BaseHeaderBinding.bind(header);

      id = R.id.table_recycle;
      RecyclerView tableRecycle = ViewBindings.findChildViewById(rootView, id);
      if (tableRecycle == null) {
        break missingId;
      }

      id = R.id.wave_side;
      // The generic lookup casts to WaveSideBarView, so a different view class under
      // R.id.wave_side throws ClassCastException rather than a missing-id error.
      WaveSideBarView waveSide = ViewBindings.findChildViewById(rootView, id);
      if (waveSide == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityLanguageBinding((LinearLayout) rootView, edSearch, binding_header,
          tableRecycle, waveSide);
    }
    // The message gets the id's package:type/entry name, e.g. one ending in id/table_recycle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
