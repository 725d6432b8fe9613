/*
 * Holds typed references to the views of the fragment_function layout, whose root is a
 * NestedScrollView. A caller gets one either through inflate, which builds the layout and then
 * delegates to bind, or by calling bind directly on a view that is already inflated. bind looks up
 * eight required children by id, one after another. It then either returns a binding that holds
 * all of them or throws a NullPointerException naming the first id it could not find. Every field
 * is final and set once by the private constructor, so a binding never changes after it is built.
 */
package com.lp.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lp.translate.R;
import com.youth.banner.Banner;

public final class FragmentFunctionBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the return type to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final RecyclerView functionRecycle;

  @NonNull
  public final ImageButton igbCamera;

  @NonNull
  public final ImageButton igbSpeech;

  @NonNull
  public final LinearLayout linPhone;

  @NonNull
  public final LinearLayout linScreenTranslate;

  @NonNull
  public final LinearLayout linSimultaneousInterpretation;

  @NonNull
  public final TextView tvTextTranslate;

  private FragmentFunctionBinding(@NonNull NestedScrollView rootView, @NonNull Banner banner,
      @NonNull RecyclerView functionRecycle, @NonNull ImageButton igbCamera,
      @NonNull ImageButton igbSpeech, @NonNull LinearLayout linPhone,
      @NonNull LinearLayout linScreenTranslate,
      @NonNull LinearLayout linSimultaneousInterpretation, @NonNull TextView tvTextTranslate) {
    this.rootView = rootView;
    this.banner = banner;
    this.functionRecycle = functionRecycle;
    this.igbCamera = igbCamera;
    this.igbSpeech = igbSpeech;
    this.linPhone = linPhone;
    this.linScreenTranslate = linScreenTranslate;
    this.linSimultaneousInterpretation = linSimultaneousInterpretation;
    this.tvTextTranslate = tvTextTranslate;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root is returned unattached and gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the call returns the layout root
    // rather than parent, which bind needs. A non-null parent still supplies matching layout
    // params. If attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.fragment_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFunctionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The order of lookups decides which id is reported. If banner is found but function_recycle
    // is not, id still holds R.id.function_recycle when the break runs, so the message names it
    // and the remaining six ids are never searched.
    missingId: {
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

      id = R.id.igb_camera;
      ImageButton igbCamera = ViewBindings.findChildViewById(rootView, id);
      if (igbCamera == null) {
        break missingId;
      }

      id = R.id.igb_speech;
      ImageButton igbSpeech = ViewBindings.findChildViewById(rootView, id);
      if (igbSpeech == null) {
        break missingId;
      }

      id = R.id.lin_phone;
      LinearLayout linPhone = ViewBindings.findChildViewById(rootView, id);
      if (linPhone == null) {
        break missingId;
      }

      id = R.id.lin_screen_translate;
      LinearLayout linScreenTranslate = ViewBindings.findChildViewById(rootView, id);
      if (linScreenTranslate == null) {
        break missingId;
      }

      id = R.id.lin_simultaneous_interpretation;
      LinearLayout linSimultaneousInterpretation = ViewBindings.findChildViewById(rootView, id);
      if (linSimultaneousInterpretation == null) {
        break missingId;
      }

      id = R.id.tv_text_translate;
      TextView tvTextTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvTextTranslate == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast assumes the layout root is a
      // NestedScrollView and throws ClassCastException otherwise.
      return new FragmentFunctionBinding((NestedScrollView) rootView, banner, functionRecycle,
          igbCamera, igbSpeech, linPhone, linScreenTranslate, linSimultaneousInterpretation,
          tvTextTranslate);
    }
    // getResourceName turns the numeric id kept from the break into its full name, such as
    // com.lp.translate:id/function_recycle, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
