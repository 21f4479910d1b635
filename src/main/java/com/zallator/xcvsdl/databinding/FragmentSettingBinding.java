/*
 * Binds the fragment_setting layout: a root LinearLayout and seventeen child views, each kept in a
 * public final field. An inflate overload inflates the layout, optionally adds it to a parent, and
 * passes the root to bind. bind looks the children up by id in a fixed order and aborts at the
 * first one missing. Only after all seventeen are found does it call the private constructor, so a
 * binding never exists with some fields unset.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallator.xcvsdl.R;

public final class FragmentSettingBinding implements ViewBinding {
  /**
   * getRoot returns this reference, which is the same object bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared only as View, so any view class under this id is accepted; the ImageView,
   * LinearLayout, RelativeLayout and TextView fields instead make their lookups fail with a
   * ClassCastException on a type mismatch.
   */
  @NonNull
  public final View deleteAccountView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivPayVip;

  @NonNull
  public final ImageView ivVipHead;

  @NonNull
  public final LinearLayout llDeleteAccount;

  @NonNull
  public final LinearLayout llExit;

  @NonNull
  public final LinearLayout llLoginLayout;

  /**
   * llSetting1 to llSetting6 are six separate fields; adding another takes a field, a constructor
   * parameter, an assignment and a lookup block in bind, all kept in the same order.
   */
  @NonNull
  public final LinearLayout llSetting1;

  @NonNull
  public final LinearLayout llSetting2;

  @NonNull
  public final LinearLayout llSetting3;

  @NonNull
  public final LinearLayout llSetting4;

  @NonNull
  public final LinearLayout llSetting5;

  @NonNull
  public final LinearLayout llSetting6;

  @NonNull
  public final RelativeLayout titleRoot;

  @NonNull
  public final TextView tvLoginStatus;

  @NonNull
  public final TextView tvTitleCenter;

  @NonNull
  public final TextView tvUsername;

  /**
   * Private, so instances come only from bind; the parameter order must match the argument order
   * at the constructor call in bind, because many parameters share a type and a swap would still
   * compile.
   */
  private FragmentSettingBinding(@NonNull LinearLayout rootView, @NonNull View deleteAccountView,
      @NonNull ImageView ivHead, @NonNull ImageView ivPayVip, @NonNull ImageView ivVipHead,
      @NonNull LinearLayout llDeleteAccount, @NonNull LinearLayout llExit,
      @NonNull LinearLayout llLoginLayout, @NonNull LinearLayout llSetting1,
      @NonNull LinearLayout llSetting2, @NonNull LinearLayout llSetting3,
      @NonNull LinearLayout llSetting4, @NonNull LinearLayout llSetting5,
      @NonNull LinearLayout llSetting6, @NonNull RelativeLayout titleRoot,
      @NonNull TextView tvLoginStatus, @NonNull TextView tvTitleCenter,
      @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.deleteAccountView = deleteAccountView;
    this.ivHead = ivHead;
    this.ivPayVip = ivPayVip;
    this.ivVipHead = ivVipHead;
    this.llDeleteAccount = llDeleteAccount;
    this.llExit = llExit;
    this.llLoginLayout = llLoginLayout;
    this.llSetting1 = llSetting1;
    this.llSetting2 = llSetting2;
    this.llSetting3 = llSetting3;
    this.llSetting4 = llSetting4;
    this.llSetting5 = llSetting5;
    this.llSetting6 = llSetting6;
    this.titleRoot = titleRoot;
    this.tvLoginStatus = tvLoginStatus;
    this.tvTitleCenter = tvTitleCenter;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards keeps attachment under the
    // caller's flag; a true flag with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block with id still set to the view that was not found,
    // so the code after the block always reports the first gap in lookup order.
    missingId: {
      id = R.id.deleteAccountView;
      View deleteAccountView = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountView == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivPayVip;
      ImageView ivPayVip = ViewBindings.findChildViewById(rootView, id);
      if (ivPayVip == null) {
        break missingId;
      }

      id = R.id.ivVipHead;
      ImageView ivVipHead = ViewBindings.findChildViewById(rootView, id);
      if (ivVipHead == null) {
        break missingId;
      }

      id = R.id.llDeleteAccount;
      LinearLayout llDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (llDeleteAccount == null) {
        break missingId;
      }

      id = R.id.llExit;
      LinearLayout llExit = ViewBindings.findChildViewById(rootView, id);
      if (llExit == null) {
        break missingId;
      }

      id = R.id.llLoginLayout;
      LinearLayout llLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLoginLayout == null) {
        break missingId;
      }

      // The six llSetting rows are checked in numeric order, so if llSetting2 and llSetting5 are
      // both missing, the error names llSetting2.
      id = R.id.llSetting1;
      LinearLayout llSetting1 = ViewBindings.findChildViewById(rootView, id);
      if (llSetting1 == null) {
        break missingId;
      }

      id = R.id.llSetting2;
      LinearLayout llSetting2 = ViewBindings.findChildViewById(rootView, id);
      if (llSetting2 == null) {
        break missingId;
      }

      id = R.id.llSetting3;
      LinearLayout llSetting3 = ViewBindings.findChildViewById(rootView, id);
      if (llSetting3 == null) {
        break missingId;
      }

      id = R.id.llSetting4;
      LinearLayout llSetting4 = ViewBindings.findChildViewById(rootView, id);
      if (llSetting4 == null) {
        break missingId;
      }

      id = R.id.llSetting5;
      LinearLayout llSetting5 = ViewBindings.findChildViewById(rootView, id);
      if (llSetting5 == null) {
        break missingId;
      }

      id = R.id.llSetting6;
      LinearLayout llSetting6 = ViewBindings.findChildViewById(rootView, id);
      if (llSetting6 == null) {
        break missingId;
      }

      id = R.id.titleRoot;
      RelativeLayout titleRoot = ViewBindings.findChildViewById(rootView, id);
      if (titleRoot == null) {
        break missingId;
      }

      id = R.id.tvLoginStatus;
      TextView tvLoginStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginStatus == null) {
        break missingId;
      }

      id = R.id.tvTitleCenter;
      TextView tvTitleCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCenter == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every child lookup has passed, so a
      // wrong root type surfaces as a ClassCastException, not as a missing-view error.
      return new FragmentSettingBinding((LinearLayout) rootView, deleteAccountView, ivHead,
          ivPayVip, ivVipHead, llDeleteAccount, llExit, llLoginLayout, llSetting1, llSetting2,
          llSetting3, llSetting4, llSetting5, llSetting6, titleRoot, tvLoginStatus, tvTitleCenter,
          tvUsername);
    }
    // getResourceName turns the numeric id into its package:type/entry form, for example
    // com.zallator.xcvsdl:id/llExit.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks any required view fails here, at bind time, instead of leaving a null
    // field to fail later on first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
