/*
 * Gives typed access to the seventeen child views of the dialog_ai layout. These are buttons,
 * state icons and labels, paired normal and later variants, several containers, a list and summary
 * texts. Either inflate overload inflates the layout and passes its root to bind. bind searches
 * below the root for each child in a fixed order and constructs an immutable holder through the
 * private constructor. The root must be a LinearLayout, and binding stops at the first missing
 * child with an exception naming it.
 */
package com.lp.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lp.translate.R;

public final class DialogAiBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as a TextView, not a Button, so bind accepts any TextView subclass carrying this id.
   */
  @NonNull
  public final TextView btChange;

  @NonNull
  public final TextView btExport;

  /**
   * This Button and btStartAiLater are separate views, and bind requires both even though they
   * share a purpose in name.
   */
  @NonNull
  public final Button btStartAi;

  @NonNull
  public final Button btStartAiLater;

  /**
   * Each state view has a later counterpart (igStateLater, linStateLater, tvStateLater); bind
   * requires both members of every pair to be present.
   */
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

  /**
   * Only the reference is bound; nothing in this class gives the list an adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvStateLater;

  @NonNull
  public final TextView tvTotal;

  /**
   * Private and called only from bind, so all seventeen public fields are non-null once an
   * instance exists.
   */
  private DialogAiBinding(@NonNull LinearLayout rootView, @NonNull TextView btChange,
      @NonNull TextView btExport, @NonNull Button btStartAi, @NonNull Button btStartAiLater,
      @NonNull ImageView igState, @NonNull ImageView igStateLater, @NonNull LinearLayout linAgain,
      @NonNull LinearLayout linCost, @NonNull LinearLayout linResult, @NonNull LinearLayout linState,
      @NonNull LinearLayout linStateLater, @NonNull RecyclerView recycle, @NonNull TextView tvDesc,
      @NonNull TextView tvPoint, @NonNull TextView tvState, @NonNull TextView tvStateLater,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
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
    this.recycle = recycle;
    this.tvDesc = tvDesc;
    this.tvPoint = tvPoint;
    this.tvState = tvState;
    this.tvStateLater = tvStateLater;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the returned root must be placed by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind works on the layout's own root; attachToParent true adds it to
    // parent by hand and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Seventeen lookups run in a fixed order and stop at the first failure, so only one missing
    // view is ever reported. For example, if both tv_desc and tv_total are absent, the exception
    // names tv_desc, because id still holds it when the break happens.
    missingId: {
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

      // The search stays within rootView's subtree, so ids reused by other layouts, such as
      // recycle or tv_state, do not affect what is found here.
      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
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

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // The cast raises ClassCastException when the layout's root is not a LinearLayout, even
      // after every child was found.
      return new DialogAiBinding((LinearLayout) rootView, btChange, btExport, btStartAi,
          btStartAiLater, igState, igStateLater, linAgain, linCost, linResult, linState,
          linStateLater, recycle, tvDesc, tvPoint, tvState, tvStateLater, tvTotal);
    }
    // Only a break reaches here; getResourceName turns the failed id into its resource name for
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
