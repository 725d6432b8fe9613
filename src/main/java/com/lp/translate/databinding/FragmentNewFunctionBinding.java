/*
 * Gives typed access to the views of the fragment_new_function layout, which has a LinearLayout
 * root. The inflate overloads inflate that layout, optionally attach the root to a parent and then
 * pass the root to bind. bind finds six children by id in a fixed order, builds the binding only
 * when all six are present, and otherwise throws an error naming the first missing id.
 */
package com.lp.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lp.translate.R;
import com.youth.banner.Banner;

public final class FragmentNewFunctionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the Banner class from the com.youth.banner library, so the view with this id in the
   * layout must be an instance of it, or the lookup's assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final RecyclerView functionRecycle;

  @NonNull
  public final LinearLayout headerRight;

  @NonNull
  public final LinearLayout linCamera;

  @NonNull
  public final LinearLayout linDialogue;

  @NonNull
  public final LinearLayout linTextTranslate;

  /**
   * Private, so every instance comes from bind with all six children already found.
   */
  private FragmentNewFunctionBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull RecyclerView functionRecycle, @NonNull LinearLayout headerRight,
      @NonNull LinearLayout linCamera, @NonNull LinearLayout linDialogue,
      @NonNull LinearLayout linTextTranslate) {
    this.rootView = rootView;
    this.banner = banner;
    this.functionRecycle = functionRecycle;
    this.headerRight = headerRight;
    this.linCamera = linCamera;
    this.linDialogue = linDialogue;
    this.linTextTranslate = linTextTranslate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching but with the parent supplied, so the layout params fit the parent
    // and the returned view is the layout's own root.
    View root = inflater.inflate(R.layout.fragment_new_function, parent, false);
    // A true flag with a null parent fails at addView, so a parent is required whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewFunctionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so after a break the variable names the view that
      // was not found; banner is checked first and reported first.
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.function_recycle;
      RecyclerView functionRecycle = ViewBindings.findChildViewById(rootView, id);
      if (functionRecycle == null) {
        break missingId;
      }

      id = R.id.header_right;
      LinearLayout headerRight = ViewBindings.findChildViewById(rootView, id);
      if (headerRight == null) {
        break missingId;
      }

      id = R.id.lin_camera;
      LinearLayout linCamera = ViewBindings.findChildViewById(rootView, id);
      if (linCamera == null) {
        break missingId;
      }

      id = R.id.lin_dialogue;
      LinearLayout linDialogue = ViewBindings.findChildViewById(rootView, id);
      if (linDialogue == null) {
        break missingId;
      }

      id = R.id.lin_text_translate;
      LinearLayout linTextTranslate = ViewBindings.findChildViewById(rootView, id);
      if (linTextTranslate == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, and it runs only after all six lookups
      // have returned views.
      return new FragmentNewFunctionBinding((LinearLayout) rootView, banner, functionRecycle,
          headerRight, linCamera, linDialogue, linTextTranslate);
    }
    // Converts the failing integer id into its resource name, such as one ending in id/lin_camera,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
