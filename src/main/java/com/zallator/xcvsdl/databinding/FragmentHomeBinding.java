/*
 * Gives typed access to the twenty required children of R.layout.fragment_home, whose root is a
 * RelativeLayout. inflate expands the layout, adds it to a parent only when asked, and passes the
 * root to bind, which is also how a root inflated elsewhere gets wrapped. bind resolves the ids
 * one by one in the order of their names, from chat1 to tvTitleCenter. It creates the object
 * through the private constructor only when every lookup succeeds, and otherwise throws a
 * NullPointerException naming the first missing id. The fields are final and set once, so an
 * instance keeps referring to the same views for its whole life.
 */
package com.zallator.xcvsdl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallator.xcvsdl.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Unlike the children, the root here is a RelativeLayout, and getRoot returns it with that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout chat1;

  @NonNull
  public final LinearLayout chat2;

  @NonNull
  public final LinearLayout chat3;

  @NonNull
  public final LinearLayout creation1;

  @NonNull
  public final LinearLayout creation2;

  @NonNull
  public final LinearLayout creation3;

  @NonNull
  public final LinearLayout creation4;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivRole;

  @NonNull
  public final LinearLayout llCreationMore;

  @NonNull
  public final LinearLayout llRoleMore;

  @NonNull
  public final LinearLayout role1;

  @NonNull
  public final LinearLayout role2;

  @NonNull
  public final LinearLayout role3;

  @NonNull
  public final LinearLayout role4;

  /**
   * A RelativeLayout inside the root RelativeLayout, looked up by id like the other children and
   * not the same object as rootView.
   */
  @NonNull
  public final RelativeLayout titleRoot;

  @NonNull
  public final TextView tvChat1;

  @NonNull
  public final TextView tvChat2;

  @NonNull
  public final TextView tvChat3;

  @NonNull
  public final TextView tvTitleCenter;

  /**
   * The parameters follow the name order of bind's lookups, and bind's call lists them the same
   * way, so both must change together if a view is added or removed.
   */
  private FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout chat1,
      @NonNull LinearLayout chat2, @NonNull LinearLayout chat3, @NonNull LinearLayout creation1,
      @NonNull LinearLayout creation2, @NonNull LinearLayout creation3,
      @NonNull LinearLayout creation4, @NonNull ImageView ivChat, @NonNull ImageView ivRole,
      @NonNull LinearLayout llCreationMore, @NonNull LinearLayout llRoleMore,
      @NonNull LinearLayout role1, @NonNull LinearLayout role2, @NonNull LinearLayout role3,
      @NonNull LinearLayout role4, @NonNull RelativeLayout titleRoot, @NonNull TextView tvChat1,
      @NonNull TextView tvChat2, @NonNull TextView tvChat3, @NonNull TextView tvTitleCenter) {
    this.rootView = rootView;
    this.chat1 = chat1;
    this.chat2 = chat2;
    this.chat3 = chat3;
    this.creation1 = creation1;
    this.creation2 = creation2;
    this.creation3 = creation3;
    this.creation4 = creation4;
    this.ivChat = ivChat;
    this.ivRole = ivRole;
    this.llCreationMore = llCreationMore;
    this.llRoleMore = llRoleMore;
    this.role1 = role1;
    this.role2 = role2;
    this.role3 = role3;
    this.role4 = role4;
    this.titleRoot = titleRoot;
    this.tvChat1 = tvChat1;
    this.tvChat2 = tvChat2;
    this.tvChat3 = tvChat3;
    this.tvTitleCenter = tvTitleCenter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so it receives no container layout params and is left
    // for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build layout params for the root while attachToRoot stays
    // false. When attachToParent is true the parent must be non-null, since addView is called on
    // it directly.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each result is cast to its declared widget type at the assignment. A child whose id
      // matches but whose type differs throws ClassCastException instead of reaching the
      // missing-id message.
      id = R.id.chat1;
      LinearLayout chat1 = ViewBindings.findChildViewById(rootView, id);
      if (chat1 == null) {
        break missingId;
      }

      id = R.id.chat2;
      LinearLayout chat2 = ViewBindings.findChildViewById(rootView, id);
      if (chat2 == null) {
        break missingId;
      }

      id = R.id.chat3;
      LinearLayout chat3 = ViewBindings.findChildViewById(rootView, id);
      if (chat3 == null) {
        break missingId;
      }

      id = R.id.creation1;
      LinearLayout creation1 = ViewBindings.findChildViewById(rootView, id);
      if (creation1 == null) {
        break missingId;
      }

      id = R.id.creation2;
      LinearLayout creation2 = ViewBindings.findChildViewById(rootView, id);
      if (creation2 == null) {
        break missingId;
      }

      id = R.id.creation3;
      LinearLayout creation3 = ViewBindings.findChildViewById(rootView, id);
      if (creation3 == null) {
        break missingId;
      }

      id = R.id.creation4;
      LinearLayout creation4 = ViewBindings.findChildViewById(rootView, id);
      if (creation4 == null) {
        break missingId;
      }

      id = R.id.ivChat;
      ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.ivRole;
      ImageView ivRole = ViewBindings.findChildViewById(rootView, id);
      if (ivRole == null) {
        break missingId;
      }

      id = R.id.llCreationMore;
      LinearLayout llCreationMore = ViewBindings.findChildViewById(rootView, id);
      if (llCreationMore == null) {
        break missingId;
      }

      id = R.id.llRoleMore;
      LinearLayout llRoleMore = ViewBindings.findChildViewById(rootView, id);
      if (llRoleMore == null) {
        break missingId;
      }

      // The role lookups come twelfth to fifteenth, before the tvChat ones. For example, a layout
      // missing both role3 and tvChat1 reports role3, and tvChat1 is never searched for.
      id = R.id.role1;
      LinearLayout role1 = ViewBindings.findChildViewById(rootView, id);
      if (role1 == null) {
        break missingId;
      }

      id = R.id.role2;
      LinearLayout role2 = ViewBindings.findChildViewById(rootView, id);
      if (role2 == null) {
        break missingId;
      }

      id = R.id.role3;
      LinearLayout role3 = ViewBindings.findChildViewById(rootView, id);
      if (role3 == null) {
        break missingId;
      }

      id = R.id.role4;
      LinearLayout role4 = ViewBindings.findChildViewById(rootView, id);
      if (role4 == null) {
        break missingId;
      }

      id = R.id.titleRoot;
      RelativeLayout titleRoot = ViewBindings.findChildViewById(rootView, id);
      if (titleRoot == null) {
        break missingId;
      }

      id = R.id.tvChat1;
      TextView tvChat1 = ViewBindings.findChildViewById(rootView, id);
      if (tvChat1 == null) {
        break missingId;
      }

      id = R.id.tvChat2;
      TextView tvChat2 = ViewBindings.findChildViewById(rootView, id);
      if (tvChat2 == null) {
        break missingId;
      }

      id = R.id.tvChat3;
      TextView tvChat3 = ViewBindings.findChildViewById(rootView, id);
      if (tvChat3 == null) {
        break missingId;
      }

      id = R.id.tvTitleCenter;
      TextView tvTitleCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCenter == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed. The cast needs rootView to be a
      // RelativeLayout, so a layout whose root is a LinearLayout still fails here with
      // ClassCastException even when every child exists.
      return new FragmentHomeBinding((RelativeLayout) rootView, chat1, chat2, chat3, creation1,
          creation2, creation3, creation4, ivChat, ivRole, llCreationMore, llRoleMore, role1, role2,
          role3, role4, titleRoot, tvChat1, tvChat2, tvChat3, tvTitleCenter);
    }
    // id still holds the lookup that failed, and getResourceName renders it as package:id/entry
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
