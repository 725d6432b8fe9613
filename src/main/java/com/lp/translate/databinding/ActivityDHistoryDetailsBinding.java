/*
 * Wraps the view tree of R.layout.activity_d_history_details in one object whose final fields
 * point straight at its child views, so each view is found once instead of on every use. Either
 * inflate overload builds the tree from the layout and passes its root to bind, and bind can also
 * be called on a tree that already exists. bind searches the root for each required id in a fixed
 * order and stops at the first one that is absent, throwing with that id's resource name. Only
 * when every id is found does the private constructor run. The header include is wrapped in its
 * own BaseHeaderBinding rather than kept as a bare view.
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

/**
 * Every child field is set once, by the constructor, to a view found under the same root that
 * getRoot returns, so one instance never mixes views from two inflations.
 */
public final class ActivityDHistoryDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView bottomHistoryRecycle;

  /**
   * A nested binding for the header include, so its inner views are reached as fields of this
   * object rather than by a second lookup.
   */
  @NonNull
  public final BaseHeaderBinding header;

  @NonNull
  public final ImageView igAdd5;

  @NonNull
  public final ImageView igCloud;

  @NonNull
  public final ImageView igExport;

  @NonNull
  public final ImageView igReduce5;

  @NonNull
  public final LinearLayout linAsk;

  @NonNull
  public final LinearLayout linMap;

  @NonNull
  public final LinearLayout linSummary;

  @NonNull
  public final LinearLayout linToDo;

  @NonNull
  public final SeekBar playSeekBar;

  @NonNull
  public final ImageView start;

  @NonNull
  public final RecyclerView topHistoryRecycle;

  @NonNull
  public final TextView tvO;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvT;

  @NonNull
  public final TextView tvTotal;

  /**
   * Private so that bind, after confirming every view exists, is the only way to create an
   * instance. The arguments arrive in the same order bind looks the views up.
   */
  private ActivityDHistoryDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView bottomHistoryRecycle, @NonNull BaseHeaderBinding header,
      @NonNull ImageView igAdd5, @NonNull ImageView igCloud, @NonNull ImageView igExport,
      @NonNull ImageView igReduce5, @NonNull LinearLayout linAsk, @NonNull LinearLayout linMap,
      @NonNull LinearLayout linSummary, @NonNull LinearLayout linToDo,
      @NonNull SeekBar playSeekBar, @NonNull ImageView start,
      @NonNull RecyclerView topHistoryRecycle, @NonNull TextView tvO, @NonNull TextView tvStart,
      @NonNull TextView tvT, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.bottomHistoryRecycle = bottomHistoryRecycle;
    this.header = header;
    this.igAdd5 = igAdd5;
    this.igCloud = igCloud;
    this.igExport = igExport;
    this.igReduce5 = igReduce5;
    this.linAsk = linAsk;
    this.linMap = linMap;
    this.linSummary = linSummary;
    this.linToDo = linToDo;
    this.playSeekBar = playSeekBar;
    this.start = start;
    this.topHistoryRecycle = topHistoryRecycle;
    this.tvO = tvO;
    this.tvStart = tvStart;
    this.tvT = tvT;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout parameters from a
    // container and the caller decides where to place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout parameters from it, while attachToRoot stays
    // false so this layout's root is returned instead of the parent. Attaching happens separately
    // below, so attachToParent true needs a non-null parent because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.activity_d_history_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDHistoryDetailsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    // id is updated before each lookup, so when a break leaves this labelled block it still holds
    // the id that failed. For example, if tv_o is absent, every lookup through top_history_recycle
    // has passed and id equals R.id.tv_o when the error is built.
    missingId: {
      id = R.id.bottom_history_recycle;
      // findChildViewById infers its return type from the assignment. If the id belongs to a view
      // of another class, the implicit cast throws ClassCastException instead of reaching the
      // missing-id error.
      RecyclerView bottomHistoryRecycle = ViewBindings.findChildViewById(rootView, id);
      if (bottomHistoryRecycle == null) {
        break missingId;
      }

      id = R.id.header;
      // Looked up as a plain View because only BaseHeaderBinding.bind needs it, and that call
      // resolves the header's inner views before the remaining checks continue.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      BaseHeaderBinding binding_header = BaseHeaderBinding.bind(header);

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

      id = R.id.top_history_recycle;
      RecyclerView topHistoryRecycle = ViewBindings.findChildViewById(rootView, id);
      if (topHistoryRecycle == null) {
        break missingId;
      }

      id = R.id.tv_o;
      TextView tvO = ViewBindings.findChildViewById(rootView, id);
      if (tvO == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_t;
      TextView tvT = ViewBindings.findChildViewById(rootView, id);
      if (tvT == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout. Any other root type fails with
      // ClassCastException even when every child id is present.
      return new ActivityDHistoryDetailsBinding((LinearLayout) rootView, bottomHistoryRecycle,
          binding_header, igAdd5, igCloud, igExport, igReduce5, linAsk, linMap, linSummary, linToDo,
          playSeekBar, start, topHistoryRecycle, tvO, tvStart, tvT, tvTotal);
    }
    // Turns the numeric id of the first absent view into its package:type/entry resource name, so
    // the message reads like "Missing required view with ID: com.lp.translate:id/tv_total".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a layout that lacks a required id fails here rather than
    // yielding a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
