/*
 * Binds the fragment_cross_translate layout: an ImageView called start and a RecyclerView called
 * translateRecycle under a LinearLayout root. inflate builds the tree and passes its root to bind.
 * bind finds both views by id and builds the instance only when both exist. If one is absent it
 * throws a NullPointerException naming it.
 */
package com.lp.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lp.translate.R;

public final class FragmentCrossTranslateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView start;

  @NonNull
  public final RecyclerView translateRecycle;

  private FragmentCrossTranslateBinding(@NonNull LinearLayout rootView, @NonNull ImageView start,
      @NonNull RecyclerView translateRecycle) {
    this.rootView = rootView;
    this.start = start;
    this.translateRecycle = translateRecycle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCrossTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCrossTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects; parent, if
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_cross_translate, parent, false);
    // parent must be non-null here, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCrossTranslateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // start is looked up before translate_recycle, so with both absent the exception names start.
    missingId: {
      id = R.id.start;
      ImageView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.translate_recycle;
      RecyclerView translateRecycle = ViewBindings.findChildViewById(rootView, id);
      if (translateRecycle == null) {
        break missingId;
      }

      // Reached only when both views exist; a root that is not a LinearLayout fails this cast with
      // ClassCastException.
      return new FragmentCrossTranslateBinding((LinearLayout) rootView, start, translateRecycle);
    }
    // Turns the numeric id into its package:type/name resource name, so the NullPointerException
    // reports which view is missing rather than a null argument.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
