/*
 * Gives the password reset screen typed access to its order number, new password and confirmation
 * fields, the confirm button, the guide text and a ConstraintLayout. inflate builds the tree
 * unattached and passes it to bind, which checks the six children in a fixed order and throws
 * naming the first id it cannot find.
 */
package com.ly.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ly.tool.R;

/**
 * View binding for R.layout.activity_reset_passwords. bind looks every view up once, so callers get typed views.
 */
public final class ActivityResetPasswordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.constraintLayout, which is a different id from the protocol layout's
   * R.id.constraintlayout.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etOrderNumber;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvGuide;

  private ActivityResetPasswordsBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout constraintLayout, @NonNull EditText etConfirmPassword, @NonNull EditText etOrderNumber, @NonNull EditText etPassword, @NonNull TextView tvConfirm, @NonNull TextView tvGuide) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.etConfirmPassword = etConfirmPassword;
    this.etOrderNumber = etOrderNumber;
    this.etPassword = etPassword;
    this.tvConfirm = tvConfirm;
    this.tvGuide = tvGuide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the call returns the new root, which bind needs;
    // parent only supplies layout parameters here.
    View root = inflater.inflate(R.layout.activity_reset_passwords, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordsBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump to the shared error code with id still
    // naming the view sought. For example, a missing tvGuide reports the resource name of
    // R.id.tvGuide.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.etConfirmPassword;
      EditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.etOrderNumber;
      EditText etOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (etOrderNumber == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvGuide;
      TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      // All six children exist here; the root is cast to LinearLayout without a check, so a layout
      // with another root type fails at this cast.
      return new ActivityResetPasswordsBinding((LinearLayout) rootView, constraintLayout, etConfirmPassword, etOrderNumber, etPassword, tvConfirm, tvGuide);
    }
    // The message carries the missing id's full resource name, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
