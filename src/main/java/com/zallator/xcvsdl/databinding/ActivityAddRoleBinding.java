/*
 * Binds the activity_add_role layout to typed references for twenty child views plus its
 * LinearLayout root. inflate creates the hierarchy and hands it to bind, and bind can also be
 * called on a root inflated elsewhere. bind resolves the children one at a time in declaration
 * order. It either returns a fully populated instance or throws, naming the first ID it could not
 * resolve. Instances hold references only: nothing here reads or changes view state, so listeners
 * and text handling are left to the caller.
 */
package com.zallator.xcvsdl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallator.xcvsdl.R;

public final class ActivityAddRoleBinding implements ViewBinding {
  /**
   * The same object that getRoot returns; it is passed in to bind rather than found by ID.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final LinearLayout characterLayout;

  @NonNull
  public final ConstraintLayout constraintlayout;

  /**
   * Editable inputs; this class never reads or sets their text.
   */
  @NonNull
  public final EditText etInfo;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPrologue;

  @NonNull
  public final ImageView ivCharacter;

  @NonNull
  public final ImageView ivMan;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final ImageView ivTone;

  @NonNull
  public final ImageView ivWoman;

  @NonNull
  public final LinearLayout llConfirm;

  @NonNull
  public final LinearLayout llReturn;

  @NonNull
  public final RelativeLayout titleRoot;

  @NonNull
  public final LinearLayout toneLayout;

  @NonNull
  public final TextView tvCharacter;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleCenter;

  @NonNull
  public final TextView tvTone;

  /**
   * Takes one argument per field, in the same order as the field list. bind supplies them and is
   * the only caller, since the constructor is private.
   */
  private ActivityAddRoleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adLayout,
      @NonNull LinearLayout characterLayout, @NonNull ConstraintLayout constraintlayout,
      @NonNull EditText etInfo, @NonNull EditText etName, @NonNull EditText etPrologue,
      @NonNull ImageView ivCharacter, @NonNull ImageView ivMan, @NonNull ImageView ivReturn,
      @NonNull ImageView ivTone, @NonNull ImageView ivWoman, @NonNull LinearLayout llConfirm,
      @NonNull LinearLayout llReturn, @NonNull RelativeLayout titleRoot,
      @NonNull LinearLayout toneLayout, @NonNull TextView tvCharacter,
      @NonNull TextView tvConfirm, @NonNull TextView tvTitle, @NonNull TextView tvTitleCenter,
      @NonNull TextView tvTone) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.characterLayout = characterLayout;
    this.constraintlayout = constraintlayout;
    this.etInfo = etInfo;
    this.etName = etName;
    this.etPrologue = etPrologue;
    this.ivCharacter = ivCharacter;
    this.ivMan = ivMan;
    this.ivReturn = ivReturn;
    this.ivTone = ivTone;
    this.ivWoman = ivWoman;
    this.llConfirm = llConfirm;
    this.llReturn = llReturn;
    this.titleRoot = titleRoot;
    this.toneLayout = toneLayout;
    this.tvCharacter = tvCharacter;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.tvTitleCenter = tvTitleCenter;
    this.tvTone = tvTone;
  }

  /**
   * Declared to return LinearLayout rather than View, so callers get the root's concrete type
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddRoleBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, LayoutInflater applies none of the root's layout_ attributes, and the
    // caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true, the view is added by hand,
    // which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_add_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddRoleBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    // The break skips the return, so control reaches the error path only with id set to the ID
    // that failed.
    missingId: {
      id = R.id.adLayout;
      // The generic lookup takes its type from the variable. A view of a different class under
      // this ID therefore fails with ClassCastException rather than the missing-view error.
      LinearLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.characterLayout;
      LinearLayout characterLayout = ViewBindings.findChildViewById(rootView, id);
      if (characterLayout == null) {
        break missingId;
      }

      id = R.id.constraintlayout;
      ConstraintLayout constraintlayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintlayout == null) {
        break missingId;
      }

      id = R.id.etInfo;
      EditText etInfo = ViewBindings.findChildViewById(rootView, id);
      if (etInfo == null) {
        break missingId;
      }

      // Order decides what is reported: if etName and tvTone were both absent, the lookup stops
      // here and the message names etName; tvTone is never searched.
      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPrologue;
      EditText etPrologue = ViewBindings.findChildViewById(rootView, id);
      if (etPrologue == null) {
        break missingId;
      }

      id = R.id.ivCharacter;
      ImageView ivCharacter = ViewBindings.findChildViewById(rootView, id);
      if (ivCharacter == null) {
        break missingId;
      }

      id = R.id.ivMan;
      ImageView ivMan = ViewBindings.findChildViewById(rootView, id);
      if (ivMan == null) {
        break missingId;
      }

      id = R.id.ivReturn;
      ImageView ivReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.ivTone;
      ImageView ivTone = ViewBindings.findChildViewById(rootView, id);
      if (ivTone == null) {
        break missingId;
      }

      id = R.id.ivWoman;
      ImageView ivWoman = ViewBindings.findChildViewById(rootView, id);
      if (ivWoman == null) {
        break missingId;
      }

      id = R.id.llConfirm;
      LinearLayout llConfirm = ViewBindings.findChildViewById(rootView, id);
      if (llConfirm == null) {
        break missingId;
      }

      id = R.id.llReturn;
      LinearLayout llReturn = ViewBindings.findChildViewById(rootView, id);
      if (llReturn == null) {
        break missingId;
      }

      id = R.id.titleRoot;
      RelativeLayout titleRoot = ViewBindings.findChildViewById(rootView, id);
      if (titleRoot == null) {
        break missingId;
      }

      id = R.id.toneLayout;
      LinearLayout toneLayout = ViewBindings.findChildViewById(rootView, id);
      if (toneLayout == null) {
        break missingId;
      }

      id = R.id.tvCharacter;
      TextView tvCharacter = ViewBindings.findChildViewById(rootView, id);
      if (tvCharacter == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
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

      // Last of the twenty lookups; the instance can be built only after this one succeeds.
      id = R.id.tvTone;
      TextView tvTone = ViewBindings.findChildViewById(rootView, id);
      if (tvTone == null) {
        break missingId;
      }

      // The root itself is cast, not looked up. A root that is not a LinearLayout throws
      // ClassCastException only after all twenty children were found.
      return new ActivityAddRoleBinding((LinearLayout) rootView, adLayout, characterLayout,
          constraintlayout, etInfo, etName, etPrologue, ivCharacter, ivMan, ivReturn, ivTone,
          ivWoman, llConfirm, llReturn, titleRoot, toneLayout, tvCharacter, tvConfirm, tvTitle,
          tvTitleCenter, tvTone);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message reads,
    // for example, "Missing required view with ID: ...:id/etName".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
