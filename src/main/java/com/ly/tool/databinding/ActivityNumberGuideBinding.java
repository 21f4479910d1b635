/*
 * Gives typed access to the views of the activity_number_guide layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind. It looks up nine children by id in a fixed
 * order and throws a NullPointerException naming the first one not found. rootLayout is not looked
 * up at all: it is the root view itself, so it and rootView are the same object.
 */
package com.ly.tool.databinding;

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

import com.ly.tool.R;

public final class ActivityNumberGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView alipay;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final LinearLayout llReturn;

  /**
   * Same object as rootView, exposed as a public field.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RelativeLayout titleRoot;

  @NonNull
  public final TextView tvAlipay;

  @NonNull
  public final TextView tvTitleCenter;

  @NonNull
  public final TextView tvWechat;

  @NonNull
  public final ScrollView wechat;

  private ActivityNumberGuideBinding(@NonNull LinearLayout rootView, @NonNull ScrollView alipay,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView ivReturn,
      @NonNull LinearLayout llReturn, @NonNull LinearLayout rootLayout,
      @NonNull RelativeLayout titleRoot, @NonNull TextView tvAlipay, @NonNull TextView tvTitleCenter,
      @NonNull TextView tvWechat, @NonNull ScrollView wechat) {
    this.rootView = rootView;
    this.alipay = alipay;
    this.constraintLayout = constraintLayout;
    this.ivReturn = ivReturn;
    this.llReturn = llReturn;
    this.rootLayout = rootLayout;
    this.titleRoot = titleRoot;
    this.tvAlipay = tvAlipay;
    this.tvTitleCenter = tvTitleCenter;
    this.tvWechat = tvWechat;
    this.wechat = wechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNumberGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNumberGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater create layout params for that
    // parent and still return the layout's own root for bind. Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_number_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNumberGuideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before the lookup, so a break leaves id holding the id that was
    // missing. Lookups that come later are then skipped.
    missingId: {
      id = R.id.alipay;
      ScrollView alipay = ViewBindings.findChildViewById(rootView, id);
      if (alipay == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.ivReturn;
      // The generic result is cast to each local's type at assignment, so a view of the wrong type
      // under this id throws ClassCastException instead of breaking out.
      ImageView ivReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.llReturn;
      LinearLayout llReturn = ViewBindings.findChildViewById(rootView, id);
      if (llReturn == null) {
        break missingId;
      }

      // No lookup is done here. The root itself is used, so a root that is not a LinearLayout
      // throws ClassCastException at this cast, before the remaining lookups run.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.titleRoot;
      RelativeLayout titleRoot = ViewBindings.findChildViewById(rootView, id);
      if (titleRoot == null) {
        break missingId;
      }

      id = R.id.tvAlipay;
      TextView tvAlipay = ViewBindings.findChildViewById(rootView, id);
      if (tvAlipay == null) {
        break missingId;
      }

      id = R.id.tvTitleCenter;
      TextView tvTitleCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCenter == null) {
        break missingId;
      }

      id = R.id.tvWechat;
      TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      id = R.id.wechat;
      ScrollView wechat = ViewBindings.findChildViewById(rootView, id);
      if (wechat == null) {
        break missingId;
      }

      // Passes rootView twice: once as the private root and once, through rootLayout, as the
      // public field.
      return new ActivityNumberGuideBinding((LinearLayout) rootView, alipay, constraintLayout,
          ivReturn, llReturn, rootLayout, titleRoot, tvAlipay, tvTitleCenter, tvWechat, wechat);
    }
    // Converts the numeric id into its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
