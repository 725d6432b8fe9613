/*
 * Wraps the fragment_function_n layout, rooted at a NestedScrollView, in typed fields for nine
 * required children, among them a Banner, a RecyclerView, an ImageView, two ImageButtons and three
 * LinearLayouts. inflate creates the view tree detached, attaches it only on request, and passes
 * its root to bind. bind can also be used on its own for a tree inflated elsewhere. It resolves
 * each id in a fixed order and builds the binding only when every view is present; otherwise it
 * throws a NullPointerException carrying the resource name of the first missing id.
 */
package com.lp.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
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

public final class FragmentFunctionNBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it as a NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final RecyclerView functionRecycle;

  @NonNull
  public final ImageView igBanner;

  @NonNull
  public final ImageButton igbCamera;

  @NonNull
  public final ImageButton igbSpeech;

  @NonNull
  public final LinearLayout linDouble;

  @NonNull
  public final LinearLayout linPhone;

  @NonNull
  public final LinearLayout linSimultaneousInterpretation;

  @NonNull
  public final TextView tvTextTranslate;

  private FragmentFunctionNBinding(@NonNull NestedScrollView rootView, @NonNull Banner banner,
      @NonNull RecyclerView functionRecycle, @NonNull ImageView igBanner,
      @NonNull ImageButton igbCamera, @NonNull ImageButton igbSpeech,
      @NonNull LinearLayout linDouble, @NonNull LinearLayout linPhone,
      @NonNull LinearLayout linSimultaneousInterpretation, @NonNull TextView tvTextTranslate) {
    this.rootView = rootView;
    this.banner = banner;
    this.functionRecycle = functionRecycle;
    this.igBanner = igBanner;
    this.igbCamera = igbCamera;
    this.igbSpeech = igbSpeech;
    this.linDouble = linDouble;
    this.linPhone = linPhone;
    this.linSimultaneousInterpretation = linSimultaneousInterpretation;
    this.tvTextTranslate = tvTextTranslate;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFunctionNBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so nothing is attached and no container
    // layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFunctionNBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned view is the layout root, not parent, and bind
    // receives the right tree. Passing attachToParent true with a null parent makes addView throw
    // a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_function_n, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFunctionNBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups follow field order. For example, with banner and function_recycle found but
    // ig_banner absent, id equals R.id.ig_banner at the break, the message reports ig_banner, and
    // the later six ids are never looked up.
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

      id = R.id.ig_banner;
      ImageView igBanner = ViewBindings.findChildViewById(rootView, id);
      if (igBanner == null) {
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

      id = R.id.lin_double;
      LinearLayout linDouble = ViewBindings.findChildViewById(rootView, id);
      if (linDouble == null) {
        break missingId;
      }

      id = R.id.lin_phone;
      LinearLayout linPhone = ViewBindings.findChildViewById(rootView, id);
      if (linPhone == null) {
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

      // All nine children exist at this point. The cast still needs the root itself to be a
      // NestedScrollView, or it throws ClassCastException.
      return new FragmentFunctionNBinding((NestedScrollView) rootView, banner, functionRecycle,
          igBanner, igbCamera, igbSpeech, linDouble, linPhone, linSimultaneousInterpretation,
          tvTextTranslate);
    }
    // Converts the id saved at the break into a name like com.lp.translate:id/ig_banner for the
    // message. The label and this String share the name missingId without clashing, since Java
    // keeps labels and variables apart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
