/*
 * Binds the activity_chat_ai layout to typed references for thirty-two views: thirty-one children
 * found by ID, and the LinearLayout root, which is exposed both as getRoot() and as rootLayout.
 * Inflation goes through the inflate methods into bind, or a caller passes an existing root to
 * bind directly. bind checks each child in declaration order and stops at the first one that is
 * absent, reporting its resource name in a NullPointerException, so the constructor receives only
 * found views. The field types fix the class each view must have; several are plain View, so any
 * class fits.
 */
package com.zallator.xcvsdl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallator.xcvsdl.R;

public final class ActivityChatAiBinding implements ViewBinding {
  /**
   * The same object as rootLayout; both come from the root passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final LinearLayout chat1;

  @NonNull
  public final LinearLayout chat2;

  @NonNull
  public final LinearLayout chat3;

  @NonNull
  public final ConstraintLayout constraintlayout;

  @NonNull
  public final EditText edittext;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final ImageView ivRight;

  /**
   * Declared as TextView, so the view under this ID must be a TextView or a subclass for bind to
   * succeed.
   */
  @NonNull
  public final TextView ivSend;

  @NonNull
  public final ImageView ivSex;

  /**
   * Plain View: bind accepts any view class under this ID, and callers get only View methods
   * without a cast.
   */
  @NonNull
  public final View layButton;

  @NonNull
  public final View layImage;

  @NonNull
  public final LinearLayout layLayout;

  @NonNull
  public final TextView layTip;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final LinearLayout llReturn;

  @NonNull
  public final LinearLayout llRight;

  /**
   * Holds only the reference; this class sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is the root itself, not a child, and bind assigns it without a lookup.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RelativeLayout titleRoot;

  @NonNull
  public final TextView tvChat1;

  @NonNull
  public final TextView tvChat2;

  @NonNull
  public final TextView tvChat3;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvRoleInfo;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleCenter;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Arguments are positional and several share a type, so swapping two TextViews in the call at
   * the end of bind would still compile.
   */
  private ActivityChatAiBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adLayout,
      @NonNull LinearLayout chat1, @NonNull LinearLayout chat2, @NonNull LinearLayout chat3,
      @NonNull ConstraintLayout constraintlayout, @NonNull EditText edittext,
      @NonNull ImageView ivHead, @NonNull ImageView ivReturn, @NonNull ImageView ivRight,
      @NonNull TextView ivSend, @NonNull ImageView ivSex, @NonNull View layButton,
      @NonNull View layImage, @NonNull LinearLayout layLayout, @NonNull TextView layTip,
      @NonNull LinearLayout llInput, @NonNull LinearLayout llReturn, @NonNull LinearLayout llRight,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout rootLayout,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RelativeLayout titleRoot,
      @NonNull TextView tvChat1, @NonNull TextView tvChat2, @NonNull TextView tvChat3,
      @NonNull TextView tvRight, @NonNull TextView tvRoleInfo, @NonNull TextView tvSend,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleCenter, @NonNull View view1,
      @NonNull View view2) {
    // Plain assignments; no view is configured here, so the binding starts with whatever state the
    // layout set.
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.chat1 = chat1;
    this.chat2 = chat2;
    this.chat3 = chat3;
    this.constraintlayout = constraintlayout;
    this.edittext = edittext;
    this.ivHead = ivHead;
    this.ivReturn = ivReturn;
    this.ivRight = ivRight;
    this.ivSend = ivSend;
    this.ivSex = ivSex;
    this.layButton = layButton;
    this.layImage = layImage;
    this.layLayout = layLayout;
    this.layTip = layTip;
    this.llInput = llInput;
    this.llReturn = llReturn;
    this.llRight = llRight;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.swipeRefresh = swipeRefresh;
    this.titleRoot = titleRoot;
    this.tvChat1 = tvChat1;
    this.tvChat2 = tvChat2;
    this.tvChat3 = tvChat3;
    this.tvRight = tvRight;
    this.tvRoleInfo = tvRoleInfo;
    this.tvSend = tvSend;
    this.tvTitle = tvTitle;
    this.tvTitleCenter = tvTitleCenter;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatAiBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: with no parent, the root's layout_ attributes are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached. A requested attach is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_chat_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is already in parent if bind then throws.
    return bind(root);
  }

  @NonNull
  public static ActivityChatAiBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    // id tracks the lookup in progress, so after a break it holds the first missing ID.
    missingId: {
      id = R.id.adLayout;
      LinearLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.chat1;
      // The search covers the whole subtree below rootView, so these containers may be nested at
      // any depth.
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

      id = R.id.constraintlayout;
      ConstraintLayout constraintlayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintlayout == null) {
        break missingId;
      }

      id = R.id.edittext;
      EditText edittext = ViewBindings.findChildViewById(rootView, id);
      if (edittext == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivReturn;
      ImageView ivReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ivSend;
      // The assignment casts to TextView; a view of a different class here throws
      // ClassCastException instead of the missing-view error.
      TextView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.ivSex;
      ImageView ivSex = ViewBindings.findChildViewById(rootView, id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.layButton;
      // For View-typed entries the null check is the only test, since every view passes the cast.
      View layButton = ViewBindings.findChildViewById(rootView, id);
      if (layButton == null) {
        break missingId;
      }

      id = R.id.layImage;
      View layImage = ViewBindings.findChildViewById(rootView, id);
      if (layImage == null) {
        break missingId;
      }

      id = R.id.layLayout;
      LinearLayout layLayout = ViewBindings.findChildViewById(rootView, id);
      if (layLayout == null) {
        break missingId;
      }

      id = R.id.layTip;
      TextView layTip = ViewBindings.findChildViewById(rootView, id);
      if (layTip == null) {
        break missingId;
      }

      id = R.id.llInput;
      LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.llReturn;
      LinearLayout llReturn = ViewBindings.findChildViewById(rootView, id);
      if (llReturn == null) {
        break missingId;
      }

      id = R.id.llRight;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast in place because findChildViewById never matches rootView itself. This
      // cast runs after nineteen lookups, so if an earlier child is missing, the
      // NullPointerException comes first. If only later children are missing, a root that is not a
      // LinearLayout throws ClassCastException here first.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.swipeRefresh;
      // A view nested inside swipeRefresh is still found by the later lookups, since the search
      // descends into every child.
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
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

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvRoleInfo;
      TextView tvRoleInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleInfo == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleCenter;
      TextView tvTitleCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCenter == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      // Last of the thirty-one lookups; reaching the return means none was null.
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // rootView is cast again here. It is the same object as rootLayout, so the root field and
      // rootLayout always match.
      return new ActivityChatAiBinding((LinearLayout) rootView, adLayout, chat1, chat2, chat3,
          constraintlayout, edittext, ivHead, ivReturn, ivRight, ivSend, ivSex, layButton,
          layImage, layLayout, layTip, llInput, llReturn, llRight, recyclerView, rootLayout,
          swipeRefresh, titleRoot, tvChat1, tvChat2, tvChat3, tvRight, tvRoleInfo, tvSend, tvTitle,
          tvTitleCenter, view1, view2);
    }
    // Example: if chat1 and chat2 are present but chat3 is absent, id is R.id.chat3 and the
    // message ends in ":id/chat3"; tvChat3 and all later IDs go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException that carries the full resource name of the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
