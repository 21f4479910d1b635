/*
 * Gives typed access to the three required children of R.layout.fragment_custom_list and to its
 * LinearLayout root. inflate expands the layout, optionally adds it to a parent, and then hands it
 * to bind. bind finds llEmpty, recyclerView and tvCreateRole in that order, and builds the object
 * only if all three exist; otherwise it throws, naming the first id that is missing.
 */
package com.zallator.xcvsdl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallator.xcvsdl.R;

public final class FragmentCustomListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed here as a LinearLayout, so the layout's view with this id must be one for bind to
   * succeed.
   */
  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCreateRole;

  /**
   * Called only from bind with non-null views, which keeps every public field set for the life of
   * the object.
   */
  private FragmentCustomListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llEmpty,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvCreateRole) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.recyclerView = recyclerView;
    this.tvCreateRole = tvCreateRole;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching happens separately, and a
    // true attachToParent with a null parent fails in addView with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_custom_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The search order llEmpty, recyclerView, tvCreateRole decides which id is reported; for
      // example, a layout lacking both llEmpty and tvCreateRole names llEmpty.
      id = R.id.llEmpty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvCreateRole;
      TextView tvCreateRole = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateRole == null) {
        break missingId;
      }

      // The root cast comes after all three lookups, so a non-LinearLayout root that has every
      // child still throws ClassCastException here.
      return new FragmentCustomListBinding((LinearLayout) rootView, llEmpty, recyclerView,
          tvCreateRole);
    }
    // getResourceName turns the failed id into a package:id/entry string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
