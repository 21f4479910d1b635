/*
 * Binds the required children of the activity_history_details layout to final fields, holding a
 * nested TitleBinding for the title view instead of the raw view. inflate builds the tree and
 * calls bind, which checks ids in declaration order, wraps titleLayout with TitleBinding.bind once
 * it is found, and constructs the binding only after every check passes; otherwise it throws
 * naming the first missing id.
 */
package com.zallator.xcvsdl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ly.tool.databinding.TitleBinding;
import com.zallator.xcvsdl.R;

public final class ActivityHistoryDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final ConstraintLayout constraintlayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A nested binding rather than a view; the title's own children are reached through it.
   */
  @NonNull
  public final TitleBinding titleLayout;

  @NonNull
  public final TextView tvConfirm;

  private ActivityHistoryDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adLayout, @NonNull ConstraintLayout constraintlayout,
      @NonNull RecyclerView recyclerView, @NonNull TitleBinding titleLayout,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.constraintlayout = constraintlayout;
    this.recyclerView = recyclerView;
    this.titleLayout = titleLayout;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is the inflated layout itself; addView attaches it
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_history_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.adLayout;
      LinearLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.constraintlayout;
      ConstraintLayout constraintlayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintlayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      // Looked up as a plain View because only its nested binding is stored; a null here breaks to
      // missingId like the others.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Runs only once titleLayout was found, so TitleBinding.bind never receives null from this
      // method.
      TitleBinding binding_titleLayout = TitleBinding.bind(titleLayout);

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Reached after all five lookups succeed; the cast requires the layout's root to be a
      // LinearLayout.
      return new ActivityHistoryDetailsBinding((LinearLayout) rootView, adLayout, constraintlayout,
          recyclerView, binding_titleLayout, tvConfirm);
    }
    // For example, if tvConfirm is absent, the four earlier lookups and the title binding succeed,
    // id is R.id.tvConfirm, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
