/*
 * Holds typed references to the activity_guide_recharge layout: a MagicIndicator, a ViewPager2 and
 * two text views under a LinearLayout root. inflate builds the tree from the layout and passes it
 * to bind. bind resolves the four children in a fixed order and throws, naming the first one that
 * is missing. This class only stores the references, and any linking of the indicator to the pager
 * is done by callers.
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
import androidx.viewpager2.widget.ViewPager2;

import com.lp.translate.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityGuideRechargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator midTitle;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvSkip;

  /**
   * The ViewPager2 from the androidx library; its adapter and page callbacks are not set here.
   */
  @NonNull
  public final ViewPager2 vpContent;

  private ActivityGuideRechargeBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator midTitle, @NonNull TextView tvNext, @NonNull TextView tvSkip,
      @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.midTitle = midTitle;
    this.tvNext = tvNext;
    this.tvSkip = tvSkip;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built from it; attaching happens below
    // when asked, so the inflater never attaches the view itself.
    View root = inflater.inflate(R.layout.activity_guide_recharge, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideRechargeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run mid_title, tv_next, tv_skip, vp_content; if tv_next and vp_content are both
    // absent, the exception names tv_next because the block exits at the first null.
    missingId: {
      id = R.id.mid_title;
      MagicIndicator midTitle = ViewBindings.findChildViewById(rootView, id);
      if (midTitle == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ActivityGuideRechargeBinding((LinearLayout) rootView, midTitle, tvNext, tvSkip,
          vpContent);
    }
    // Reached only through a break, so id always holds the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
