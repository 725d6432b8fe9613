/*
 * Binds the dialog_change_font layout: nineteen child views, namely two LinearLayouts, an
 * OnOffView and sixteen TextViews, held as final fields beside the LinearLayout root. The static
 * inflate methods build the view tree and pass it to bind. bind checks each required id in order
 * and calls the private constructor only when all are present. A layout missing any of them
 * produces a NullPointerException naming the first absent id, never a half-filled binding.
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

public final class DialogChangeFontBinding implements ViewBinding {
  /**
   * Private; getRoot returns it, the same object bind received and cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field here, it is set once in the constructor and never reassigned, and bind
   * guarantees it is non-null.
   */
  @NonNull
  public final LinearLayout linXfc;

  @NonNull
  public final LinearLayout linZm;

  /**
   * Declared as OnOffView, so bind's assignment checks the found view's class. A different class
   * under that id throws ClassCastException during bind.
   */
  @NonNull
  public final OnOffView onOffView;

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
   * Parameter order matches the order in which bind passes the views. Swapping two same-typed
   * parameters would silently swap fields without any error.
   */
  private DialogChangeFontBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linXfc,
      @NonNull LinearLayout linZm, @NonNull OnOffView onOffView, @NonNull TextView sure,
      @NonNull TextView tv14, @NonNull TextView tv16, @NonNull TextView tv18, @NonNull TextView tv20,
      @NonNull TextView tvDouble, @NonNull TextView tvOriginal, @NonNull TextView tvTranBlack,
      @NonNull TextView tvTranGreen, @NonNull TextView tvTranRed, @NonNull TextView tvTranYellow,
      @NonNull TextView tvTranslate, @NonNull TextView tvYwBlack, @NonNull TextView tvYwGreen,
      @NonNull TextView tvYwRed, @NonNull TextView tvYwYellow) {
    this.rootView = rootView;
    this.linXfc = linXfc;
    this.linZm = linZm;
    this.onOffView = onOffView;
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
   * Same as inflate(inflater, null, false): no parent params and no attachment.
   */
  @NonNull
  public static DialogChangeFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, then attaches by hand when attachToParent is true, which requires parent to
   * be non-null.
   */
  @NonNull
  public static DialogChangeFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_change_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeFontBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that the failure path knows which id was being searched.
    int id;
    // Breaking out of this labeled block skips the return and goes straight to the error handling
    // after it.
    missingId: {
      id = R.id.lin_xfc;
      LinearLayout linXfc = ViewBindings.findChildViewById(rootView, id);
      if (linXfc == null) {
        break missingId;
      }

      id = R.id.lin_zm;
      LinearLayout linZm = ViewBindings.findChildViewById(rootView, id);
      if (linZm == null) {
        break missingId;
      }

      id = R.id.onOffView;
      OnOffView onOffView = ViewBindings.findChildViewById(rootView, id);
      if (onOffView == null) {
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

      // Reached only when all nineteen lookups returned non-null. The cast of rootView to
      // LinearLayout is the last check and throws ClassCastException for any other root type.
      return new DialogChangeFontBinding((LinearLayout) rootView, linXfc, linZm, onOffView, sure,
          tv14, tv16, tv18, tv20, tvDouble, tvOriginal, tvTranBlack, tvTranGreen, tvTranRed,
          tvTranYellow, tvTranslate, tvYwBlack, tvYwGreen, tvYwRed, tvYwYellow);
    }
    // Example: a layout with lin_xfc, lin_zm, onOffView and sure but no tv_14 breaks with id equal
    // to R.id.tv_14. The remaining fourteen views are not searched, and the message names tv_14's
    // resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
