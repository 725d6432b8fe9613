/*
 * Holds typed references to the fifteen child views of the fragment_point layout and to its
 * LinearLayout root. Callers either inflate the layout through one of the inflate overloads, which
 * both end in bind, or pass an already inflated view straight to bind. bind finds every child by
 * id and builds the instance only when all of them are present; otherwise it throws, naming the
 * first id it could not find. The instance keeps no other state, and its fields are fixed once it
 * is built.
 */
package com.lp.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lp.translate.R;

public final class FragmentPointBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type narrows the ViewBinding root
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView igAli;

  @NonNull
  public final ImageView igWechat;

  @NonNull
  public final LinearLayout linAli;

  @NonNull
  public final LinearLayout linWechat;

  @NonNull
  public final RecyclerView recycleData;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvDesc3;

  @NonNull
  public final TextView tvDesc4;

  @NonNull
  public final TextView tvDesc5;

  @NonNull
  public final TextView tvDesc6;

  @NonNull
  public final TextView tvDesc7;

  @NonNull
  public final TextView tvMoreMember;

  @NonNull
  public final TextView tvQuery;

  /**
   * Private, so instances come only from bind, which has already checked that no argument is null.
   */
  private FragmentPointBinding(@NonNull LinearLayout rootView, @NonNull ImageView igAli,
      @NonNull ImageView igWechat, @NonNull LinearLayout linAli, @NonNull LinearLayout linWechat,
      @NonNull RecyclerView recycleData, @NonNull TextView tvBuy, @NonNull TextView tvDesc1,
      @NonNull TextView tvDesc2, @NonNull TextView tvDesc3, @NonNull TextView tvDesc4,
      @NonNull TextView tvDesc5, @NonNull TextView tvDesc6, @NonNull TextView tvDesc7,
      @NonNull TextView tvMoreMember, @NonNull TextView tvQuery) {
    this.rootView = rootView;
    this.igAli = igAli;
    this.igWechat = igWechat;
    this.linAli = linAli;
    this.linWechat = linWechat;
    this.recycleData = recycleData;
    this.tvBuy = tvBuy;
    this.tvDesc1 = tvDesc1;
    this.tvDesc2 = tvDesc2;
    this.tvDesc3 = tvDesc3;
    this.tvDesc4 = tvDesc4;
    this.tvDesc5 = tvDesc5;
    this.tvDesc6 = tvDesc6;
    this.tvDesc7 = tvDesc7;
    this.tvMoreMember = tvMoreMember;
    this.tvQuery = tvQuery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so LayoutInflater builds no layout params for the
   * root until a container adds it.
   */
  @NonNull
  public static FragmentPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so that LayoutInflater returns the layout root itself rather
   * than the parent, while still using parent to build the root's layout params. When
   * attachToParent is true the root is then added by hand, so parent must be non-null in that case
   * or addView throws.
   */
  @NonNull
  public static FragmentPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPointBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.ig_ali;
      ImageView igAli = ViewBindings.findChildViewById(rootView, id);
      if (igAli == null) {
        break missingId;
      }

      id = R.id.ig_wechat;
      ImageView igWechat = ViewBindings.findChildViewById(rootView, id);
      if (igWechat == null) {
        break missingId;
      }

      id = R.id.lin_ali;
      LinearLayout linAli = ViewBindings.findChildViewById(rootView, id);
      if (linAli == null) {
        break missingId;
      }

      id = R.id.lin_wechat;
      LinearLayout linWechat = ViewBindings.findChildViewById(rootView, id);
      if (linWechat == null) {
        break missingId;
      }

      id = R.id.recycle_data;
      RecyclerView recycleData = ViewBindings.findChildViewById(rootView, id);
      if (recycleData == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      // Example: if tv_desc3 is absent but the eight ids before it are found, the break leaves
      // with id equal to R.id.tv_desc3, and the six lookups after it never run.
      id = R.id.tv_desc1;
      TextView tvDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_desc2;
      TextView tvDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_desc3;
      TextView tvDesc3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc3 == null) {
        break missingId;
      }

      id = R.id.tv_desc4;
      TextView tvDesc4 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc4 == null) {
        break missingId;
      }

      id = R.id.tv_desc5;
      TextView tvDesc5 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc5 == null) {
        break missingId;
      }

      id = R.id.tv_desc6;
      TextView tvDesc6 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc6 == null) {
        break missingId;
      }

      id = R.id.tv_desc7;
      TextView tvDesc7 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc7 == null) {
        break missingId;
      }

      id = R.id.tv_more_member;
      TextView tvMoreMember = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreMember == null) {
        break missingId;
      }

      id = R.id.tv_query;
      TextView tvQuery = ViewBindings.findChildViewById(rootView, id);
      if (tvQuery == null) {
        break missingId;
      }

      // The cast assumes rootView is the LinearLayout root of fragment_point; a view of another
      // type fails here with ClassCastException, after every lookup has passed.
      return new FragmentPointBinding((LinearLayout) rootView, igAli, igWechat, linAli, linWechat,
          recycleData, tvBuy, tvDesc1, tvDesc2, tvDesc3, tvDesc4, tvDesc5, tvDesc6, tvDesc7,
          tvMoreMember, tvQuery);
    }
    // id still holds the lookup that failed, so getResourceName puts that entry's full
    // package:type/entry name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
