/*
 * Gives typed access to the views of a camera screen whose root is a RelativeLayout, including a
 * CameraX PreviewView, several image and text views, and layout containers. inflate builds
 * R.layout.activity_camera and passes its root to bind. bind finds each required child by ID in
 * order and throws a NullPointerException naming the first one missing. Only a complete set
 * reaches the private constructor.
 */
package com.lp.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lp.translate.R;

public final class ActivityCameraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fra;

  @NonNull
  public final LinearLayout headerBack;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ImageView igChange;

  @NonNull
  public final ImageView igShow;

  @NonNull
  public final ImageView igTake;

  @NonNull
  public final LinearLayout linFunction;

  /**
   * A CameraX PreviewView located like the other views; nothing in this class connects a camera
   * use case to it.
   */
  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final RelativeLayout relIg;

  /**
   * Unlike the other fields, relT is not looked up: bind stores the root itself here, so relT and
   * getRoot() refer to the same view.
   */
  @NonNull
  public final RelativeLayout relT;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvTo;

  /**
   * Parameter order must match the call at the end of bind, because several adjacent parameters
   * share a type and a swap would still compile.
   */
  private ActivityCameraBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout fra,
      @NonNull LinearLayout headerBack, @NonNull TextView headerTitle, @NonNull ImageView igChange,
      @NonNull ImageView igShow, @NonNull ImageView igTake, @NonNull LinearLayout linFunction,
      @NonNull PreviewView previewView, @NonNull RelativeLayout relIg, @NonNull RelativeLayout relT,
      @NonNull TextView tvFrom, @NonNull TextView tvTo) {
    this.rootView = rootView;
    this.fra = fra;
    this.headerBack = headerBack;
    this.headerTitle = headerTitle;
    this.igChange = igChange;
    this.igShow = igShow;
    this.igTake = igTake;
    this.linFunction = linFunction;
    this.previewView = previewView;
    this.relIg = relIg;
    this.relT = relT;
    this.tvFrom = tvFrom;
    this.tvTo = tvTo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is applied by addView after inflation, so parent must be non-null whenever it
   * is true; otherwise parent only supplies the root's LayoutParams.
   */
  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup and breaks on null, leaving id naming the first missing
    // view in this order.
    missingId: {
      id = R.id.fra;
      FrameLayout fra = ViewBindings.findChildViewById(rootView, id);
      if (fra == null) {
        break missingId;
      }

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

      id = R.id.ig_change;
      ImageView igChange = ViewBindings.findChildViewById(rootView, id);
      if (igChange == null) {
        break missingId;
      }

      id = R.id.ig_show;
      ImageView igShow = ViewBindings.findChildViewById(rootView, id);
      if (igShow == null) {
        break missingId;
      }

      id = R.id.ig_take;
      ImageView igTake = ViewBindings.findChildViewById(rootView, id);
      if (igTake == null) {
        break missingId;
      }

      id = R.id.lin_function;
      LinearLayout linFunction = ViewBindings.findChildViewById(rootView, id);
      if (linFunction == null) {
        break missingId;
      }

      id = R.id.preview_view;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.rel_ig;
      RelativeLayout relIg = ViewBindings.findChildViewById(rootView, id);
      if (relIg == null) {
        break missingId;
      }

      // Assigned from the root with no search and no null check, which is why this step sets no
      // id; the cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout relT = (RelativeLayout) rootView;

      id = R.id.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so rootView and relT end up holding the
      // same object.
      return new ActivityCameraBinding((RelativeLayout) rootView, fra, headerBack, headerTitle,
          igChange, igShow, igTake, linFunction, previewView, relIg, relT, tvFrom, tvTo);
    }
    // Reached only through a break; turns the numeric id into its name, such as
    // com.lp.translate:id/tv_to when tv_to is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
