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

public final class ActivityTariffDerailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseHeaderBinding header;

  @NonNull
  public final LinearLayout linPhone;

  @NonNull
  public final RecyclerView recycle;

  private ActivityTariffDerailsBinding(@NonNull LinearLayout rootView,
      @NonNull BaseHeaderBinding header, @NonNull LinearLayout linPhone,
      @NonNull RecyclerView recycle) {
    this.rootView = rootView;
    this.header = header;
    this.linPhone = linPhone;
    this.recycle = recycle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTariffDerailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTariffDerailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. A true flag below requires it to be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_tariff_derails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTariffDerailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      View header = ViewBindings.findChildViewById(rootView, R.id.header);
      if (header == null) {
        id = R.id.header;
        break missingId;
      }
      // header is found as a plain View, and its inner views are resolved by
      // BaseHeaderBinding.bind rather than by this class.
      BaseHeaderBinding binding_header = BaseHeaderBinding.bind(header);
      LinearLayout linPhone = ViewBindings.findChildViewById(rootView, R.id.lin_phone);
      if (linPhone == null) {
        id = R.id.lin_phone;
        break missingId;
      }
      // Reached only when header and lin_phone were both found. Any earlier miss has already
      // broken out with that earlier id.
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, R.id.recycle);
      if (recycle == null) {
        id = R.id.recycle;
        break missingId;
      }
      // The cast assumes a LinearLayout root; any other root type fails with ClassCastException.
      return new ActivityTariffDerailsBinding((LinearLayout) rootView, binding_header, linPhone,
          recycle);
    }
    // The message carries the qualified resource name, package:id/entry, of the first view that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
