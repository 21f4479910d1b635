/*
 * Connects the item_search_creation layout to typed fields. The inflate methods build the view
 * tree and hand it to bind. bind looks up each required child by ID and wraps the children in an
 * instance. The root view must be a LinearLayout, and it doubles as llRootLayout.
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

public final class ItemSearchCreationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout llRootLayout;

  @NonNull
  public final TextView tvTitle;

  private ItemSearchCreationBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull LinearLayout llRootLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.llRootLayout = llRootLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchCreationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and attached afterwards with addView, so bind
    // receives the layout's own root rather than the parent. parent only supplies layout params
    // here, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_creation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchCreationBinding bind(@NonNull View rootView) {
    int id;
    // This is a labeled block: a missing view breaks out with id still holding the failed lookup,
    // so the code after the block can name that resource in the exception.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root itself is llRootLayout, so this cast fails with ClassCastException if the
      // layout's root is not a LinearLayout.
      LinearLayout llRootLayout = (LinearLayout) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemSearchCreationBinding((LinearLayout) rootView, imageView, llRootLayout,
          tvTitle);
    }
    // This point is reached only through a break, with id set to the first child that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
