/*
 * Gives typed access to the seventeen required children of R.layout.fragment_creation and to their
 * LinearLayout root. inflate expands the layout, attaches it only when asked, and then delegates
 * to bind, which is also the entry point for a root inflated elsewhere. bind resolves the ids one
 * after another in the order of their names, from dotTab1 to tvTitleCenter. The first id it cannot
 * find ends the search and is reported in a NullPointerException, so a successfully built instance
 * always has every field set. The fields are final and assigned only in the private constructor,
 * which only bind calls.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallator.xcvsdl.R;

public final class FragmentCreationBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, narrowed to LinearLayout by the cast
   * there.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four dot fields are typed as plain View, so their lookups accept a child of any widget
   * type with the matching id.
   */
  @NonNull
  public final View dotTab1;

  @NonNull
  public final View dotTab2;

  @NonNull
  public final View dotTab3;

  @NonNull
  public final View dotTabAll;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout tab1;

  @NonNull
  public final LinearLayout tab2;

  @NonNull
  public final LinearLayout tab3;

  @NonNull
  public final LinearLayout tabAll;

  @NonNull
  public final RelativeLayout titleRoot;

  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final TextView tvTab2;

  @NonNull
  public final TextView tvTab3;

  @NonNull
  public final TextView tvTabAll;

  @NonNull
  public final TextView tvTitleCenter;

  /**
   * The parameters follow the same name order that bind uses for its lookups, and the call in bind
   * lists them in that order, so reordering one side means reordering the other.
   */
  private FragmentCreationBinding(@NonNull LinearLayout rootView, @NonNull View dotTab1,
      @NonNull View dotTab2, @NonNull View dotTab3, @NonNull View dotTabAll,
      @NonNull ImageView ivAdd, @NonNull LinearLayout llAdd, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout tab1, @NonNull LinearLayout tab2, @NonNull LinearLayout tab3,
      @NonNull LinearLayout tabAll, @NonNull RelativeLayout titleRoot, @NonNull TextView tvTab1,
      @NonNull TextView tvTab2, @NonNull TextView tvTab3, @NonNull TextView tvTabAll,
      @NonNull TextView tvTitleCenter) {
    this.rootView = rootView;
    this.dotTab1 = dotTab1;
    this.dotTab2 = dotTab2;
    this.dotTab3 = dotTab3;
    this.dotTabAll = dotTabAll;
    this.ivAdd = ivAdd;
    this.llAdd = llAdd;
    this.recyclerView = recyclerView;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.tabAll = tabAll;
    this.titleRoot = titleRoot;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
    this.tvTab3 = tvTab3;
    this.tvTabAll = tvTabAll;
    this.tvTitleCenter = tvTitleCenter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreationBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so it gets no container layout params and stays
    // unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater derive layout params for the
    // root without adding it. The explicit addView then attaches it only when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_creation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookups for dotTab1 to dotTabAll can fail only by being absent, since any View
      // satisfies the declared type.
      id = R.id.dotTab1;
      View dotTab1 = ViewBindings.findChildViewById(rootView, id);
      if (dotTab1 == null) {
        break missingId;
      }

      id = R.id.dotTab2;
      View dotTab2 = ViewBindings.findChildViewById(rootView, id);
      if (dotTab2 == null) {
        break missingId;
      }

      id = R.id.dotTab3;
      View dotTab3 = ViewBindings.findChildViewById(rootView, id);
      if (dotTab3 == null) {
        break missingId;
      }

      id = R.id.dotTabAll;
      View dotTabAll = ViewBindings.findChildViewById(rootView, id);
      if (dotTabAll == null) {
        break missingId;
      }

      // From here on each result is assigned to a concrete widget type. A child whose id matches
      // but whose type differs throws ClassCastException at the assignment rather than breaking
      // out of the block.
      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.llAdd;
      LinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tab1;
      LinearLayout tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab2;
      LinearLayout tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tab3;
      LinearLayout tab3 = ViewBindings.findChildViewById(rootView, id);
      if (tab3 == null) {
        break missingId;
      }

      id = R.id.tabAll;
      LinearLayout tabAll = ViewBindings.findChildViewById(rootView, id);
      if (tabAll == null) {
        break missingId;
      }

      id = R.id.titleRoot;
      RelativeLayout titleRoot = ViewBindings.findChildViewById(rootView, id);
      if (titleRoot == null) {
        break missingId;
      }

      id = R.id.tvTab1;
      TextView tvTab1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab1 == null) {
        break missingId;
      }

      id = R.id.tvTab2;
      TextView tvTab2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab2 == null) {
        break missingId;
      }

      id = R.id.tvTab3;
      TextView tvTab3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab3 == null) {
        break missingId;
      }

      id = R.id.tvTabAll;
      TextView tvTabAll = ViewBindings.findChildViewById(rootView, id);
      if (tvTabAll == null) {
        break missingId;
      }

      id = R.id.tvTitleCenter;
      TextView tvTitleCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCenter == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed. For example, a layout missing both tab2
      // and tvTitleCenter stops at tab2, the ninth lookup, and tvTitleCenter is never searched
      // for. The root cast throws ClassCastException if the root is not a LinearLayout.
      return new FragmentCreationBinding((LinearLayout) rootView, dotTab1, dotTab2, dotTab3,
          dotTabAll, ivAdd, llAdd, recyclerView, tab1, tab2, tab3, tabAll, titleRoot, tvTab1,
          tvTab2, tvTab3, tvTabAll, tvTitleCenter);
    }
    // id holds the last id that was tried, which is the missing one, and getResourceName turns it
    // into the package:id/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
