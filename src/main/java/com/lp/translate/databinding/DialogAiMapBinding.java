/*
 * Wraps the dialog_ai_map layout by inflating it or taking an already built view tree, then
 * looking up sixteen child views by resource id and holding them as final fields beside the
 * LinearLayout root. The constructor is private, so callers get a DialogAiMapBinding only through
 * the static inflate or bind methods. Both inflate overloads end in bind, so every instance has
 * passed the same lookup. The fields are never reassigned, so one binding gives fixed, typed
 * access to one view tree.
 */
package com.lp.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lp.translate.R;

public final class DialogAiMapBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, so the ViewBinding contract hands back the same object
   * that bind received and cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is filled once by bind after a non-null lookup, so callers can use it
   * without null checks while this binding lives.
   */
  @NonNull
  public final WebView aiWeb;

  @NonNull
  public final TextView btChange;

  @NonNull
  public final TextView btExport;

  @NonNull
  public final Button btStartAi;

  @NonNull
  public final Button btStartAiLater;

  @NonNull
  public final ImageView igState;

  @NonNull
  public final ImageView igStateLater;

  @NonNull
  public final LinearLayout linAgain;

  @NonNull
  public final LinearLayout linCost;

  @NonNull
  public final LinearLayout linResult;

  @NonNull
  public final LinearLayout linState;

  @NonNull
  public final LinearLayout linStateLater;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvStateLater;

  /**
   * The null checks live only in bind; this constructor stores its arguments as given.
   */
  private DialogAiMapBinding(@NonNull LinearLayout rootView, @NonNull WebView aiWeb,
      @NonNull TextView btChange, @NonNull TextView btExport, @NonNull Button btStartAi,
      @NonNull Button btStartAiLater, @NonNull ImageView igState, @NonNull ImageView igStateLater,
      @NonNull LinearLayout linAgain, @NonNull LinearLayout linCost, @NonNull LinearLayout linResult,
      @NonNull LinearLayout linState, @NonNull LinearLayout linStateLater, @NonNull TextView tvDesc,
      @NonNull TextView tvPoint, @NonNull TextView tvState, @NonNull TextView tvStateLater) {
    this.rootView = rootView;
    this.aiWeb = aiWeb;
    this.btChange = btChange;
    this.btExport = btExport;
    this.btStartAi = btStartAi;
    this.btStartAiLater = btStartAiLater;
    this.igState = igState;
    this.igStateLater = igStateLater;
    this.linAgain = linAgain;
    this.linCost = linCost;
    this.linResult = linResult;
    this.linState = linState;
    this.linStateLater = linStateLater;
    this.tvDesc = tvDesc;
    this.tvPoint = tvPoint;
    this.tvState = tvState;
    this.tvStateLater = tvStateLater;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static DialogAiMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, and the root is added by hand afterwards. This lets parent
   * still supply layout params while attachment depends only on the flag. When attachToParent is
   * true, parent must be non-null or addView throws.
   */
  @NonNull
  public static DialogAiMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ai_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches for each required view below rootView in a fixed order and returns only when all are
   * found. rootView must be a LinearLayout, or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static DialogAiMapBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is set before each search so that, after a break,
    // it names exactly the view that was not found.
    int id;
    // Any failed lookup leaves this labeled block early and falls through to the throw below; only
    // a complete set of views reaches the return.
    missingId: {
      id = R.id.ai_web;
      WebView aiWeb = ViewBindings.findChildViewById(rootView, id);
      if (aiWeb == null) {
        break missingId;
      }

      id = R.id.bt_change;
      TextView btChange = ViewBindings.findChildViewById(rootView, id);
      if (btChange == null) {
        break missingId;
      }

      id = R.id.bt_export;
      TextView btExport = ViewBindings.findChildViewById(rootView, id);
      if (btExport == null) {
        break missingId;
      }

      id = R.id.bt_start_ai;
      Button btStartAi = ViewBindings.findChildViewById(rootView, id);
      if (btStartAi == null) {
        break missingId;
      }

      id = R.id.bt_start_ai_later;
      Button btStartAiLater = ViewBindings.findChildViewById(rootView, id);
      if (btStartAiLater == null) {
        break missingId;
      }

      id = R.id.ig_state;
      ImageView igState = ViewBindings.findChildViewById(rootView, id);
      if (igState == null) {
        break missingId;
      }

      id = R.id.ig_state_later;
      ImageView igStateLater = ViewBindings.findChildViewById(rootView, id);
      if (igStateLater == null) {
        break missingId;
      }

      id = R.id.lin_again;
      LinearLayout linAgain = ViewBindings.findChildViewById(rootView, id);
      if (linAgain == null) {
        break missingId;
      }

      id = R.id.lin_cost;
      LinearLayout linCost = ViewBindings.findChildViewById(rootView, id);
      if (linCost == null) {
        break missingId;
      }

      id = R.id.lin_result;
      LinearLayout linResult = ViewBindings.findChildViewById(rootView, id);
      if (linResult == null) {
        break missingId;
      }

      id = R.id.lin_state;
      LinearLayout linState = ViewBindings.findChildViewById(rootView, id);
      if (linState == null) {
        break missingId;
      }

      id = R.id.lin_state_later;
      LinearLayout linStateLater = ViewBindings.findChildViewById(rootView, id);
      if (linStateLater == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_state_later;
      TextView tvStateLater = ViewBindings.findChildViewById(rootView, id);
      if (tvStateLater == null) {
        break missingId;
      }

      return new DialogAiMapBinding((LinearLayout) rootView, aiWeb, btChange, btExport, btStartAi,
          btStartAiLater, igState, igStateLater, linAgain, linCost, linResult, linState,
          linStateLater, tvDesc, tvPoint, tvState, tvStateLater);
    }
    // Example: if ai_web and bt_change are found but bt_export is not, id still holds
    // R.id.bt_export. getResourceName turns it into a name of the form package:id/bt_export, which
    // ends the exception message. Views after the first missing one are never searched, so one
    // call reports one missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
