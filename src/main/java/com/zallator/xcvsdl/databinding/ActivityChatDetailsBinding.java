/*
 * Gathers the views of the activity_chat_details layout into one object with a final, typed field
 * per required child. Both inflate overloads build the view tree and pass it to bind, which looks
 * up all seven children in a fixed order and calls the private constructor only once every lookup
 * has succeeded, so none of the child fields ends up null. A layout missing any of those ids makes
 * bind throw instead of returning, and getRoot hands back the LinearLayout under which every field
 * was found.
 */
package com.zallator.xcvsdl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallator.xcvsdl.R;

public final class ActivityChatDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final ConstraintLayout constraintlayout;

  @NonNull
  public final LinearLayout llChat;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  /**
   * Called only from bind, after all lookups have passed; it stores each reference as given.
   */
  private ActivityChatDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adLayout, @NonNull ConstraintLayout constraintlayout,
      @NonNull LinearLayout llChat, @NonNull LinearLayout llDelete, @NonNull LinearLayout llEdit,
      @NonNull TextView tvInfo, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.constraintlayout = constraintlayout;
    this.llChat = llChat;
    this.llDelete = llDelete;
    this.llEdit = llEdit;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so the inflater only takes layout params from a non-null parent
    // and returns the inflated view itself; addView does the attaching, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_chat_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.adLayout;
      LinearLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.constraintlayout;
      ConstraintLayout constraintlayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintlayout == null) {
        break missingId;
      }

      id = R.id.llChat;
      LinearLayout llChat = ViewBindings.findChildViewById(rootView, id);
      if (llChat == null) {
        break missingId;
      }

      id = R.id.llDelete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.llEdit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast runs after every child was found, so the layout's top element must be a
      // LinearLayout, and a missing child is reported before a wrong root type.
      return new ActivityChatDetailsBinding((LinearLayout) rootView, adLayout, constraintlayout,
          llChat, llDelete, llEdit, tvInfo, tvName);
    }
    // Only reached via a break, so id still names the failed lookup: with adLayout and
    // constraintlayout present but llChat absent, id is R.id.llChat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
