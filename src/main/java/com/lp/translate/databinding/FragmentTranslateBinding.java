/*
 * Binds the fragment_translate layout to typed fields for its LinearLayout root, seven image
 * views, one ImageButton and a RecyclerView. Each inflate overload inflates the layout and passes
 * the result to bind. bind looks up the nine children by id and either returns a fully populated
 * instance or throws a NullPointerException naming the first id it could not find.
 */
package com.lp.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lp.translate.R;

public final class FragmentTranslateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView igFd;

  @NonNull
  public final ImageView igLabel;

  @NonNull
  public final ImageView igMark;

  @NonNull
  public final ImageView igRemark;

  @NonNull
  public final ImageView igStop;

  /**
   * Declared as ImageButton, while the similarly prefixed igbXfc is an ImageView; bind assigns the
   * found view to this type, so a layout view of an incompatible class fails there with
   * ClassCastException.
   */
  @NonNull
  public final ImageButton igbSiBottom;

  @NonNull
  public final ImageView igbXfc;

  @NonNull
  public final ImageView start;

  @NonNull
  public final RecyclerView translateRecycle;

  private FragmentTranslateBinding(@NonNull LinearLayout rootView, @NonNull ImageView igFd,
      @NonNull ImageView igLabel, @NonNull ImageView igMark, @NonNull ImageView igRemark,
      @NonNull ImageView igStop, @NonNull ImageButton igbSiBottom, @NonNull ImageView igbXfc,
      @NonNull ImageView start, @NonNull RecyclerView translateRecycle) {
    this.rootView = rootView;
    this.igFd = igFd;
    this.igLabel = igLabel;
    this.igMark = igMark;
    this.igRemark = igRemark;
    this.igStop = igStop;
    this.igbSiBottom = igbSiBottom;
    this.igbXfc = igbXfc;
    this.start = start;
    this.translateRecycle = translateRecycle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching; the caller is left to place the returned root.
   */
  @NonNull
  public static FragmentTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps inflate returning the layout root; parent only supplies layout
    // params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_translate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTranslateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.ig_fd;
      ImageView igFd = ViewBindings.findChildViewById(rootView, id);
      if (igFd == null) {
        break missingId;
      }

      id = R.id.ig_label;
      ImageView igLabel = ViewBindings.findChildViewById(rootView, id);
      if (igLabel == null) {
        break missingId;
      }

      id = R.id.ig_mark;
      ImageView igMark = ViewBindings.findChildViewById(rootView, id);
      if (igMark == null) {
        break missingId;
      }

      id = R.id.ig_remark;
      ImageView igRemark = ViewBindings.findChildViewById(rootView, id);
      if (igRemark == null) {
        break missingId;
      }

      id = R.id.ig_stop;
      ImageView igStop = ViewBindings.findChildViewById(rootView, id);
      if (igStop == null) {
        break missingId;
      }

      id = R.id.igb_si_bottom;
      ImageButton igbSiBottom = ViewBindings.findChildViewById(rootView, id);
      if (igbSiBottom == null) {
        break missingId;
      }

      id = R.id.igb_xfc;
      ImageView igbXfc = ViewBindings.findChildViewById(rootView, id);
      if (igbXfc == null) {
        break missingId;
      }

      // Example: if the first seven ids are found and start is missing, id equals R.id.start when
      // the block is left and translate_recycle is never searched.
      id = R.id.start;
      ImageView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.translate_recycle;
      RecyclerView translateRecycle = ViewBindings.findChildViewById(rootView, id);
      if (translateRecycle == null) {
        break missingId;
      }

      // The cast requires rootView to be the LinearLayout root of fragment_translate.
      return new FragmentTranslateBinding((LinearLayout) rootView, igFd, igLabel, igMark, igRemark,
          igStop, igbSiBottom, igbXfc, start, translateRecycle);
    }
    // id keeps the last value assigned before the break, which is the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
