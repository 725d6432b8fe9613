package com.lp.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lp.translate.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityTranslateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView igChange;

  @NonNull
  public final ImageButton igbBack;

  @NonNull
  public final ImageButton igbReduce;

  @NonNull
  public final ImageButton igbSet;

  @NonNull
  public final LinearLayout linFd;

  @NonNull
  public final LinearLayout linHelp;

  @NonNull
  public final LinearLayout linMore;

  @NonNull
  public final MagicIndicator midTitle;

  @NonNull
  public final RecyclerView translateRecycle;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final ViewPager2 vpContent;

  @NonNull
  public final View vwHelp;

  private ActivityTranslateBinding(@NonNull RelativeLayout rootView, @NonNull ImageView igChange,
      @NonNull ImageButton igbBack, @NonNull ImageButton igbReduce, @NonNull ImageButton igbSet,
      @NonNull LinearLayout linFd, @NonNull LinearLayout linHelp, @NonNull LinearLayout linMore,
      @NonNull MagicIndicator midTitle, @NonNull RecyclerView translateRecycle,
      @NonNull TextView tvFrom, @NonNull TextView tvTo, @NonNull ViewPager2 vpContent,
      @NonNull View vwHelp) {
    this.rootView = rootView;
    this.igChange = igChange;
    this.igbBack = igbBack;
    this.igbReduce = igbReduce;
    this.igbSet = igbSet;
    this.linFd = linFd;
    this.linHelp = linHelp;
    this.linMore = linMore;
    this.midTitle = midTitle;
    this.translateRecycle = translateRecycle;
    this.tvFrom = tvFrom;
    this.tvTo = tvTo;
    this.vpContent = vpContent;
    this.vwHelp = vwHelp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The return type is narrowed to RelativeLayout, so callers get the root's concrete type
    // without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent supply layout params while the flag below
    // controls the single addView.
    View root = inflater.inflate(R.layout.activity_translate, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTranslateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first null. If ig_change and vw_help were both
      // missing, the exception names ig_change only.
      ImageView igChange = ViewBindings.findChildViewById(rootView, R.id.ig_change);
      if (igChange == null) {
        id = R.id.ig_change;
        break missingId;
      }
      ImageButton igbBack = ViewBindings.findChildViewById(rootView, R.id.igb_back);
      if (igbBack == null) {
        id = R.id.igb_back;
        break missingId;
      }
      ImageButton igbReduce = ViewBindings.findChildViewById(rootView, R.id.igb_reduce);
      if (igbReduce == null) {
        id = R.id.igb_reduce;
        break missingId;
      }
      ImageButton igbSet = ViewBindings.findChildViewById(rootView, R.id.igb_set);
      if (igbSet == null) {
        id = R.id.igb_set;
        break missingId;
      }
      LinearLayout linFd = ViewBindings.findChildViewById(rootView, R.id.lin_fd);
      if (linFd == null) {
        id = R.id.lin_fd;
        break missingId;
      }
      LinearLayout linHelp = ViewBindings.findChildViewById(rootView, R.id.lin_help);
      if (linHelp == null) {
        id = R.id.lin_help;
        break missingId;
      }
      LinearLayout linMore = ViewBindings.findChildViewById(rootView, R.id.lin_more);
      if (linMore == null) {
        id = R.id.lin_more;
        break missingId;
      }
      // The generic lookup is cast on assignment, so a view carrying mid_title that is not a
      // MagicIndicator throws ClassCastException rather than being reported missing.
      MagicIndicator midTitle = ViewBindings.findChildViewById(rootView, R.id.mid_title);
      if (midTitle == null) {
        id = R.id.mid_title;
        break missingId;
      }
      RecyclerView translateRecycle = ViewBindings.findChildViewById(rootView, R.id.translate_recycle);
      if (translateRecycle == null) {
        id = R.id.translate_recycle;
        break missingId;
      }
      TextView tvFrom = ViewBindings.findChildViewById(rootView, R.id.tv_from);
      if (tvFrom == null) {
        id = R.id.tv_from;
        break missingId;
      }
      TextView tvTo = ViewBindings.findChildViewById(rootView, R.id.tv_to);
      if (tvTo == null) {
        id = R.id.tv_to;
        break missingId;
      }
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, R.id.vp_content);
      if (vpContent == null) {
        id = R.id.vp_content;
        break missingId;
      }
      // vw_help is typed as plain View, so any widget with that id is accepted and only its
      // absence fails.
      View vwHelp = ViewBindings.findChildViewById(rootView, R.id.vw_help);
      if (vwHelp == null) {
        id = R.id.vw_help;
        break missingId;
      }
      // The cast requires a RelativeLayout root. A LinearLayout root, as in the other bindings
      // here, would fail with ClassCastException.
      return new ActivityTranslateBinding((RelativeLayout) rootView, igChange, igbBack, igbReduce,
          igbSet, linFd, linHelp, linMore, midTitle, translateRecycle, tvFrom, tvTo, vpContent,
          vwHelp);
    }
    // The message carries the qualified name, package:id/entry, of the first view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
