/*
 * Gives typed access to the two required children of R.layout.fragment_collect, plus the root they
 * sit under. inflate expands the layout, adds the root to the parent only on request, and passes
 * it on to bind. bind finds llEmpty and then recyclerView by id, and either builds the object or
 * throws, naming the first id that is absent.
 */
package com.zallator.xcvsdl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallator.xcvsdl.R;
import com.zallator.xcvsdl.view.SlideRecyclerView;

public final class FragmentCollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout llEmpty;

  @NonNull
  public final SlideRecyclerView recyclerView;

  private FragmentCollectBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout llEmpty,
      @NonNull SlideRecyclerView recyclerView) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params while attachToRoot is false. With
    // attachToParent true the parent must not be null, since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // llEmpty is checked first, so a root missing both children reports llEmpty.
      id = R.id.llEmpty;
      RelativeLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // findChildViewById is generic, so the result is cast to SlideRecyclerView at this
      // assignment. A view with this id but another type throws ClassCastException instead of
      // taking the missing-id branch.
      SlideRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws ClassCastException once both
      // children were found.
      return new FragmentCollectBinding((LinearLayout) rootView, llEmpty, recyclerView);
    }
    // getResourceName turns the failed lookup's id into a package:id/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
