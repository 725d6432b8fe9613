/*
 * Binds the fragment_capture layout, whose FrameLayout root holds a SurfaceView and a
 * ViewfinderView from the lib_zxing library. inflate creates the tree and hands its root to bind.
 * bind finds both views by id and throws a NullPointerException naming the first one missing;
 * otherwise it returns an instance whose two fields are never null.
 */
package com.lp.translate.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lp.translate.R;
import com.uuzuche.lib_zxing.view.ViewfinderView;

public final class FragmentCaptureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SurfaceView previewView;

  @NonNull
  public final ViewfinderView viewfinderView;

  private FragmentCaptureBinding(@NonNull FrameLayout rootView,
      @NonNull SurfaceView previewView, @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.previewView = previewView;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the root, not the parent. A non-null parent is needed
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCaptureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // preview_view is checked before viewfinder_view, so if both are absent the message names
    // preview_view.
    missingId: {
      id = R.id.preview_view;
      SurfaceView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.viewfinder_view;
      ViewfinderView viewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, which this cast checks only after both lookups succeed.
      return new FragmentCaptureBinding((FrameLayout) rootView, previewView, viewfinderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
