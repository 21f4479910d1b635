/*
 * Binds the item_collect layout: a root LinearLayout and seven children held in public final
 * fields. An inflate overload inflates the layout, optionally attaches it, and passes the root to
 * bind. bind finds each child by id in a fixed order, throws on the first one absent, and only
 * then builds the instance through the private constructor.
 */
package com.zallator.xcvsdl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallator.xcvsdl.R;

public final class ItemCollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivLinesItemDelete;

  @NonNull
  public final LinearLayout llItemDelete;

  /**
   * A separate child found by id; getRoot returns the rootView passed to bind, not this field.
   */
  @NonNull
  public final LinearLayout llRootLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind; the arguments must stay in this order, since
   * several parameters share a type and a swap would still compile.
   */
  private ItemCollectBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull ImageView ivCollect, @NonNull ImageView ivLinesItemDelete,
      @NonNull LinearLayout llItemDelete, @NonNull LinearLayout llRootLayout,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivCollect = ivCollect;
    this.ivLinesItemDelete = ivLinesItemDelete;
    this.llItemDelete = llItemDelete;
    this.llRootLayout = llRootLayout;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params come from a container and the root is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false; the next step attaches only when
    // asked, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported by its resource name.
    int id;
    // A failed lookup leaves this block with id naming the absent view; with imageView and tvTitle
    // both missing, imageView is reported because it is checked first.
    missingId: {
      id = R.id.imageView;
      // The generic lookup result is assigned to an ImageView local, so a view of another type
      // under this id throws a ClassCastException instead of returning null.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ivCollect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.ivLinesItemDelete;
      ImageView ivLinesItemDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivLinesItemDelete == null) {
        break missingId;
      }

      id = R.id.llItemDelete;
      LinearLayout llItemDelete = ViewBindings.findChildViewById(rootView, id);
      if (llItemDelete == null) {
        break missingId;
      }

      id = R.id.llRootLayout;
      LinearLayout llRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (llRootLayout == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all seven lookups succeed, so a root of
      // another type throws a ClassCastException here.
      return new ItemCollectBinding((LinearLayout) rootView, imageView, ivCollect,
          ivLinesItemDelete, llItemDelete, llRootLayout, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
