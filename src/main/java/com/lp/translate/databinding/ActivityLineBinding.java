/*
 * Holds typed references to the views of the activity_line layout, so callers can read fields
 * instead of searching the view tree. A caller either inflates the layout through one of the two
 * inflate methods, both of which end in bind, or passes an already inflated root straight to bind.
 * bind resolves thirteen required children in a fixed order and builds the object only when every
 * one is found. Otherwise it throws before any instance exists, so every public field is non-null
 * once construction succeeds.
 */
package com.lp.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lp.translate.R;

public final class ActivityLineBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts the root it was given to RelativeLayout
   * and stores that same object here.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding object rather than a view: it holds whatever NewBaseHeaderBinding.bind
   * returns for the view found under R.id.head.
   */
  @NonNull
  public final NewBaseHeaderBinding head;

  @NonNull
  public final ImageView igAuto;

  @NonNull
  public final ImageView igBackup1;

  @NonNull
  public final ImageView igBackup2;

  @NonNull
  public final ImageView igTest;

  @NonNull
  public final LinearLayout linAuto;

  @NonNull
  public final LinearLayout linBackup1;

  @NonNull
  public final LinearLayout linBackup2;

  @NonNull
  public final LinearLayout linTest;

  @NonNull
  public final TextView tvPingAuto;

  @NonNull
  public final TextView tvPingBackup1;

  @NonNull
  public final TextView tvPingBackup2;

  @NonNull
  public final TextView tvPingTest;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor itself stores them without checks.
   */
  private ActivityLineBinding(@NonNull RelativeLayout rootView, @NonNull NewBaseHeaderBinding head,
      @NonNull ImageView igAuto, @NonNull ImageView igBackup1, @NonNull ImageView igBackup2,
      @NonNull ImageView igTest, @NonNull LinearLayout linAuto, @NonNull LinearLayout linBackup1,
      @NonNull LinearLayout linBackup2, @NonNull LinearLayout linTest,
      @NonNull TextView tvPingAuto, @NonNull TextView tvPingBackup1,
      @NonNull TextView tvPingBackup2, @NonNull TextView tvPingTest) {
    this.rootView = rootView;
    this.head = head;
    this.igAuto = igAuto;
    this.igBackup1 = igBackup1;
    this.igBackup2 = igBackup2;
    this.igTest = igTest;
    this.linAuto = linAuto;
    this.linBackup1 = linBackup1;
    this.linBackup2 = linBackup2;
    this.linTest = linTest;
    this.tvPingAuto = tvPingAuto;
    this.tvPingBackup1 = tvPingBackup1;
    this.tvPingBackup2 = tvPingBackup2;
    this.tvPingTest = tvPingTest;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container from which to build layout params for the
   * root, and nothing is attached.
   */
  @NonNull
  public static ActivityLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root itself while still letting a
    // non-null parent supply layout params; attachment, if requested, happens next through
    // addView. attachToParent true therefore requires a non-null parent, since addView is called
    // on it directly.
    View root = inflater.inflate(R.layout.activity_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attached or not, the inflated root goes through the same lookups, so a layout lacking any
    // required id fails here with the exception from bind.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the required ids, but the root must itself be a
   * RelativeLayout, or the cast in the return throws ClassCastException after all lookups have
   * passed.
   */
  @NonNull
  public static ActivityLineBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view, keeping its id for the error.
    int id;
    missingId: {
      id = R.id.head;
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      // The header view is wrapped immediately, before the remaining ids are looked up, so
      // anything NewBaseHeaderBinding.bind throws comes ahead of the later lookups.
      NewBaseHeaderBinding binding_head = NewBaseHeaderBinding.bind(head);

      id = R.id.ig_auto;
      ImageView igAuto = ViewBindings.findChildViewById(rootView, id);
      if (igAuto == null) {
        break missingId;
      }

      id = R.id.ig_backup_1;
      ImageView igBackup1 = ViewBindings.findChildViewById(rootView, id);
      if (igBackup1 == null) {
        break missingId;
      }

      id = R.id.ig_backup_2;
      ImageView igBackup2 = ViewBindings.findChildViewById(rootView, id);
      if (igBackup2 == null) {
        break missingId;
      }

      id = R.id.ig_test;
      ImageView igTest = ViewBindings.findChildViewById(rootView, id);
      if (igTest == null) {
        break missingId;
      }

      id = R.id.lin_auto;
      LinearLayout linAuto = ViewBindings.findChildViewById(rootView, id);
      if (linAuto == null) {
        break missingId;
      }

      id = R.id.lin_backup_1;
      LinearLayout linBackup1 = ViewBindings.findChildViewById(rootView, id);
      if (linBackup1 == null) {
        break missingId;
      }

      id = R.id.lin_backup_2;
      LinearLayout linBackup2 = ViewBindings.findChildViewById(rootView, id);
      if (linBackup2 == null) {
        break missingId;
      }

      id = R.id.lin_test;
      LinearLayout linTest = ViewBindings.findChildViewById(rootView, id);
      if (linTest == null) {
        break missingId;
      }

      id = R.id.tv_ping_auto;
      TextView tvPingAuto = ViewBindings.findChildViewById(rootView, id);
      if (tvPingAuto == null) {
        break missingId;
      }

      id = R.id.tv_ping_backup_1;
      TextView tvPingBackup1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPingBackup1 == null) {
        break missingId;
      }

      id = R.id.tv_ping_backup_2;
      TextView tvPingBackup2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPingBackup2 == null) {
        break missingId;
      }

      id = R.id.tv_ping_test;
      TextView tvPingTest = ViewBindings.findChildViewById(rootView, id);
      if (tvPingTest == null) {
        break missingId;
      }

      return new ActivityLineBinding((RelativeLayout) rootView, binding_head, igAuto, igBackup1,
          igBackup2, igTest, linAuto, linBackup1, linBackup2, linTest, tvPingAuto, tvPingBackup1,
          tvPingBackup2, tvPingTest);
    }
    // Reached only by a break, so id holds the first missing view in lookup order. For example, if
    // both ig_auto and tv_ping_test are absent, the lookups stop at ig_auto and the message names
    // only that one. getResourceName gives the full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so a caller that does not catch it crashes with the
    // missing id in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
