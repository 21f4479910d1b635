/*
 * Gives RegisterActivity typed access to its form: the user name, password and confirmation
 * fields, the register button, and the title bar's llReturn and tvTitleCenter, which BaseActivity
 * also finds by id. inflate creates the tree, and bind checks each view in a fixed order, throwing
 * for the first one it does not find.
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
 * View binding for R.layout.activity_register, the plain registration form.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etPassword;

  /**
   * Bound from R.id.et_username, the one id here that differs from its field name.
   */
  @NonNull
  public final EditText etUsername;

  /**
   * This is the same id that BaseActivity.onCreate looks up to wire the return click.
   */
  @NonNull
  public final LinearLayout llReturn;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvTitleCenter;

  private ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull EditText etConfirmPassword, @NonNull EditText etPassword, @NonNull EditText etUsername, @NonNull LinearLayout llReturn, @NonNull TextView tvRegister, @NonNull TextView tvTitleCenter) {
    this.rootView = rootView;
    this.etConfirmPassword = etConfirmPassword;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.llReturn = llReturn;
    this.tvRegister = tvRegister;
    this.tvTitleCenter = tvTitleCenter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so inflate returns the new root; the root is attached to parent only below,
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order, and the first null one leaves the block, so the code after it
    // reports the id last assigned. For example, a layout missing tvRegister fails naming that id
    // even if tvTitleCenter is missing too.
    missingId: {
      id = R.id.etConfirmPassword;
      EditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_username;
      EditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.llReturn;
      LinearLayout llReturn = ViewBindings.findChildViewById(rootView, id);
      if (llReturn == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tvTitleCenter;
      TextView tvTitleCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCenter == null) {
        break missingId;
      }

      // Reached only when all six children were found; the root is cast to LinearLayout without a
      // check.
      return new ActivityRegisterBinding((LinearLayout) rootView, etConfirmPassword, etPassword, etUsername, llReturn, tvRegister, tvTitleCenter);
    }
    // getResourceName gives the package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
