/*
 * Gives typed access to the views of the activity_login layout, whose root is a RelativeLayout.
 * Both inflate overloads end in bind. It looks up nine required children by id in a fixed order
 * and builds the binding only when all are found. Otherwise it throws and names the first missing
 * id. All fields are final and set once in the private constructor, so a binding always refers to
 * the view tree it was built from.
 */
package com.ly.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ly.tool.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Inflated root returned by getRoot. It is private, so callers reach it only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbProtocol;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final EditText etPassword;

  /**
   * Bound to the view whose resource id is et_username, not etUsername.
   */
  @NonNull
  public final EditText etUsername;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvRePassword;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvWelcome;

  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbProtocol,
      @NonNull ConstraintLayout constraintLayout, @NonNull EditText etPassword,
      @NonNull EditText etUsername, @NonNull LinearLayout rootLayout, @NonNull TextView tvLogin,
      @NonNull TextView tvRePassword, @NonNull TextView tvRegister, @NonNull TextView tvWelcome) {
    this.rootView = rootView;
    this.cbProtocol = cbProtocol;
    this.constraintLayout = constraintLayout;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.rootLayout = rootLayout;
    this.tvLogin = tvLogin;
    this.tvRePassword = tvRePassword;
    this.tvRegister = tvRegister;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater create layout params for that
    // parent and still return the layout's own root, which bind needs. Attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before the lookup, so a break leaves id holding the id that was not
    // found. The first missing view in this order is the one reported.
    missingId: {
      id = R.id.cbProtocol;
      CheckBox cbProtocol = ViewBindings.findChildViewById(rootView, id);
      if (cbProtocol == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      // The resource id is et_username even though the field is etUsername.
      id = R.id.et_username;
      EditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvRePassword;
      TextView tvRePassword = ViewBindings.findChildViewById(rootView, id);
      if (tvRePassword == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tvWelcome;
      TextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      // The cast requires rootView to be this layout's RelativeLayout root. Any other view type
      // throws ClassCastException.
      return new ActivityLoginBinding((RelativeLayout) rootView, cbProtocol, constraintLayout,
          etPassword, etUsername, rootLayout, tvLogin, tvRePassword, tvRegister, tvWelcome);
    }
    // Converts the numeric id into its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
