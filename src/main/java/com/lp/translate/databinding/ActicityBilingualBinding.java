/*
 * Binds the eleven named child views of the acticity_bilingual layout to typed final fields, so
 * callers reach them without repeated lookups. inflate builds the view tree from the layout and
 * hands it to bind. bind looks up each required id in turn and either constructs the binding with
 * all views found or throws, naming the first id it could not find. A binding holds references
 * only and keeps no other state; getRoot returns the LinearLayout all the views were found under.
 */
package com.lp.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lp.translate.R;
import com.lp.translate.view.WaveView;

public final class ActicityBilingualBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the passed view to LinearLayout, so binding a view of
   * another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView igChange;

  @NonNull
  public final ImageButton igbBack;

  @NonNull
  public final LinearLayout linHelp;

  @NonNull
  public final LinearLayout linMore;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final ImageView start;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvTempO;

  @NonNull
  public final TextView tvTempT;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final WaveView waveView;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every argument.
   */
  private ActicityBilingualBinding(@NonNull LinearLayout rootView, @NonNull ImageView igChange,
      @NonNull ImageButton igbBack, @NonNull LinearLayout linHelp, @NonNull LinearLayout linMore,
      @NonNull RecyclerView recycle, @NonNull ImageView start, @NonNull TextView tvFrom,
      @NonNull TextView tvTempO, @NonNull TextView tvTempT, @NonNull TextView tvTo,
      @NonNull WaveView waveView) {
    this.rootView = rootView;
    this.igChange = igChange;
    this.igbBack = igbBack;
    this.linHelp = linHelp;
    this.linMore = linMore;
    this.recycle = recycle;
    this.start = start;
    this.tvFrom = tvFrom;
    this.tvTempO = tvTempO;
    this.tvTempT = tvTempT;
    this.tvTo = tvTo;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActicityBilingualBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is created detached and is never added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActicityBilingualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params while the add
    // happens separately below. A null parent with attachToParent true reaches parent.addView and
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.acticity_bilingual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActicityBilingualBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the view that was missing. The
    // lookup order therefore decides which id is reported when several views are absent.
    int id;
    missingId: {
      id = R.id.ig_change;
      ImageView igChange = ViewBindings.findChildViewById(rootView, id);
      if (igChange == null) {
        break missingId;
      }

      id = R.id.igb_back;
      ImageButton igbBack = ViewBindings.findChildViewById(rootView, id);
      if (igbBack == null) {
        break missingId;
      }

      id = R.id.lin_help;
      LinearLayout linHelp = ViewBindings.findChildViewById(rootView, id);
      if (linHelp == null) {
        break missingId;
      }

      id = R.id.lin_more;
      LinearLayout linMore = ViewBindings.findChildViewById(rootView, id);
      if (linMore == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.start;
      ImageView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_temp_o;
      TextView tvTempO = ViewBindings.findChildViewById(rootView, id);
      if (tvTempO == null) {
        break missingId;
      }

      id = R.id.tv_temp_t;
      TextView tvTempT = ViewBindings.findChildViewById(rootView, id);
      if (tvTempT == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      id = R.id.wave_view;
      WaveView waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      return new ActicityBilingualBinding((LinearLayout) rootView, igChange, igbBack, linHelp,
          linMore, recycle, start, tvFrom, tvTempO, tvTempT, tvTo, waveView);
    }
    // Example: if tv_to is absent but the ten views checked before it exist, id is R.id.tv_to
    // here, and the message ends with a resource name of the form package:id/tv_to.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
