/*
 * Binds the fragment_histroy_record layout, rooted at a RelativeLayout, to typed fields for a
 * search box, a help icon, a list, three text views and a nested NoDataBinding. inflate builds the
 * layout detached, optionally attaches it, and hands its root to bind, which looks up seven
 * required ids in a fixed order. The no_data child is not kept as a plain view: bind wraps it with
 * NoDataBinding.bind, so callers reach its inner views through noData. A missing id ends in a
 * NullPointerException naming the first one not found.
 */
package com.lp.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lp.translate.R;

public final class FragmentHistroyRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edSearch;

  @NonNull
  public final ImageView igHelp;

  @NonNull
  public final NoDataBinding noData;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final TextView tvCloudRecord;

  @NonNull
  public final TextView tvLocalRecord;

  @NonNull
  public final TextView tvTips;

  private FragmentHistroyRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edSearch, @NonNull ImageView igHelp, @NonNull NoDataBinding noData,
      @NonNull RecyclerView recycle, @NonNull TextView tvCloudRecord,
      @NonNull TextView tvLocalRecord, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.edSearch = edSearch;
    this.igHelp = igHelp;
    this.noData = noData;
    this.recycle = recycle;
    this.tvCloudRecord = tvCloudRecord;
    this.tvLocalRecord = tvLocalRecord;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistroyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistroyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, a null parent throws at addView. Inflating detached keeps bind
    // working on the layout root instead of parent.
    View root = inflater.inflate(R.layout.fragment_histroy_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistroyRecordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // With ed_search and ig_help present but no_data absent, the break leaves id equal to
    // R.id.no_data. recycle and the three text views are then never searched.
    missingId: {
      id = R.id.ed_search;
      EditText edSearch = ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.ig_help;
      ImageView igHelp = ViewBindings.findChildViewById(rootView, id);
      if (igHelp == null) {
        break missingId;
      }

      id = R.id.no_data;
      // Typed as a plain View; only its presence is checked before NoDataBinding.bind receives it.
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }
      // NoDataBinding.bind runs before the remaining lookups, so anything it throws surfaces ahead
      // of a missing recycle or text view.
      NoDataBinding binding_noData = NoDataBinding.bind(noData);

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.tv_cloud_record;
      TextView tvCloudRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudRecord == null) {
        break missingId;
      }

      id = R.id.tv_local_record;
      TextView tvLocalRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalRecord == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new FragmentHistroyRecordBinding((RelativeLayout) rootView, edSearch, igHelp,
          binding_noData, recycle, tvCloudRecord, tvLocalRecord, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
