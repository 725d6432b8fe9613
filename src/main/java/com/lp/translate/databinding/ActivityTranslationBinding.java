/*
 * Binds the activity_translation layout to typed fields. inflate builds the view tree and passes
 * its root to bind, which looks up the header and ten more child views by id. The header is
 * wrapped in a BaseHeaderBinding instead of being kept as a bare view. The constructor is
 * reachable only through bind, so every field is filled once an instance exists, and getRoot
 * returns the LinearLayout at the top of the tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lp.translate.R;

public final class ActivityTranslationBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot as the ViewBinding
   * contract asks.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included header, so its own child views are reached through this field
   * and not looked up again here.
   */
  @NonNull
  public final BaseHeaderBinding header;

  @NonNull
  public final ImageView igChange;

  @NonNull
  public final ImageView igFile;

  @NonNull
  public final ImageView igState;

  @NonNull
  public final LinearLayout linHelp;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final TextView upload;

  /**
   * Private so that bind is the only way in, which ensures no field is null once an object exists.
   */
  private ActivityTranslationBinding(@NonNull LinearLayout rootView, @NonNull BaseHeaderBinding header,
      @NonNull ImageView igChange, @NonNull ImageView igFile, @NonNull ImageView igState,
      @NonNull LinearLayout linHelp, @NonNull TextView tvName, @NonNull TextView tvRecharge,
      @NonNull TextView tvState, @NonNull TextView tvTips, @NonNull TextView tvTo,
      @NonNull TextView upload) {
    this.rootView = rootView;
    this.header = header;
    this.igChange = igChange;
    this.igFile = igFile;
    this.igState = igState;
    this.linHelp = linHelp;
    this.tvName = tvName;
    this.tvRecharge = tvRecharge;
    this.tvState = tvState;
    this.tvTips = tvTips;
    this.tvTo = tvTo;
    this.upload = upload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTranslationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to derive the root's layout params from, and the
    // root is left unattached for the caller to place, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTranslationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can generate layout params for the root, and
    // attaching is always switched off here and done by hand below; with attachToParent true the
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_translation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTranslationBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to the exception below.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id of the view that
    // was not found.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Only the header view is checked for null here; any lookups inside it are left to
      // BaseHeaderBinding.bind.
      BaseHeaderBinding binding_header = BaseHeaderBinding.bind(header);

      id = R.id.ig_change;
      ImageView igChange = ViewBindings.findChildViewById(rootView, id);
      if (igChange == null) {
        break missingId;
      }

      id = R.id.ig_file;
      ImageView igFile = ViewBindings.findChildViewById(rootView, id);
      if (igFile == null) {
        break missingId;
      }

      id = R.id.ig_state;
      ImageView igState = ViewBindings.findChildViewById(rootView, id);
      if (igState == null) {
        break missingId;
      }

      id = R.id.lin_help;
      LinearLayout linHelp = ViewBindings.findChildViewById(rootView, id);
      if (linHelp == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      id = R.id.upload;
      TextView upload = ViewBindings.findChildViewById(rootView, id);
      if (upload == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type fails
      // here with a ClassCastException even though every child was found.
      return new ActivityTranslationBinding((LinearLayout) rootView, binding_header, igChange,
          igFile, igState, linHelp, tvName, tvRecharge, tvState, tvTips, tvTo, upload);
    }
    // The full resource name, the entry such as id/tv_tips prefixed by its package, makes the
    // error point at the exact view that is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
