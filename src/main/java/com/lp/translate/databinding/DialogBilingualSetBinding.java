/*
 * Binds the dialog_bilingual_set layout: an OnOffView, a LinearLayout and three TextViews, held as
 * final fields next to the LinearLayout root. The static inflate methods create the view tree and
 * hand it to bind. bind performs every lookup and builds the binding through the private
 * constructor.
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

import com.lp.translate.R;
import com.lp.translate.view.OnOffView;

public final class DialogBilingualSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as OnOffView, so bind's assignment checks the found view's class. A different view class
   * under auto_off throws ClassCastException inside bind rather than later.
   */
  @NonNull
  public final OnOffView autoOff;

  @NonNull
  public final LinearLayout linZm;

  @NonNull
  public final TextView tvDouble;

  @NonNull
  public final TextView tvOriginal;

  @NonNull
  public final TextView tvTranslate;

  private DialogBilingualSetBinding(@NonNull LinearLayout rootView, @NonNull OnOffView autoOff,
      @NonNull LinearLayout linZm, @NonNull TextView tvDouble, @NonNull TextView tvOriginal,
      @NonNull TextView tvTranslate) {
    this.rootView = rootView;
    this.autoOff = autoOff;
    this.linZm = linZm;
    this.tvDouble = tvDouble;
    this.tvOriginal = tvOriginal;
    this.tvTranslate = tvTranslate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBilingualSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach. The root is added to parent afterwards only when
   * attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static DialogBilingualSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bilingual_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBilingualSetBinding bind(@NonNull View rootView) {
    // Remembers which id is being searched so that a break can report it.
    int id;
    missingId: {
      id = R.id.auto_off;
      OnOffView autoOff = ViewBindings.findChildViewById(rootView, id);
      if (autoOff == null) {
        break missingId;
      }

      id = R.id.lin_zm;
      LinearLayout linZm = ViewBindings.findChildViewById(rootView, id);
      if (linZm == null) {
        break missingId;
      }

      id = R.id.tv_double;
      TextView tvDouble = ViewBindings.findChildViewById(rootView, id);
      if (tvDouble == null) {
        break missingId;
      }

      id = R.id.tv_original;
      TextView tvOriginal = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginal == null) {
        break missingId;
      }

      id = R.id.tv_translate;
      TextView tvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslate == null) {
        break missingId;
      }

      return new DialogBilingualSetBinding((LinearLayout) rootView, autoOff, linZm, tvDouble,
          tvOriginal, tvTranslate);
    }
    // Example: a layout lacking lin_zm stops right after auto_off and leaves id at R.id.lin_zm.
    // The resource name of that id then goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
