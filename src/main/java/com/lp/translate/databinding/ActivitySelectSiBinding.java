/*
 * Wraps the view tree of the activity_select_si layout in one object that exposes its header and
 * twelve other named children as final fields. The two inflate methods build the tree and pass it
 * to bind; bind can also be called directly on a tree that already exists. bind resolves every
 * required view in a fixed order and calls the private constructor only after all of them are
 * found, so a returned object never holds a null field. If any view is absent, the call fails with
 * a NullPointerException that names that view's resource ID.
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

public final class ActivitySelectSiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding for the included header, built by BaseHeaderBinding.bind from the view found
   * under R.id.head, rather than the raw view.
   */
  @NonNull
  public final BaseHeaderBinding head;

  @NonNull
  public final LinearLayout linHelp;

  @NonNull
  public final LinearLayout linHighPrecision;

  @NonNull
  public final LinearLayout linSuperfine;

  @NonNull
  public final LinearLayout linSuperfinePro;

  @NonNull
  public final TextView tvHighDesc;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvHot;

  /**
   * Typed as a LinearLayout, so the element with ID tv_node must be a LinearLayout; any other type
   * makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout tvNode;

  @NonNull
  public final TextView tvRechargeMember;

  @NonNull
  public final TextView tvSuperDesc;

  @NonNull
  public final TextView tvSuperProDesc;

  @NonNull
  public final TextView tvUsingHelp;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivitySelectSiBinding(@NonNull LinearLayout rootView, @NonNull BaseHeaderBinding head,
      @NonNull LinearLayout linHelp, @NonNull LinearLayout linHighPrecision,
      @NonNull LinearLayout linSuperfine, @NonNull LinearLayout linSuperfinePro,
      @NonNull TextView tvHighDesc, @NonNull TextView tvHistory, @NonNull TextView tvHot,
      @NonNull LinearLayout tvNode, @NonNull TextView tvRechargeMember,
      @NonNull TextView tvSuperDesc, @NonNull TextView tvSuperProDesc,
      @NonNull TextView tvUsingHelp) {
    this.rootView = rootView;
    this.head = head;
    this.linHelp = linHelp;
    this.linHighPrecision = linHighPrecision;
    this.linSuperfine = linSuperfine;
    this.linSuperfinePro = linSuperfinePro;
    this.tvHighDesc = tvHighDesc;
    this.tvHistory = tvHistory;
    this.tvHot = tvHot;
    this.tvNode = tvNode;
    this.tvRechargeMember = tvRechargeMember;
    this.tvSuperDesc = tvSuperDesc;
    this.tvSuperProDesc = tvSuperProDesc;
    this.tvUsingHelp = tvUsingHelp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout parameters from a container and is attached
   * nowhere.
   */
  @NonNull
  public static ActivitySelectSiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectSiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, so parent only supplies layout parameters and the inflater returns
    // the inflated root, not parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.activity_select_si, parent, false);
    // parent is declared nullable, but calling with attachToParent true and a null parent throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectSiBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being checked, so when a lookup fails and control breaks out of this
    // labeled block, the code after it knows which view was missing. Lookups stop at the first
    // absent view, so only that one is reported.
    missingId: {
      id = R.id.head;
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      // Nothing here catches an exception thrown by BaseHeaderBinding.bind, so it reaches the
      // caller as it is.
      BaseHeaderBinding binding_head = BaseHeaderBinding.bind(head);

      id = R.id.lin_help;
      LinearLayout linHelp = ViewBindings.findChildViewById(rootView, id);
      if (linHelp == null) {
        break missingId;
      }

      id = R.id.lin_high_precision;
      LinearLayout linHighPrecision = ViewBindings.findChildViewById(rootView, id);
      if (linHighPrecision == null) {
        break missingId;
      }

      id = R.id.lin_superfine;
      LinearLayout linSuperfine = ViewBindings.findChildViewById(rootView, id);
      if (linSuperfine == null) {
        break missingId;
      }

      id = R.id.lin_superfine_pro;
      LinearLayout linSuperfinePro = ViewBindings.findChildViewById(rootView, id);
      if (linSuperfinePro == null) {
        break missingId;
      }

      id = R.id.tv_high_desc;
      TextView tvHighDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvHighDesc == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tv_hot;
      TextView tvHot = ViewBindings.findChildViewById(rootView, id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tv_node;
      LinearLayout tvNode = ViewBindings.findChildViewById(rootView, id);
      if (tvNode == null) {
        break missingId;
      }

      id = R.id.tv_recharge_member;
      TextView tvRechargeMember = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeMember == null) {
        break missingId;
      }

      id = R.id.tv_super_desc;
      TextView tvSuperDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSuperDesc == null) {
        break missingId;
      }

      id = R.id.tv_super_pro_desc;
      TextView tvSuperProDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSuperProDesc == null) {
        break missingId;
      }

      id = R.id.tv_using_help;
      TextView tvUsingHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvUsingHelp == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root throws
      // ClassCastException here, after all lookups have succeeded.
      return new ActivitySelectSiBinding((LinearLayout) rootView, binding_head, linHelp,
          linHighPrecision, linSuperfine, linSuperfinePro, tvHighDesc, tvHistory, tvHot, tvNode,
          tvRechargeMember, tvSuperDesc, tvSuperProDesc, tvUsingHelp);
    }
    // Example: if lin_high_precision is absent, id still holds R.id.lin_high_precision,
    // getResourceName turns it into a package:id/lin_high_precision string, and the message is
    // "Missing required view with ID: " followed by that string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
