/*
 * Gives typed access to the dialog_update layout's views: a ProgressBar, an ImageView, an
 * HtmlTextView from the htmltextview library, three LinearLayout groups and several TextViews.
 * inflate builds the view tree with LayoutInflater and hands its root to bind. bind resolves ten
 * required views by id in a fixed order and builds the instance only when all of them exist. The
 * first absent view aborts binding with a NullPointerException carrying its resource name, so an
 * instance always holds ten non-null views plus the root.
 */
package com.lp.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lp.translate.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar downloadPb;

  @NonNull
  public final TextView downloadRate;

  @NonNull
  public final TextView expressSetup;

  @NonNull
  public final LinearLayout linStep1;

  @NonNull
  public final LinearLayout linStep2;

  @NonNull
  public final LinearLayout linStep3;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView updateCancel;

  @NonNull
  public final HtmlTextView updateDesc;

  @NonNull
  public final TextView updateNow;

  /**
   * Private, so bind is the only place an instance is made and all ten views are checked before
   * they get here.
   */
  private DialogUpdateBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar downloadPb,
      @NonNull TextView downloadRate, @NonNull TextView expressSetup,
      @NonNull LinearLayout linStep1, @NonNull LinearLayout linStep2, @NonNull LinearLayout linStep3,
      @NonNull TextView title, @NonNull ImageView updateCancel, @NonNull HtmlTextView updateDesc,
      @NonNull TextView updateNow) {
    this.rootView = rootView;
    this.downloadPb = downloadPb;
    this.downloadRate = downloadRate;
    this.expressSetup = expressSetup;
    this.linStep1 = linStep1;
    this.linStep2 = linStep2;
    this.linStep3 = linStep3;
    this.title = title;
    this.updateCancel = updateCancel;
    this.updateDesc = updateDesc;
    this.updateNow = updateNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching.
   */
  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's own root; an attaching inflate
    // would return the parent instead, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    // Throws NullPointerException when attachToParent is true and parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // There are ten lookups in field order, and id is overwritten before each one. A failing check
    // therefore leaves the id of the lookup that just returned null. Example: with download_pb
    // present and download_rate absent, the message names download_rate.
    missingId: {
      id = R.id.download_pb;
      ProgressBar downloadPb = ViewBindings.findChildViewById(rootView, id);
      if (downloadPb == null) {
        break missingId;
      }

      id = R.id.download_rate;
      TextView downloadRate = ViewBindings.findChildViewById(rootView, id);
      if (downloadRate == null) {
        break missingId;
      }

      id = R.id.express_setup;
      TextView expressSetup = ViewBindings.findChildViewById(rootView, id);
      if (expressSetup == null) {
        break missingId;
      }

      id = R.id.lin_step_1;
      LinearLayout linStep1 = ViewBindings.findChildViewById(rootView, id);
      if (linStep1 == null) {
        break missingId;
      }

      id = R.id.lin_step_2;
      LinearLayout linStep2 = ViewBindings.findChildViewById(rootView, id);
      if (linStep2 == null) {
        break missingId;
      }

      id = R.id.lin_step_3;
      LinearLayout linStep3 = ViewBindings.findChildViewById(rootView, id);
      if (linStep3 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.update_cancel;
      ImageView updateCancel = ViewBindings.findChildViewById(rootView, id);
      if (updateCancel == null) {
        break missingId;
      }

      id = R.id.update_desc;
      // The generic lookup takes HtmlTextView from the variable type, so a view of another class
      // under update_desc fails here with ClassCastException rather than the missing-view error.
      HtmlTextView updateDesc = ViewBindings.findChildViewById(rootView, id);
      if (updateDesc == null) {
        break missingId;
      }

      id = R.id.update_now;
      TextView updateNow = ViewBindings.findChildViewById(rootView, id);
      if (updateNow == null) {
        break missingId;
      }

      // Reached only after every check passed; the root itself must be a LinearLayout for this
      // cast.
      return new DialogUpdateBinding((LinearLayout) rootView, downloadPb, downloadRate,
          expressSetup, linStep1, linStep2, linStep3, title, updateCancel, updateDesc, updateNow);
    }
    // Resolves the numeric id to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
