/*
 * Binds the activity_history_details layout, a LinearLayout root with a nested header, a
 * RecyclerView, four image views, five LinearLayout groups, a SeekBar, three text views, another
 * image view and a plain View, into one object of final fields. Both inflate overloads inflate the
 * layout and call bind. bind resolves sixteen children in a fixed order and constructs the binding
 * only after every one is found. On the first miss it stops and throws a NullPointerException
 * naming that view's resource id.
 */
package com.lp.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lp.translate.R;

public final class ActivityHistoryDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding built from the header view, so the header's children are reached through it
   * and are checked when bind runs.
   */
  @NonNull
  public final BaseHeaderBinding header;

  @NonNull
  public final RecyclerView historyRecycle;

  @NonNull
  public final ImageView igAdd5;

  @NonNull
  public final ImageView igCloud;

  @NonNull
  public final ImageView igExport;

  @NonNull
  public final ImageView igReduce5;

  /**
   * Holds the view with id lin_ai_cz, typed as LinearLayout; the name is kept exactly as the
   * layout id gives it.
   */
  @NonNull
  public final LinearLayout linAiCz;

  @NonNull
  public final LinearLayout linAsk;

  @NonNull
  public final LinearLayout linMap;

  @NonNull
  public final LinearLayout linSummary;

  @NonNull
  public final LinearLayout linToDo;

  /**
   * Typed as SeekBar, so the view with id playSeekBar in the layout must be a SeekBar or a
   * subclass of it.
   */
  @NonNull
  public final SeekBar playSeekBar;

  @NonNull
  public final ImageView start;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTotal;

  /**
   * Typed as plain View, so whatever widget the layout declares under vw_line is accepted without
   * a narrower cast.
   */
  @NonNull
  public final View vwLine;

  /**
   * Private, so the only way to get an instance is bind, which passes each reference only after
   * checking it is non-null.
   */
  private ActivityHistoryDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull BaseHeaderBinding header, @NonNull RecyclerView historyRecycle,
      @NonNull ImageView igAdd5, @NonNull ImageView igCloud, @NonNull ImageView igExport,
      @NonNull ImageView igReduce5, @NonNull LinearLayout linAiCz, @NonNull LinearLayout linAsk,
      @NonNull LinearLayout linMap, @NonNull LinearLayout linSummary,
      @NonNull LinearLayout linToDo, @NonNull SeekBar playSeekBar, @NonNull ImageView start,
      @NonNull TextView tvStart, @NonNull TextView tvTotal, @NonNull View vwLine) {
    this.rootView = rootView;
    this.header = header;
    this.historyRecycle = historyRecycle;
    this.igAdd5 = igAdd5;
    this.igCloud = igCloud;
    this.igExport = igExport;
    this.igReduce5 = igReduce5;
    this.linAiCz = linAiCz;
    this.linAsk = linAsk;
    this.linMap = linMap;
    this.linSummary = linSummary;
    this.linToDo = linToDo;
    this.playSeekBar = playSeekBar;
    this.start = start;
    this.tvStart = tvStart;
    this.tvTotal = tvTotal;
    this.vwLine = vwLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params apply and the view is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; the addView below attaches once, only when
    // attachToParent is true, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_history_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Sixteen lookups run in order and the first null breaks out: if lin_map and tv_total are both
    // absent, only lin_map is reported because the lookups after it never run.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // BaseHeaderBinding.bind resolves children inside the header view and can throw for one of
      // them before history_recycle is even looked up.
      BaseHeaderBinding binding_header = BaseHeaderBinding.bind(header);

      id = R.id.history_recycle;
      RecyclerView historyRecycle = ViewBindings.findChildViewById(rootView, id);
      if (historyRecycle == null) {
        break missingId;
      }

      id = R.id.ig_add_5;
      ImageView igAdd5 = ViewBindings.findChildViewById(rootView, id);
      if (igAdd5 == null) {
        break missingId;
      }

      id = R.id.ig_cloud;
      ImageView igCloud = ViewBindings.findChildViewById(rootView, id);
      if (igCloud == null) {
        break missingId;
      }

      id = R.id.ig_export;
      ImageView igExport = ViewBindings.findChildViewById(rootView, id);
      if (igExport == null) {
        break missingId;
      }

      id = R.id.ig_reduce_5;
      ImageView igReduce5 = ViewBindings.findChildViewById(rootView, id);
      if (igReduce5 == null) {
        break missingId;
      }

      id = R.id.lin_ai_cz;
      LinearLayout linAiCz = ViewBindings.findChildViewById(rootView, id);
      if (linAiCz == null) {
        break missingId;
      }

      id = R.id.lin_ask;
      LinearLayout linAsk = ViewBindings.findChildViewById(rootView, id);
      if (linAsk == null) {
        break missingId;
      }

      id = R.id.lin_map;
      LinearLayout linMap = ViewBindings.findChildViewById(rootView, id);
      if (linMap == null) {
        break missingId;
      }

      id = R.id.lin_summary;
      LinearLayout linSummary = ViewBindings.findChildViewById(rootView, id);
      if (linSummary == null) {
        break missingId;
      }

      id = R.id.lin_to_do;
      LinearLayout linToDo = ViewBindings.findChildViewById(rootView, id);
      if (linToDo == null) {
        break missingId;
      }

      // This id is camelCase, unlike the other snake_case ids, and must match the layout's
      // spelling exactly for the lookup to succeed.
      id = R.id.playSeekBar;
      SeekBar playSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (playSeekBar == null) {
        break missingId;
      }

      id = R.id.start;
      ImageView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.vw_line;
      // A View lookup cannot fail on type, so only a missing vw_line ends the search here.
      View vwLine = ViewBindings.findChildViewById(rootView, id);
      if (vwLine == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the layout's root is some other type,
      // so getRoot can return the narrower type.
      return new ActivityHistoryDetailsBinding((LinearLayout) rootView, binding_header,
          historyRecycle, igAdd5, igCloud, igExport, igReduce5, linAiCz, linAsk, linMap, linSummary,
          linToDo, playSeekBar, start, tvStart, tvTotal, vwLine);
    }
    // Runs only after a break, so id holds the failing lookup's id; getResourceName turns it into
    // a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
