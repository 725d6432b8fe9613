/*
 * Builds a typed view holder for the activity_translation_function layout. inflate creates the
 * tree and forwards the root to bind, which resolves the header as a BaseFunctionHeaderBinding and
 * ten more children, including a NestedScrollView and a MaxRecyclerView. The lookups run one after
 * another in a fixed order, and the first one that finds nothing stops the work and throws. Only a
 * fully resolved set of views reaches the private constructor, and getRoot hands back the
 * LinearLayout root.
 */
package com.lp.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lp.translate.R;
import com.lp.translate.view.MaxRecyclerView;

public final class ActivityTranslationFunctionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A different header binding type than the one the plain translation screen uses, so the
   * header's child views come from BaseFunctionHeaderBinding.
   */
  @NonNull
  public final BaseFunctionHeaderBinding header;

  @NonNull
  public final ImageView igChange;

  @NonNull
  public final ImageView start;

  /**
   * Typed as NestedScrollView, so a view with this id of any other type would not satisfy this
   * field.
   */
  @NonNull
  public final NestedScrollView sw;

  /**
   * Held as the project's own MaxRecyclerView subclass, not a plain RecyclerView, so the layout
   * must declare that exact class for the id.
   */
  @NonNull
  public final MaxRecyclerView translateRecycle;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final TextView tvTranslate;

  /**
   * Called only from bind after every lookup has succeeded, so all twelve arguments are non-null.
   */
  private ActivityTranslationFunctionBinding(@NonNull LinearLayout rootView,
      @NonNull BaseFunctionHeaderBinding header, @NonNull ImageView igChange,
      @NonNull ImageView start, @NonNull NestedScrollView sw,
      @NonNull MaxRecyclerView translateRecycle, @NonNull TextView tvFrom,
      @NonNull TextView tvRecharge, @NonNull TextView tvText, @NonNull TextView tvTime,
      @NonNull TextView tvTo, @NonNull TextView tvTranslate) {
    this.rootView = rootView;
    this.header = header;
    this.igChange = igChange;
    this.start = start;
    this.sw = sw;
    this.translateRecycle = translateRecycle;
    this.tvFrom = tvFrom;
    this.tvRecharge = tvRecharge;
    this.tvText = tvText;
    this.tvTime = tvTime;
    this.tvTo = tvTo;
    this.tvTranslate = tvTranslate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTranslationFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached, so layout params come only from the
    // layout file itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTranslationFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so that the inflater never attaches the root itself; attaching
    // happens below only when asked, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_translation_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTranslationFunctionBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to the exception below.
    int id;
    // The labeled block lets any failed lookup jump straight to the single error path after it,
    // with id still naming the view that was not found.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // BaseFunctionHeaderBinding.bind takes over from here for the views inside the header.
      BaseFunctionHeaderBinding binding_header = BaseFunctionHeaderBinding.bind(header);

      id = R.id.ig_change;
      ImageView igChange = ViewBindings.findChildViewById(rootView, id);
      if (igChange == null) {
        break missingId;
      }

      // The order of lookups matters only for the report: if both start and sw were absent, the
      // error would name start because it is checked first.
      id = R.id.start;
      ImageView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.sw;
      NestedScrollView sw = ViewBindings.findChildViewById(rootView, id);
      if (sw == null) {
        break missingId;
      }

      id = R.id.translate_recycle;
      MaxRecyclerView translateRecycle = ViewBindings.findChildViewById(rootView, id);
      if (translateRecycle == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      id = R.id.tv_translate;
      TextView tvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslate == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose top element is another type throws a
      // ClassCastException here.
      return new ActivityTranslationFunctionBinding((LinearLayout) rootView, binding_header,
          igChange, start, sw, translateRecycle, tvFrom, tvRecharge, tvText, tvTime, tvTo,
          tvTranslate);
    }
    // Runs only after a break; getResourceName turns the int id into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
