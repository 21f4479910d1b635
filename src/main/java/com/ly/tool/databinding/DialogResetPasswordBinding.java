/*
 * Holds typed references to the reset-password layout's views: the order-number, password and
 * confirm-password fields, the cancel and confirm buttons, and the guide text. inflate builds the
 * layout detached, adds it to the parent only when asked, and hands the root to bind. bind checks
 * the six children in a fixed order and throws on the first one the layout lacks. Because the
 * constructor is private, every instance has all six views. DialogResetPassword reads the three
 * fields when confirm is tapped.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ly.tool.R;

/**
 * View binding for R.layout.dialog_reset_password: order number, new password twice, and the
 * guide link.
 */
public final class DialogResetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etOrderNumber;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvGuide;

  private DialogResetPasswordBinding(@NonNull LinearLayout rootView, @NonNull EditText etConfirmPassword, @NonNull EditText etOrderNumber, @NonNull EditText etPassword, @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvGuide) {
    this.rootView = rootView;
    this.etConfirmPassword = etConfirmPassword;
    this.etOrderNumber = etOrderNumber;
    this.etPassword = etPassword;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvGuide = tvGuide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflated root gets layout params from it; false keeps the
    // inflater from attaching, which is done below only on request.
    View root = inflater.inflate(R.layout.dialog_reset_password, parent, false);
    // A null parent with attachToParent true throws at addView; the one-argument overload passes
    // null with false, so it never reaches this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogResetPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so after any break it holds the id that was not found. The
    // checks run in field order, so when two views are missing, the one earlier in this order is
    // the one reported.
    missingId: {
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

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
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

      // Casting rootView assumes the layout root is a LinearLayout; another type throws
      // ClassCastException rather than the missing-view exception.
      return new DialogResetPasswordBinding((LinearLayout) rootView, etConfirmPassword, etOrderNumber, etPassword, tvCancel, tvConfirm, tvGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying the resource name, never as a
    // null field on the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
