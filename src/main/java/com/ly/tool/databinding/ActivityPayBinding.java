/*
 * Gives typed access to the views of the activity_pay layout, whose root is a ScrollView. Both
 * inflate overloads end in bind. It looks up eleven required children by id in a fixed order,
 * including a RecyclerView, a CheckBox and an EditText, and builds the binding only when all are
 * found. If a lookup returns null, it throws a NullPointerException naming that id, and lookups
 * after it are skipped.
 */
package com.ly.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ly.tool.R;

public final class ActivityPayBinding implements ViewBinding {
  /**
   * Inflated root returned by getRoot. All other fields are children found under it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ConstraintLayout constraintlayout;

  /**
   * Bound to the view whose resource id is et_username, not etUsername.
   */
  @NonNull
  public final EditText etUsername;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final LinearLayout llAliPay;

  /**
   * Declared as a RelativeLayout, so the view with this id must be one. Otherwise the typed
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llReturn;

  @NonNull
  public final LinearLayout llWxPay;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so any view type with this id satisfies the lookup.
   */
  @NonNull
  public final View viewSpace;

  private ActivityPayBinding(@NonNull ScrollView rootView, @NonNull CheckBox checkbox,
      @NonNull ConstraintLayout constraintlayout, @NonNull EditText etUsername,
      @NonNull ImageView ivReturn, @NonNull LinearLayout llAliPay,
      @NonNull RelativeLayout llReturn, @NonNull LinearLayout llWxPay,
      @NonNull RecyclerView recycler, @NonNull TextView tvProtocol, @NonNull TextView tvTitle,
      @NonNull View viewSpace) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.constraintlayout = constraintlayout;
    this.etUsername = etUsername;
    this.ivReturn = ivReturn;
    this.llAliPay = llAliPay;
    this.llReturn = llReturn;
    this.llWxPay = llWxPay;
    this.recycler = recycler;
    this.tvProtocol = tvProtocol;
    this.tvTitle = tvTitle;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater create layout params for that
    // parent and still return the layout's own root for bind. Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before the lookup, so a break leaves id holding the id that was not
    // found.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.constraintlayout;
      ConstraintLayout constraintlayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintlayout == null) {
        break missingId;
      }

      // Uses et_username, matching the id the login layout binding also looks up.
      id = R.id.et_username;
      EditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.ivReturn;
      ImageView ivReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.llAliPay;
      LinearLayout llAliPay = ViewBindings.findChildViewById(rootView, id);
      if (llAliPay == null) {
        break missingId;
      }

      id = R.id.llReturn;
      RelativeLayout llReturn = ViewBindings.findChildViewById(rootView, id);
      if (llReturn == null) {
        break missingId;
      }

      id = R.id.llWxPay;
      LinearLayout llWxPay = ViewBindings.findChildViewById(rootView, id);
      if (llWxPay == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tvProtocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewSpace;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // The cast requires rootView to be this layout's ScrollView root. Any other view type throws
      // ClassCastException.
      return new ActivityPayBinding((ScrollView) rootView, checkbox, constraintlayout, etUsername,
          ivReturn, llAliPay, llReturn, llWxPay, recycler, tvProtocol, tvTitle, viewSpace);
    }
    // Converts the numeric id into its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
