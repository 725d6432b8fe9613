/*
 * Binds the activity_ai layout: an EditText, a nested BaseHeaderBinding, an ImageButton and a
 * RecyclerView, all required. inflate builds the view tree and hands it to bind. bind resolves ids
 * in the order ed_content, header, igb_send, recycle_ai and either returns a full binding or
 * throws, naming the first id missing.
 */
package com.lp.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lp.translate.R;

public final class ActivityAiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edContent;

  @NonNull
  public final BaseHeaderBinding header;

  @NonNull
  public final ImageButton igbSend;

  @NonNull
  public final RecyclerView recycleAi;

  private ActivityAiBinding(@NonNull LinearLayout rootView, @NonNull EditText edContent,
      @NonNull BaseHeaderBinding header, @NonNull ImageButton igbSend,
      @NonNull RecyclerView recycleAi) {
    this.rootView = rootView;
    this.edContent = edContent;
    this.header = header;
    this.igbSend = igbSend;
    this.recycleAi = recycleAi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false, so the parent only supplies layout params. The explicit
    // add below happens only when asked for, and throws NullPointerException if the parent is
    // null.
    View root = inflater.inflate(R.layout.activity_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the message after the block names the view that failed.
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
      // The header is found as a plain View and then bound; this runs before igb_send is checked.
      BaseHeaderBinding binding_header = BaseHeaderBinding.bind(header);

      id = R.id.igb_send;
      ImageButton igbSend = ViewBindings.findChildViewById(rootView, id);
      if (igbSend == null) {
        break missingId;
      }

      id = R.id.recycle_ai;
      RecyclerView recycleAi = ViewBindings.findChildViewById(rootView, id);
      if (recycleAi == null) {
        break missingId;
      }

      return new ActivityAiBinding((LinearLayout) rootView, edContent, binding_header, igbSend,
          recycleAi);
    }
    // Example: if recycle_ai is the only missing view, the first three lookups pass and the
    // message names recycle_ai.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
