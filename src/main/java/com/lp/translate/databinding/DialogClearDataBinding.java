/*
 * Wraps the dialog_clear_data layout and exposes its cancel, data_desc and sure text views as
 * final fields. Callers use inflate, which builds the view tree and delegates to bind, or call
 * bind on an existing root. bind checks the three ids in order and constructs the instance only
 * when every one resolves. The first missing id stops the search and is reported by resource name
 * in a NullPointerException.
 */
package com.lp.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lp.translate.R;

public final class DialogClearDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView dataDesc;

  @NonNull
  public final TextView sure;

  private DialogClearDataBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView dataDesc, @NonNull TextView sure) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.dataDesc = dataDesc;
    this.sure = sure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClearDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClearDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent for layout params but never attaches; attaching happens once,
    // below, only when attachToParent is set, and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_clear_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClearDataBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.data_desc;
      TextView dataDesc = ViewBindings.findChildViewById(rootView, id);
      if (dataDesc == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast requires the root to be a
      // LinearLayout.
      return new DialogClearDataBinding((LinearLayout) rootView, cancel, dataDesc, sure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
