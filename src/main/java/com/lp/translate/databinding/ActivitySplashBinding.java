/*
 * Gives the splash layout typed access to its one FrameLayout child through a final field. Either
 * inflate overload builds the view tree and passes it to bind. bind resolves the child once, or
 * throws if it is absent. getRoot returns the LinearLayout root, ready for setContentView or a
 * parent container.
 */
package com.lp.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lp.translate.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fraAd;

  private ActivitySplashBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fraAd) {
    this.rootView = rootView;
    this.fraAd = fraAd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params. Attaching is left to the flag
    // below, so it happens at most once.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches below the root, not the root itself. A null result records
      // fra_ad and jumps past the return to the throw.
      FrameLayout fraAd = ViewBindings.findChildViewById(rootView, R.id.fra_ad);
      if (fraAd == null) {
        id = R.id.fra_ad;
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new ActivitySplashBinding((LinearLayout) rootView, fraAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
