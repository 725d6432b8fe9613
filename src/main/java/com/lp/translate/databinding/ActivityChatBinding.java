/*
 * Holds typed references to the views in the activity_chat layout, so callers read fields instead
 * of calling findViewById. The layout can be inflated from a LayoutInflater, or an already
 * inflated root can be wrapped with bind. Both routes end in bind, which looks up all twenty-seven
 * child views in a fixed order and only then calls the private constructor, so no field is null
 * once a binding exists. If any id is absent, bind throws a NullPointerException that names the
 * first missing id instead of returning a partial binding.
 */
package com.lp.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lp.translate.R;

public final class ActivityChatBinding implements ViewBinding {
  /**
   * Top-level view of the layout; it is private and reachable only through getRoot, which returns
   * it as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btAddRecord;

  @NonNull
  public final EditText edContent;

  @NonNull
  public final EditText edSearch;

  @NonNull
  public final LinearLayout headerBack;

  @NonNull
  public final LinearLayout headerRight;

  @NonNull
  public final ImageView igAdd;

  @NonNull
  public final ImageView igDeleteFile;

  @NonNull
  public final ImageView igDeletePhoto;

  @NonNull
  public final ImageView igErrorPhoto;

  @NonNull
  public final ImageView igPhoto;

  @NonNull
  public final ImageButton igSend;

  @NonNull
  public final ImageButton igbCloseAdd;

  /**
   * Typed ImageView, while igSend is an ImageButton; the field type sets the cast applied to the
   * lookup result in bind, so a view under igb_send that is not an ImageView fails there with
   * ClassCastException.
   */
  @NonNull
  public final ImageView igbSend;

  @NonNull
  public final LinearLayout linAddRecord;

  @NonNull
  public final LinearLayout linFile;

  @NonNull
  public final LinearLayout linHelp;

  @NonNull
  public final LinearLayout linRecord;

  /**
   * Declared as a plain View, so the lookup in bind accepts any widget class under
   * lin_record_other; a caller that needs a specific type must cast it.
   */
  @NonNull
  public final View linRecordOther;

  /**
   * Also a plain View, for the same reason as linRecordOther.
   */
  @NonNull
  public final View linSessionOther;

  @NonNull
  public final ProgressBar pbFile;

  @NonNull
  public final ProgressBar pbPhoto;

  @NonNull
  public final RecyclerView recycleRecord;

  @NonNull
  public final RecyclerView recycleSession;

  @NonNull
  public final RelativeLayout relPhoto;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileTips;

  @NonNull
  public final WebView webView;

  private ActivityChatBinding(@NonNull RelativeLayout rootView, @NonNull Button btAddRecord,
      @NonNull EditText edContent, @NonNull EditText edSearch, @NonNull LinearLayout headerBack,
      @NonNull LinearLayout headerRight, @NonNull ImageView igAdd, @NonNull ImageView igDeleteFile,
      @NonNull ImageView igDeletePhoto, @NonNull ImageView igErrorPhoto,
      @NonNull ImageView igPhoto, @NonNull ImageButton igSend, @NonNull ImageButton igbCloseAdd,
      @NonNull ImageView igbSend, @NonNull LinearLayout linAddRecord,
      @NonNull LinearLayout linFile, @NonNull LinearLayout linHelp, @NonNull LinearLayout linRecord,
      @NonNull View linRecordOther, @NonNull View linSessionOther, @NonNull ProgressBar pbFile,
      @NonNull ProgressBar pbPhoto, @NonNull RecyclerView recycleRecord,
      @NonNull RecyclerView recycleSession, @NonNull RelativeLayout relPhoto,
      @NonNull TextView tvFileName, @NonNull TextView tvFileTips, @NonNull WebView webView) {
    this.rootView = rootView;
    this.btAddRecord = btAddRecord;
    this.edContent = edContent;
    this.edSearch = edSearch;
    this.headerBack = headerBack;
    this.headerRight = headerRight;
    this.igAdd = igAdd;
    this.igDeleteFile = igDeleteFile;
    this.igDeletePhoto = igDeletePhoto;
    this.igErrorPhoto = igErrorPhoto;
    this.igPhoto = igPhoto;
    this.igSend = igSend;
    this.igbCloseAdd = igbCloseAdd;
    this.igbSend = igbSend;
    this.linAddRecord = linAddRecord;
    this.linFile = linFile;
    this.linHelp = linHelp;
    this.linRecord = linRecord;
    this.linRecordOther = linRecordOther;
    this.linSessionOther = linSessionOther;
    this.pbFile = pbFile;
    this.pbPhoto = pbPhoto;
    this.recycleRecord = recycleRecord;
    this.recycleSession = recycleSession;
    this.relPhoto = relPhoto;
    this.tvFileName = tvFileName;
    this.tvFileTips = tvFileTips;
    this.webView = webView;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes in the XML are not resolved against any
   * container; use the three-argument form when a parent is known.
   */
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching: the parent only supplies layout params, addView below does
    // the attaching, and bind always receives the inflated root rather than the parent that
    // inflating with true would return.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    // When attachToParent is true the parent must not be null, because parent.addView is called on
    // it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: if ed_search is absent, btAddRecord and edContent are found, id holds
    // R.id.ed_search at the break, the message names that resource, and no later view is searched.
    missingId: {
      id = R.id.bt_add_record;
      // findChildViewById searches the root's descendants, not the root itself; its generic result
      // is cast to the declared local type, so a view of the wrong class throws ClassCastException
      // rather than yielding null.
      Button btAddRecord = ViewBindings.findChildViewById(rootView, id);
      if (btAddRecord == null) {
        break missingId;
      }

      id = R.id.ed_content;
      EditText edContent = ViewBindings.findChildViewById(rootView, id);
      if (edContent == null) {
        break missingId;
      }

      id = R.id.ed_search;
      EditText edSearch = ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.header_back;
      LinearLayout headerBack = ViewBindings.findChildViewById(rootView, id);
      if (headerBack == null) {
        break missingId;
      }

      id = R.id.header_right;
      LinearLayout headerRight = ViewBindings.findChildViewById(rootView, id);
      if (headerRight == null) {
        break missingId;
      }

      id = R.id.ig_add;
      ImageView igAdd = ViewBindings.findChildViewById(rootView, id);
      if (igAdd == null) {
        break missingId;
      }

      id = R.id.ig_delete_file;
      ImageView igDeleteFile = ViewBindings.findChildViewById(rootView, id);
      if (igDeleteFile == null) {
        break missingId;
      }

      id = R.id.ig_delete_photo;
      ImageView igDeletePhoto = ViewBindings.findChildViewById(rootView, id);
      if (igDeletePhoto == null) {
        break missingId;
      }

      id = R.id.ig_error_photo;
      ImageView igErrorPhoto = ViewBindings.findChildViewById(rootView, id);
      if (igErrorPhoto == null) {
        break missingId;
      }

      id = R.id.ig_photo;
      ImageView igPhoto = ViewBindings.findChildViewById(rootView, id);
      if (igPhoto == null) {
        break missingId;
      }

      id = R.id.ig_send;
      ImageButton igSend = ViewBindings.findChildViewById(rootView, id);
      if (igSend == null) {
        break missingId;
      }

      id = R.id.igb_close_add;
      ImageButton igbCloseAdd = ViewBindings.findChildViewById(rootView, id);
      if (igbCloseAdd == null) {
        break missingId;
      }

      id = R.id.igb_send;
      ImageView igbSend = ViewBindings.findChildViewById(rootView, id);
      if (igbSend == null) {
        break missingId;
      }

      id = R.id.lin_add_record;
      LinearLayout linAddRecord = ViewBindings.findChildViewById(rootView, id);
      if (linAddRecord == null) {
        break missingId;
      }

      id = R.id.lin_file;
      LinearLayout linFile = ViewBindings.findChildViewById(rootView, id);
      if (linFile == null) {
        break missingId;
      }

      id = R.id.lin_help;
      LinearLayout linHelp = ViewBindings.findChildViewById(rootView, id);
      if (linHelp == null) {
        break missingId;
      }

      id = R.id.lin_record;
      LinearLayout linRecord = ViewBindings.findChildViewById(rootView, id);
      if (linRecord == null) {
        break missingId;
      }

      id = R.id.lin_record_other;
      View linRecordOther = ViewBindings.findChildViewById(rootView, id);
      if (linRecordOther == null) {
        break missingId;
      }

      id = R.id.lin_session_other;
      View linSessionOther = ViewBindings.findChildViewById(rootView, id);
      if (linSessionOther == null) {
        break missingId;
      }

      id = R.id.pb_file;
      ProgressBar pbFile = ViewBindings.findChildViewById(rootView, id);
      if (pbFile == null) {
        break missingId;
      }

      id = R.id.pb_photo;
      ProgressBar pbPhoto = ViewBindings.findChildViewById(rootView, id);
      if (pbPhoto == null) {
        break missingId;
      }

      id = R.id.recycle_record;
      RecyclerView recycleRecord = ViewBindings.findChildViewById(rootView, id);
      if (recycleRecord == null) {
        break missingId;
      }

      id = R.id.recycle_session;
      RecyclerView recycleSession = ViewBindings.findChildViewById(rootView, id);
      if (recycleSession == null) {
        break missingId;
      }

      id = R.id.rel_photo;
      RelativeLayout relPhoto = ViewBindings.findChildViewById(rootView, id);
      if (relPhoto == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_file_tips;
      TextView tvFileTips = ViewBindings.findChildViewById(rootView, id);
      if (tvFileTips == null) {
        break missingId;
      }

      // This id entry is camel case, unlike the snake_case ids above; it must match the layout
      // exactly or bind fails.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups succeeded; the root is cast to RelativeLayout,
      // so a root of another class throws ClassCastException instead of the missing-view error.
      return new ActivityChatBinding((RelativeLayout) rootView, btAddRecord, edContent, edSearch,
          headerBack, headerRight, igAdd, igDeleteFile, igDeletePhoto, igErrorPhoto, igPhoto,
          igSend, igbCloseAdd, igbSend, linAddRecord, linFile, linHelp, linRecord, linRecordOther,
          linSessionOther, pbFile, pbPhoto, recycleRecord, recycleSession, relPhoto, tvFileName,
          tvFileTips, webView);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return contract of bind and of both
    // inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
