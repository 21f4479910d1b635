/*
 * Gives typed access to the two required children of R.layout.fragment_history and to the
 * LinearLayout root above them. inflate expands the layout, attaches the root only when asked, and
 * then passes it to bind. bind looks up llEmpty and then recyclerView by id, and either builds the
 * object or throws, naming the first id that is absent.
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

public final class FragmentHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout llEmpty;

  @NonNull
  public final SlideRecyclerView recyclerView;

  private FragmentHistoryBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout llEmpty,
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
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built for the root; with attachToParent
    // true it must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.llEmpty;
      // Checked before recyclerView, so a root missing both children reports llEmpty.
      RelativeLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The generic lookup result is cast to SlideRecyclerView at this assignment, so a view with
      // this id of another type throws ClassCastException rather than taking the missing-id path.
      SlideRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a LinearLayout; any other root throws
      // ClassCastException after both lookups succeed.
      return new FragmentHistoryBinding((LinearLayout) rootView, llEmpty, recyclerView);
    }
    // getResourceName maps the failed id to a package:id/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
