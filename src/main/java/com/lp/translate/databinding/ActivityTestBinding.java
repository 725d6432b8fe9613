package com.lp.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lp.translate.R;

public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btStart;

  @NonNull
  public final Button btStop;

  @NonNull
  public final LinearLayout fra;

  @NonNull
  public final TextView tvContent;

  private ActivityTestBinding(@NonNull LinearLayout rootView, @NonNull Button btStart,
      @NonNull Button btStop, @NonNull LinearLayout fra, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btStart = btStart;
    this.btStop = btStop;
    this.fra = fra;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. A true flag below needs a non-null parent, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If bt_start and tv_content were both missing, only bt_start would be reported, because the
      // first null breaks out of the block.
      Button btStart = ViewBindings.findChildViewById(rootView, R.id.bt_start);
      if (btStart == null) {
        id = R.id.bt_start;
        break missingId;
      }
      Button btStop = ViewBindings.findChildViewById(rootView, R.id.bt_stop);
      if (btStop == null) {
        id = R.id.bt_stop;
        break missingId;
      }
      // The root layout itself is the "fra" view.
      LinearLayout fra = (LinearLayout) rootView;
      // rootView has already been cast for fra. A root that is not a LinearLayout therefore fails
      // with ClassCastException before tv_content is even searched.
      TextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tv_content);
      if (tvContent == null) {
        id = R.id.tv_content;
        break missingId;
      }
      // fra and the root passed here are one object, so getRoot() and fra return the same
      // LinearLayout.
      return new ActivityTestBinding((LinearLayout) rootView, btStart, btStop, fra, tvContent);
    }
    // The name is of the form package:id/entry for the first failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
