/*
 * Gives typed access to the activity_human_translation layout: header back and title views, seven
 * language text views, a call text view and a RecyclerView under a RelativeLayout root. Either
 * inflate overload inflates the layout and delegates to bind. bind resolves the eleven children
 * one by one and returns a binding only when all are found. The first missing view ends the search
 * and is named in a NullPointerException.
 */
package com.lp.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lp.translate.R;

public final class ActivityHumanTranslationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The header views are found directly by id on this root, not through a nested header binding,
   * so header_back and header_title must be reachable from the RelativeLayout.
   */
  @NonNull
  public final LinearLayout headerBack;

  @NonNull
  public final TextView headerTitle;

  /**
   * The seven lan_ fields are separate TextViews with no shared container; callers handle any
   * grouping or selection between them.
   */
  @NonNull
  public final TextView lanAll;

  @NonNull
  public final TextView lanChinese;

  @NonNull
  public final TextView lanEnglish;

  @NonNull
  public final TextView lanFrench;

  @NonNull
  public final TextView lanJapanese;

  @NonNull
  public final TextView lanKorean;

  @NonNull
  public final TextView lanRussian;

  @NonNull
  public final TextView oneClickCall;

  @NonNull
  public final RecyclerView recycle;

  /**
   * Private, so instances come only from bind after each of the twelve references has been
   * checked.
   */
  private ActivityHumanTranslationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout headerBack, @NonNull TextView headerTitle, @NonNull TextView lanAll,
      @NonNull TextView lanChinese, @NonNull TextView lanEnglish, @NonNull TextView lanFrench,
      @NonNull TextView lanJapanese, @NonNull TextView lanKorean, @NonNull TextView lanRussian,
      @NonNull TextView oneClickCall, @NonNull RecyclerView recycle) {
    this.rootView = rootView;
    this.headerBack = headerBack;
    this.headerTitle = headerTitle;
    this.lanAll = lanAll;
    this.lanChinese = lanChinese;
    this.lanEnglish = lanEnglish;
    this.lanFrench = lanFrench;
    this.lanJapanese = lanJapanese;
    this.lanKorean = lanKorean;
    this.lanRussian = lanRussian;
    this.oneClickCall = oneClickCall;
    this.recycle = recycle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHumanTranslationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHumanTranslationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the addView below attaches only when attachToParent
    // is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_human_translation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHumanTranslationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run from header_back to recycle; if lan_french and one_click_call are both missing,
    // only lan_french is reported because the block exits at the first null.
    missingId: {
      id = R.id.header_back;
      LinearLayout headerBack = ViewBindings.findChildViewById(rootView, id);
      if (headerBack == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.lan_all;
      TextView lanAll = ViewBindings.findChildViewById(rootView, id);
      if (lanAll == null) {
        break missingId;
      }

      id = R.id.lan_chinese;
      TextView lanChinese = ViewBindings.findChildViewById(rootView, id);
      if (lanChinese == null) {
        break missingId;
      }

      id = R.id.lan_english;
      TextView lanEnglish = ViewBindings.findChildViewById(rootView, id);
      if (lanEnglish == null) {
        break missingId;
      }

      id = R.id.lan_french;
      TextView lanFrench = ViewBindings.findChildViewById(rootView, id);
      if (lanFrench == null) {
        break missingId;
      }

      id = R.id.lan_japanese;
      TextView lanJapanese = ViewBindings.findChildViewById(rootView, id);
      if (lanJapanese == null) {
        break missingId;
      }

      id = R.id.lan_korean;
      TextView lanKorean = ViewBindings.findChildViewById(rootView, id);
      if (lanKorean == null) {
        break missingId;
      }

      id = R.id.lan_russian;
      TextView lanRussian = ViewBindings.findChildViewById(rootView, id);
      if (lanRussian == null) {
        break missingId;
      }

      id = R.id.one_click_call;
      TextView oneClickCall = ViewBindings.findChildViewById(rootView, id);
      if (oneClickCall == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      // Casting to RelativeLayout throws ClassCastException if the layout's root is another type,
      // which lets getRoot return RelativeLayout.
      return new ActivityHumanTranslationBinding((RelativeLayout) rootView, headerBack, headerTitle,
          lanAll, lanChinese, lanEnglish, lanFrench, lanJapanese, lanKorean, lanRussian,
          oneClickCall, recycle);
    }
    // Only reached through a break, so id names the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
