/*
 * Holds typed references to the views of the dialog_switch_font layout so callers reach them
 * without repeated lookups. A caller gets an instance either from one of the inflate methods,
 * which create the view tree and pass its root to bind, or by calling bind on a root it already
 * has. bind looks up eighteen required views by id in a fixed order. If one is absent it throws a
 * NullPointerException naming the first such view; otherwise it builds an instance whose public
 * fields point at those views. getRoot returns the top LinearLayout the views were found under.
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

public final class DialogSwitchFontBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts the passed root to LinearLayout only after every lookup
   * succeeds, so a root of another type ends in ClassCastException and no instance is built.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is final and set once by the constructor, so it keeps pointing at the
   * view found in bind for the life of this instance. None is null, because bind never constructs
   * with a missing view.
   */
  @NonNull
  public final LinearLayout linTranslate;

  @NonNull
  public final LinearLayout linZm;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView tv14;

  @NonNull
  public final TextView tv16;

  @NonNull
  public final TextView tv18;

  @NonNull
  public final TextView tv20;

  @NonNull
  public final TextView tvDouble;

  @NonNull
  public final TextView tvOriginal;

  @NonNull
  public final TextView tvTranBlack;

  @NonNull
  public final TextView tvTranGreen;

  @NonNull
  public final TextView tvTranRed;

  @NonNull
  public final TextView tvTranYellow;

  @NonNull
  public final TextView tvTranslate;

  @NonNull
  public final TextView tvYwBlack;

  @NonNull
  public final TextView tvYwGreen;

  @NonNull
  public final TextView tvYwRed;

  @NonNull
  public final TextView tvYwYellow;

  /**
   * Private, so every instance comes from bind and has passed all of its null checks.
   */
  private DialogSwitchFontBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linTranslate,
      @NonNull LinearLayout linZm, @NonNull TextView sure, @NonNull TextView tv14,
      @NonNull TextView tv16, @NonNull TextView tv18, @NonNull TextView tv20,
      @NonNull TextView tvDouble, @NonNull TextView tvOriginal, @NonNull TextView tvTranBlack,
      @NonNull TextView tvTranGreen, @NonNull TextView tvTranRed, @NonNull TextView tvTranYellow,
      @NonNull TextView tvTranslate, @NonNull TextView tvYwBlack, @NonNull TextView tvYwGreen,
      @NonNull TextView tvYwRed, @NonNull TextView tvYwYellow) {
    this.rootView = rootView;
    this.linTranslate = linTranslate;
    this.linZm = linZm;
    this.sure = sure;
    this.tv14 = tv14;
    this.tv16 = tv16;
    this.tv18 = tv18;
    this.tv20 = tv20;
    this.tvDouble = tvDouble;
    this.tvOriginal = tvOriginal;
    this.tvTranBlack = tvTranBlack;
    this.tvTranGreen = tvTranGreen;
    this.tvTranRed = tvTranRed;
    this.tvTranYellow = tvTranYellow;
    this.tvTranslate = tvTranslate;
    this.tvYwBlack = tvYwBlack;
    this.tvYwGreen = tvYwGreen;
    this.tvYwRed = tvYwRed;
    this.tvYwYellow = tvYwYellow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no parent to apply to and
   * nothing is attached; same as inflate(inflater, null, false).
   */
  @NonNull
  public static DialogSwitchFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSwitchFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the inflated root rather than the
    // parent, which bind needs. A given parent only supplies layout params for the root.
    View root = inflater.inflate(R.layout.dialog_switch_font, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSwitchFontBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before the lookup, so after a break, id still holds the id that
    // failed. Example: if tv_16 and tv_20 are both absent, the block exits at the tv_16 check and
    // the error names tv_16, never tv_20.
    missingId: {
      id = R.id.lin_translate;
      // findChildViewById searches below rootView for the id and returns null when nothing
      // matches, which the check after it catches; the variable's type decides the class the found
      // view must have.
      LinearLayout linTranslate = ViewBindings.findChildViewById(rootView, id);
      if (linTranslate == null) {
        break missingId;
      }

      id = R.id.lin_zm;
      LinearLayout linZm = ViewBindings.findChildViewById(rootView, id);
      if (linZm == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.tv_14;
      TextView tv14 = ViewBindings.findChildViewById(rootView, id);
      if (tv14 == null) {
        break missingId;
      }

      id = R.id.tv_16;
      TextView tv16 = ViewBindings.findChildViewById(rootView, id);
      if (tv16 == null) {
        break missingId;
      }

      id = R.id.tv_18;
      TextView tv18 = ViewBindings.findChildViewById(rootView, id);
      if (tv18 == null) {
        break missingId;
      }

      id = R.id.tv_20;
      TextView tv20 = ViewBindings.findChildViewById(rootView, id);
      if (tv20 == null) {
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

      id = R.id.tv_tran_black;
      TextView tvTranBlack = ViewBindings.findChildViewById(rootView, id);
      if (tvTranBlack == null) {
        break missingId;
      }

      id = R.id.tv_tran_green;
      TextView tvTranGreen = ViewBindings.findChildViewById(rootView, id);
      if (tvTranGreen == null) {
        break missingId;
      }

      id = R.id.tv_tran_red;
      TextView tvTranRed = ViewBindings.findChildViewById(rootView, id);
      if (tvTranRed == null) {
        break missingId;
      }

      id = R.id.tv_tran_yellow;
      TextView tvTranYellow = ViewBindings.findChildViewById(rootView, id);
      if (tvTranYellow == null) {
        break missingId;
      }

      id = R.id.tv_translate;
      TextView tvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslate == null) {
        break missingId;
      }

      id = R.id.tv_yw_black;
      TextView tvYwBlack = ViewBindings.findChildViewById(rootView, id);
      if (tvYwBlack == null) {
        break missingId;
      }

      id = R.id.tv_yw_green;
      TextView tvYwGreen = ViewBindings.findChildViewById(rootView, id);
      if (tvYwGreen == null) {
        break missingId;
      }

      id = R.id.tv_yw_red;
      TextView tvYwRed = ViewBindings.findChildViewById(rootView, id);
      if (tvYwRed == null) {
        break missingId;
      }

      id = R.id.tv_yw_yellow;
      TextView tvYwYellow = ViewBindings.findChildViewById(rootView, id);
      if (tvYwYellow == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups found a view; the cast requires the root itself to
      // be a LinearLayout.
      return new DialogSwitchFontBinding((LinearLayout) rootView, linTranslate, linZm, sure, tv14,
          tv16, tv18, tv20, tvDouble, tvOriginal, tvTranBlack, tvTranGreen, tvTranRed, tvTranYellow,
          tvTranslate, tvYwBlack, tvYwGreen, tvYwRed, tvYwYellow);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, and
    // throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends binding with an exception instead of a null return, so callers never
    // receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
