/*
 * Wraps the fragment_guide2 layout, rooted at a LinearLayout, and offers nothing but that root
 * through getRoot; inflate creates the tree and hands it to bind.
 */
package com.lp.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lp.translate.R;

public final class FragmentGuide2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentGuide2Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuide2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuide2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate call never attaches, so it returns the layout root; attaching happens in the
    // next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_guide2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuide2Binding bind(@NonNull View rootView) {
    // @NonNull is only an annotation, so a null argument is rejected here by hand; a root of any
    // type other than LinearLayout then fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentGuide2Binding((LinearLayout) rootView);
  }
}
