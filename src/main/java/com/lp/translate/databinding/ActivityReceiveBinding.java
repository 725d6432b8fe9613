/*
 * Binds the activity_receive layout to typed fields: an included header (as a
 * NewBaseHeaderBinding), an ImageView and a TextView. Inflation and binding follow the same
 * inflate-then-bind path, and bind refuses to build a partial object.
 */
package com.lp.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lp.translate.R;

public final class ActivityReceiveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NewBaseHeaderBinding header;

  @NonNull
  public final ImageView igCode;

  @NonNull
  public final TextView tvName;

  private ActivityReceiveBinding(@NonNull RelativeLayout rootView,
      @NonNull NewBaseHeaderBinding header, @NonNull ImageView igCode, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.header = header;
    this.igCode = igCode;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the returned root is this layout's own view. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceiveBinding bind(@NonNull View rootView) {
    int id;
    // Three views are looked up in a fixed order: header, ig_code, tv_name. A null breaks to the
    // throw below, with id naming the view that was missing.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header child is bound through NewBaseHeaderBinding, so a missing view inside the
      // header fails in that class, not here.
      NewBaseHeaderBinding binding_header = NewBaseHeaderBinding.bind(header);

      id = R.id.ig_code;
      ImageView igCode = ViewBindings.findChildViewById(rootView, id);
      if (igCode == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so the layout's top element must be of that type.
      return new ActivityReceiveBinding((RelativeLayout) rootView, binding_header, igCode, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
