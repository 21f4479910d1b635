/*
 * Binds the activity_about layout to typed, non-null references to nine of its child views plus
 * the root. Both inflate methods end in bind, and bind can also take a root inflated elsewhere.
 * Either way, bind looks up every child by resource ID in a fixed order and throws on the first
 * one it cannot find, so no instance ever holds a missing view. The root has to be a LinearLayout,
 * because bind casts it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallator.xcvsdl.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final ConstraintLayout constraintlayout;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llOtherSDK;

  @NonNull
  public final LinearLayout llPersonal;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvAppNo;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvQQ;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed
   * its null check.
   */
  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adLayout,
      @NonNull ConstraintLayout constraintlayout, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llOtherSDK, @NonNull LinearLayout llPersonal,
      @NonNull TextView tvAppName, @NonNull TextView tvAppNo, @NonNull TextView tvAppVersion,
      @NonNull TextView tvQQ) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.constraintlayout = constraintlayout;
    this.ivIcon = ivIcon;
    this.llOtherSDK = llOtherSDK;
    this.llPersonal = llPersonal;
    this.tvAppName = tvAppName;
    this.tvAppNo = tvAppNo;
    this.tvAppVersion = tvAppVersion;
    this.tvQQ = tvQQ;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, LayoutInflater uses parent only to build layout params. The add is done
    // below when requested, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so a layout that lacks a view is already inside parent when the
    // exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    // Each lookup writes its ID to id first, so at the break id names the first absent view and
    // later ones are never tried.
    missingId: {
      id = R.id.adLayout;
      // findChildViewById searches only rootView's descendants, not rootView itself.
      LinearLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.constraintlayout;
      ConstraintLayout constraintlayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintlayout == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.llOtherSDK;
      LinearLayout llOtherSDK = ViewBindings.findChildViewById(rootView, id);
      if (llOtherSDK == null) {
        break missingId;
      }

      id = R.id.llPersonal;
      LinearLayout llPersonal = ViewBindings.findChildViewById(rootView, id);
      if (llPersonal == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvAppNo;
      TextView tvAppNo = ViewBindings.findChildViewById(rootView, id);
      if (tvAppNo == null) {
        break missingId;
      }

      id = R.id.tvAppVersion;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tvQQ;
      TextView tvQQ = ViewBindings.findChildViewById(rootView, id);
      if (tvQQ == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityAboutBinding((LinearLayout) rootView, adLayout, constraintlayout, ivIcon,
          llOtherSDK, llPersonal, tvAppName, tvAppNo, tvAppVersion, tvQQ);
    }
    // Example: if adLayout and constraintlayout are found but ivIcon is absent, id is R.id.ivIcon
    // and the message ends with a name like "...:id/ivIcon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
