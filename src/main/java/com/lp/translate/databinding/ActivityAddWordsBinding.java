/*
 * Binds the activity_add_words layout: an EditText, a nested BaseHeaderBinding, a LinearLayout and
 * two TextViews, all required. inflate builds the tree and calls bind, which checks ids in the
 * order ed_content, header, lin_name, tv_add, tv_name and throws on the first one absent.
 */
package com.lp.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lp.translate.R;

public final class ActivityAddWordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edContent;

  /**
   * Wraps the included header view; it is built by BaseHeaderBinding.bind during this class's
   * bind.
   */
  @NonNull
  public final BaseHeaderBinding header;

  @NonNull
  public final LinearLayout linName;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvName;

  private ActivityAddWordsBinding(@NonNull LinearLayout rootView, @NonNull EditText edContent,
      @NonNull BaseHeaderBinding header, @NonNull LinearLayout linName, @NonNull TextView tvAdd,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.edContent = edContent;
    this.header = header;
    this.linName = linName;
    this.tvAdd = tvAdd;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddWordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; adding to it happens next. attachToParent true with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_add_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddWordsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ed_content;
      EditText edContent = ViewBindings.findChildViewById(rootView, id);
      if (edContent == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Called only once the header view exists, and before lin_name is looked up, so an exception
      // from the nested bind takes precedence over any missing later view.
      BaseHeaderBinding binding_header = BaseHeaderBinding.bind(header);

      id = R.id.lin_name;
      LinearLayout linName = ViewBindings.findChildViewById(rootView, id);
      if (linName == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all five lookups found views, so every field of the result is non-null.
      return new ActivityAddWordsBinding((LinearLayout) rootView, edContent, binding_header,
          linName, tvAdd, tvName);
    }
    // id still holds the failing lookup; for example, a missing tv_add leaves R.id.tv_add here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
