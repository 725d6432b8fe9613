/*
 * Holds the views of the fragment_ai_chat layout: a RecyclerView, a NestedScrollView, an EditText,
 * an ImageButton and two TextViews, all found under a LinearLayout root. Callers get an instance
 * either from inflate, which creates the tree and passes its root to bind, or from bind on a root
 * that is already inflated. bind looks up the six views by id and throws a NullPointerException
 * naming the first one it cannot find, so no field of a returned instance is null.
 */
package com.lp.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class FragmentAiChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView chatRecycle;

  @NonNull
  public final EditText edContent;

  @NonNull
  public final ImageButton igbSend;

  @NonNull
  public final NestedScrollView nscRecycle;

  @NonNull
  public final TextView tvAiMap;

  @NonNull
  public final TextView tvAiSummary;

  private FragmentAiChatBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView chatRecycle, @NonNull EditText edContent,
      @NonNull ImageButton igbSend, @NonNull NestedScrollView nscRecycle,
      @NonNull TextView tvAiMap, @NonNull TextView tvAiSummary) {
    this.rootView = rootView;
    this.chatRecycle = chatRecycle;
    this.edContent = edContent;
    this.igbSend = igbSend;
    this.nscRecycle = nscRecycle;
    this.tvAiMap = tvAiMap;
    this.tvAiSummary = tvAiSummary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the call return the root itself, and parent only lends layout params. A non-null
    // parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ai_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiChatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Only the first missing view is reported. Example: with igb_send and tv_ai_map both absent,
    // the error names igb_send because it is checked earlier.
    missingId: {
      id = R.id.chat_recycle;
      // The view's class comes from the variable type, so each id must name a view of that class,
      // here a RecyclerView, or the assignment fails with ClassCastException.
      RecyclerView chatRecycle = ViewBindings.findChildViewById(rootView, id);
      if (chatRecycle == null) {
        break missingId;
      }

      id = R.id.ed_content;
      EditText edContent = ViewBindings.findChildViewById(rootView, id);
      if (edContent == null) {
        break missingId;
      }

      id = R.id.igb_send;
      ImageButton igbSend = ViewBindings.findChildViewById(rootView, id);
      if (igbSend == null) {
        break missingId;
      }

      id = R.id.nsc_recycle;
      NestedScrollView nscRecycle = ViewBindings.findChildViewById(rootView, id);
      if (nscRecycle == null) {
        break missingId;
      }

      id = R.id.tv_ai_map;
      TextView tvAiMap = ViewBindings.findChildViewById(rootView, id);
      if (tvAiMap == null) {
        break missingId;
      }

      id = R.id.tv_ai_summary;
      TextView tvAiSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvAiSummary == null) {
        break missingId;
      }

      // All six views were found; the root is cast to LinearLayout, which fails for any other root
      // type.
      return new FragmentAiChatBinding((LinearLayout) rootView, chatRecycle, edContent, igbSend,
          nscRecycle, tvAiMap, tvAiSummary);
    }
    // Converts the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
