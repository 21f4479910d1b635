/*
 * Binds the twenty-one required children of the activity_creation_result layout, among them a
 * ScrollView, three ImageViews, eight LinearLayouts and seven TextViews, to final typed fields on
 * one object. inflate creates the view tree and delegates to bind; bind looks up each child in the
 * same order as the fields and builds the binding only when every one is found, so callers need no
 * null checks on those fields. If any id is absent, bind stops at that id and throws a
 * NullPointerException naming it, without constructing anything. getRoot returns the root
 * LinearLayout the children were found under.
 */
package com.zallator.xcvsdl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallator.xcvsdl.R;

public final class ActivityCreationResultBinding implements ViewBinding {
  /**
   * The layout's top view, cast from the view bind received; it is the only private field, reached
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final ConstraintLayout constraintlayout;

  @NonNull
  public final ImageView ivLoad;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final LinearLayout llCopy;

  @NonNull
  public final LinearLayout llExport;

  @NonNull
  public final LinearLayout llHandler;

  @NonNull
  public final LinearLayout llLoad;

  @NonNull
  public final LinearLayout llResult;

  @NonNull
  public final LinearLayout llReturn;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final ScrollView svResult;

  @NonNull
  public final RelativeLayout titleRoot;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final TextView tvSendData;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleCenter;

  /**
   * Twenty-two positional parameters, most sharing a type with a neighbour, so their order must
   * match the call in bind exactly; swapping two LinearLayouts would compile and bind the wrong
   * views.
   */
  private ActivityCreationResultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adLayout, @NonNull ConstraintLayout constraintlayout,
      @NonNull ImageView ivLoad, @NonNull ImageView ivLogo, @NonNull ImageView ivReturn,
      @NonNull LinearLayout llCopy, @NonNull LinearLayout llExport,
      @NonNull LinearLayout llHandler, @NonNull LinearLayout llLoad,
      @NonNull LinearLayout llResult, @NonNull LinearLayout llReturn,
      @NonNull LinearLayout llSave, @NonNull ScrollView svResult,
      @NonNull RelativeLayout titleRoot, @NonNull TextView tvContent,
      @NonNull TextView tvContentTitle, @NonNull TextView tvSendData, @NonNull TextView tvTip1,
      @NonNull TextView tvTip2, @NonNull TextView tvTitle, @NonNull TextView tvTitleCenter) {
    // Fields are assigned once here and are final, so a binding always refers to the views it was
    // built with.
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.constraintlayout = constraintlayout;
    this.ivLoad = ivLoad;
    this.ivLogo = ivLogo;
    this.ivReturn = ivReturn;
    this.llCopy = llCopy;
    this.llExport = llExport;
    this.llHandler = llHandler;
    this.llLoad = llLoad;
    this.llResult = llResult;
    this.llReturn = llReturn;
    this.llSave = llSave;
    this.svResult = svResult;
    this.titleRoot = titleRoot;
    this.tvContent = tvContent;
    this.tvContentTitle = tvContentTitle;
    this.tvSendData = tvSendData;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
    this.tvTitle = tvTitle;
    this.tvTitleCenter = tvTitleCenter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreationResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params are generated for the root from a container and it
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreationResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent the inflater uses it only to build layout params, because the attach
    // flag passed is always false; addView then attaches when asked, which requires parent to be
    // non-null in that case.
    View root = inflater.inflate(R.layout.activity_creation_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreationResultBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookup order matters for the error: with both ivLoad and tvTip2 absent, the break at ivLoad
    // happens first, so only ivLoad is named and tvTip2 is never checked.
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

      id = R.id.ivLoad;
      ImageView ivLoad = ViewBindings.findChildViewById(rootView, id);
      if (ivLoad == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivReturn;
      ImageView ivReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.llCopy;
      LinearLayout llCopy = ViewBindings.findChildViewById(rootView, id);
      if (llCopy == null) {
        break missingId;
      }

      id = R.id.llExport;
      LinearLayout llExport = ViewBindings.findChildViewById(rootView, id);
      if (llExport == null) {
        break missingId;
      }

      id = R.id.llHandler;
      LinearLayout llHandler = ViewBindings.findChildViewById(rootView, id);
      if (llHandler == null) {
        break missingId;
      }

      id = R.id.llLoad;
      LinearLayout llLoad = ViewBindings.findChildViewById(rootView, id);
      if (llLoad == null) {
        break missingId;
      }

      id = R.id.llResult;
      LinearLayout llResult = ViewBindings.findChildViewById(rootView, id);
      if (llResult == null) {
        break missingId;
      }

      id = R.id.llReturn;
      LinearLayout llReturn = ViewBindings.findChildViewById(rootView, id);
      if (llReturn == null) {
        break missingId;
      }

      id = R.id.llSave;
      LinearLayout llSave = ViewBindings.findChildViewById(rootView, id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.svResult;
      // The assignment casts the found view to ScrollView, so a differently typed svResult in the
      // layout throws ClassCastException here rather than reaching missingId.
      ScrollView svResult = ViewBindings.findChildViewById(rootView, id);
      if (svResult == null) {
        break missingId;
      }

      id = R.id.titleRoot;
      RelativeLayout titleRoot = ViewBindings.findChildViewById(rootView, id);
      if (titleRoot == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvContentTitle;
      TextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.tvSendData;
      TextView tvSendData = ViewBindings.findChildViewById(rootView, id);
      if (tvSendData == null) {
        break missingId;
      }

      id = R.id.tvTip1;
      TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tvTip2;
      TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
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

      // Reached only after all twenty-one lookups returned non-null; the cast also requires the
      // layout's top element to be a LinearLayout.
      return new ActivityCreationResultBinding((LinearLayout) rootView, adLayout, constraintlayout,
          ivLoad, ivLogo, ivReturn, llCopy, llExport, llHandler, llLoad, llResult, llReturn, llSave,
          svResult, titleRoot, tvContent, tvContentTitle, tvSendData, tvTip1, tvTip2, tvTitle,
          tvTitleCenter);
    }
    // Runs only when a break left the block, with id still set to the lookup that failed, e.g.
    // R.id.llSave when the eleven lookups before it succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
