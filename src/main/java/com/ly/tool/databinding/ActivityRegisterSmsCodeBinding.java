/*
 * Gives RegisterSmsCodeActivity typed access to its phone, SMS code, password and confirmation
 * fields, the send-code and register buttons, and the shared title views llReturn and
 * tvTitleCenter. inflate makes the tree and hands it to bind, which looks up eight children in a
 * fixed order and throws a NullPointerException naming the first one absent.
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
 * View binding for R.layout.activity_register_sms_code, the registration form with a phone
 * number and its SMS code.
 */
public final class ActivityRegisterSmsCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final LinearLayout llReturn;

  @NonNull
  public final TextView tvRegister;

  /**
   * The activity disables this view while a code request is pending and enables it again when the
   * answer arrives.
   */
  @NonNull
  public final TextView tvSendCode;

  /**
   * BaseActivity.setTitleCenter also finds this view by id, which is how the screen's title
   * reaches it.
   */
  @NonNull
  public final TextView tvTitleCenter;

  private ActivityRegisterSmsCodeBinding(@NonNull LinearLayout rootView, @NonNull EditText etConfirmPassword, @NonNull EditText etPassword, @NonNull EditText etPhone, @NonNull EditText etSmsCode, @NonNull LinearLayout llReturn, @NonNull TextView tvRegister, @NonNull TextView tvSendCode, @NonNull TextView tvTitleCenter) {
    this.rootView = rootView;
    this.etConfirmPassword = etConfirmPassword;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.etSmsCode = etSmsCode;
    this.llReturn = llReturn;
    this.tvRegister = tvRegister;
    this.tvSendCode = tvSendCode;
    this.tvTitleCenter = tvTitleCenter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterSmsCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterSmsCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by inflate itself, so the binding's root is always the inflated
    // view and not the parent.
    View root = inflater.inflate(R.layout.activity_register_sms_code, parent, false);
    // Attaching needs a parent; with the one-argument inflate, attachToParent is false and parent
    // stays null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterSmsCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id first, so breaking out leaves id on the view that was not found, and the
    // message below names it.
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

      // findChildViewById searches the subtree under rootView, so these views may sit at any depth
      // of the layout.
      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etSmsCode;
      EditText etSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (etSmsCode == null) {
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

      id = R.id.tvSendCode;
      TextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCode == null) {
        break missingId;
      }

      id = R.id.tvTitleCenter;
      TextView tvTitleCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCenter == null) {
        break missingId;
      }

      // Only reached when none of the eight lookups failed; the root must be a LinearLayout for
      // the cast.
      return new ActivityRegisterSmsCodeBinding((LinearLayout) rootView, etConfirmPassword, etPassword, etPhone, etSmsCode, llReturn, tvRegister, tvSendCode, tvTitleCenter);
    }
    // getResourceName turns the id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
