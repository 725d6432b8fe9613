/*
 * Binds the activity_set layout to a single object that holds its RelativeLayout root, an
 * OnOffView switch, a nested header binding and eleven TextViews. Both inflate methods inflate the
 * same layout resource and hand the result to bind, which is also the entry point for a tree that
 * is already inflated. bind looks the views up one at a time, in the order ai_off, head and then
 * the TextViews, and constructs the binding only after all of them are found. The first missing ID
 * ends the call with a NullPointerException that names it.
 */
package com.lp.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lp.translate.R;
import com.lp.translate.view.OnOffView;

public final class ActivitySetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Custom toggle from the app's view package; bind requires the element with ID ai_off to be an
   * OnOffView.
   */
  @NonNull
  public final OnOffView aiOff;

  /**
   * Wraps the included header through NewBaseHeaderBinding.bind, so callers reach its children
   * through this field and not through the raw view.
   */
  @NonNull
  public final NewBaseHeaderBinding head;

  @NonNull
  public final TextView tvAboutUs;

  @NonNull
  public final TextView tvAccountCancellation;

  @NonNull
  public final TextView tvCheckUpdate;

  @NonNull
  public final TextView tvCleanCache;

  @NonNull
  public final TextView tvLogOut;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvRecover;

  @NonNull
  public final TextView tvSelectNode;

  @NonNull
  public final TextView tvSelectService;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final TextView tvUserFeedback;

  /**
   * Private; reached only from bind, once every view has been found.
   */
  private ActivitySetBinding(@NonNull RelativeLayout rootView, @NonNull OnOffView aiOff,
      @NonNull NewBaseHeaderBinding head, @NonNull TextView tvAboutUs,
      @NonNull TextView tvAccountCancellation, @NonNull TextView tvCheckUpdate,
      @NonNull TextView tvCleanCache, @NonNull TextView tvLogOut, @NonNull TextView tvPrivacyPolicy,
      @NonNull TextView tvRecover, @NonNull TextView tvSelectNode, @NonNull TextView tvSelectService,
      @NonNull TextView tvUserAgreement, @NonNull TextView tvUserFeedback) {
    this.rootView = rootView;
    this.aiOff = aiOff;
    this.head = head;
    this.tvAboutUs = tvAboutUs;
    this.tvAccountCancellation = tvAccountCancellation;
    this.tvCheckUpdate = tvCheckUpdate;
    this.tvCleanCache = tvCleanCache;
    this.tvLogOut = tvLogOut;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvRecover = tvRecover;
    this.tvSelectNode = tvSelectNode;
    this.tvSelectService = tvSelectService;
    this.tvUserAgreement = tvUserAgreement;
    this.tvUserFeedback = tvUserFeedback;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the layout's own root and not parent;
    // attaching happens below when it is requested.
    View root = inflater.inflate(R.layout.activity_set, parent, false);
    // A null parent combined with attachToParent true throws NullPointerException at the addView
    // call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the view that failed, and no
    // later view is checked.
    missingId: {
      id = R.id.ai_off;
      OnOffView aiOff = ViewBindings.findChildViewById(rootView, id);
      if (aiOff == null) {
        break missingId;
      }

      id = R.id.head;
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      // Any exception thrown by NewBaseHeaderBinding.bind propagates out of this method uncaught.
      NewBaseHeaderBinding binding_head = NewBaseHeaderBinding.bind(head);

      id = R.id.tv_about_us;
      TextView tvAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUs == null) {
        break missingId;
      }

      id = R.id.tv_account_cancellation;
      TextView tvAccountCancellation = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountCancellation == null) {
        break missingId;
      }

      id = R.id.tv_check_update;
      TextView tvCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckUpdate == null) {
        break missingId;
      }

      id = R.id.tv_clean_cache;
      TextView tvCleanCache = ViewBindings.findChildViewById(rootView, id);
      if (tvCleanCache == null) {
        break missingId;
      }

      id = R.id.tv_log_out;
      TextView tvLogOut = ViewBindings.findChildViewById(rootView, id);
      if (tvLogOut == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_recover;
      TextView tvRecover = ViewBindings.findChildViewById(rootView, id);
      if (tvRecover == null) {
        break missingId;
      }

      id = R.id.tv_select_node;
      TextView tvSelectNode = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNode == null) {
        break missingId;
      }

      id = R.id.tv_select_service;
      TextView tvSelectService = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectService == null) {
        break missingId;
      }

      // The ID constant is R.id.tv_user_Agreement with a capital A, while the field is
      // tvUserAgreement; renaming the ID in the layout means updating this reference too.
      id = R.id.tv_user_Agreement;
      TextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      id = R.id.tv_user_feedback;
      TextView tvUserFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvUserFeedback == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivitySetBinding((RelativeLayout) rootView, aiOff, binding_head, tvAboutUs,
          tvAccountCancellation, tvCheckUpdate, tvCleanCache, tvLogOut, tvPrivacyPolicy,
          tvRecover, tvSelectNode, tvSelectService, tvUserAgreement, tvUserFeedback);
    }
    // Example: if ai_off and head exist but tv_about_us does not, id ends at R.id.tv_about_us, the
    // message ends with that ID's resource name, and tv_account_cancellation and the views after
    // it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
