/*
 * Holds typed references to the views of the fragment_role layout so callers can use them without
 * repeated lookups. Both inflate overloads build the view tree and hand its root to bind. bind
 * finds all eleven child views by id and stops at the first one that is absent. Otherwise it
 * passes them, with the root, to the private constructor. Because bind is the only way to create
 * an instance, every public field is set once and is non-null, and getRoot returns the same
 * LinearLayout that bind received.
 */
package com.zallator.xcvsdl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallator.xcvsdl.R;

public final class FragmentRoleBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot, which narrows the ViewBinding
   * return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout childFragmentContainer;

  @NonNull
  public final View customDot;

  @NonNull
  public final View defaultDot;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout llCustom;

  @NonNull
  public final LinearLayout llDefault;

  @NonNull
  public final RelativeLayout titleRoot;

  @NonNull
  public final TextView tvCustom;

  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final TextView tvTitleCenter;

  /**
   * Private, so the only caller is bind, which has already checked every argument against null;
   * the constructor only stores them.
   */
  private FragmentRoleBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout childFragmentContainer, @NonNull View customDot, @NonNull View defaultDot,
      @NonNull ImageView ivAdd, @NonNull LinearLayout llAdd, @NonNull LinearLayout llCustom,
      @NonNull LinearLayout llDefault, @NonNull RelativeLayout titleRoot,
      @NonNull TextView tvCustom, @NonNull TextView tvDefault, @NonNull TextView tvTitleCenter) {
    this.rootView = rootView;
    this.childFragmentContainer = childFragmentContainer;
    this.customDot = customDot;
    this.defaultDot = defaultDot;
    this.ivAdd = ivAdd;
    this.llAdd = llAdd;
    this.llCustom = llCustom;
    this.llDefault = llDefault;
    this.titleRoot = titleRoot;
    this.tvCustom = tvCustom;
    this.tvDefault = tvDefault;
    this.tvTitleCenter = tvTitleCenter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated tree gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params for the
    // root from it while leaving attachment to the next step; when attachToParent is true, parent
    // must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoleBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup skip the constructor call with id still holding the
    // id that failed; for example, if customDot and tvTitleCenter are both absent, the break
    // happens at customDot and only that name reaches the exception.
    missingId: {
      id = R.id.childFragment_Container;
      // The result is assigned to a FrameLayout local, so a view under this id that is not a
      // FrameLayout fails with a ClassCastException rather than a null.
      FrameLayout childFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (childFragmentContainer == null) {
        break missingId;
      }

      id = R.id.customDot;
      View customDot = ViewBindings.findChildViewById(rootView, id);
      if (customDot == null) {
        break missingId;
      }

      id = R.id.defaultDot;
      View defaultDot = ViewBindings.findChildViewById(rootView, id);
      if (defaultDot == null) {
        break missingId;
      }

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

      id = R.id.llCustom;
      LinearLayout llCustom = ViewBindings.findChildViewById(rootView, id);
      if (llCustom == null) {
        break missingId;
      }

      id = R.id.llDefault;
      LinearLayout llDefault = ViewBindings.findChildViewById(rootView, id);
      if (llDefault == null) {
        break missingId;
      }

      id = R.id.titleRoot;
      RelativeLayout titleRoot = ViewBindings.findChildViewById(rootView, id);
      if (titleRoot == null) {
        break missingId;
      }

      id = R.id.tvCustom;
      TextView tvCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvCustom == null) {
        break missingId;
      }

      id = R.id.tvDefault;
      TextView tvDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDefault == null) {
        break missingId;
      }

      id = R.id.tvTitleCenter;
      TextView tvTitleCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCenter == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout; any other root type throws a
      // ClassCastException even when every child was found.
      return new FragmentRoleBinding((LinearLayout) rootView, childFragmentContainer, customDot,
          defaultDot, ivAdd, llAdd, llCustom, llDefault, titleRoot, tvCustom, tvDefault,
          tvTitleCenter);
    }
    // Only a break reaches this line, so id holds the id of the missing view and not the last one
    // assigned in a successful run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
