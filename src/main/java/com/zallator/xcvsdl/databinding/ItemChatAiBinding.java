/*
 * Binds the item_chat_ai layout: the root LinearLayout plus eleven children found by id. The
 * inflate overloads create the tree and defer to bind. bind checks each child in declaration order
 * and throws on the first absent one. Only when all eleven are found does it build an instance
 * whose fields are all non-null and final, so callers can read them directly.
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

public final class ItemChatAiBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout aiLayout;

  @NonNull
  public final LinearLayout aiWaitingLayout;

  @NonNull
  public final LinearLayout answerCompleteLayout;

  @NonNull
  public final LinearLayout historyLayout;

  @NonNull
  public final ImageView ivLoadAiMessage;

  @NonNull
  public final RelativeLayout meLayout;

  @NonNull
  public final TextView tvAiContent;

  /**
   * Held as an ImageView; bind assigns its lookup to an ImageView local, so the view under this id
   * must be an ImageView or binding throws a ClassCastException.
   */
  @NonNull
  public final ImageView tvCopy;

  @NonNull
  public final TextView tvHistoryContent;

  @NonNull
  public final TextView tvMeContent;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so the only caller is bind; the parameter order must match that constructor call
   * exactly, since several parameters share a type and a swap would still compile.
   */
  private ItemChatAiBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout aiLayout,
      @NonNull LinearLayout aiWaitingLayout, @NonNull LinearLayout answerCompleteLayout,
      @NonNull LinearLayout historyLayout, @NonNull ImageView ivLoadAiMessage,
      @NonNull RelativeLayout meLayout, @NonNull TextView tvAiContent, @NonNull ImageView tvCopy,
      @NonNull TextView tvHistoryContent, @NonNull TextView tvMeContent, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.aiLayout = aiLayout;
    this.aiWaitingLayout = aiWaitingLayout;
    this.answerCompleteLayout = answerCompleteLayout;
    this.historyLayout = historyLayout;
    this.ivLoadAiMessage = ivLoadAiMessage;
    this.meLayout = meLayout;
    this.tvAiContent = tvAiContent;
    this.tvCopy = tvCopy;
    this.tvHistoryContent = tvHistoryContent;
    this.tvMeContent = tvMeContent;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatAiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false; addView then attaches only when
    // asked, and a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatAiBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported by its resource name.
    int id;
    // Each null result breaks out with id naming that view; for example, if aiWaitingLayout and
    // tvTime are both absent, aiWaitingLayout is reported because it is checked earlier.
    missingId: {
      id = R.id.aiLayout;
      LinearLayout aiLayout = ViewBindings.findChildViewById(rootView, id);
      if (aiLayout == null) {
        break missingId;
      }

      id = R.id.aiWaitingLayout;
      LinearLayout aiWaitingLayout = ViewBindings.findChildViewById(rootView, id);
      if (aiWaitingLayout == null) {
        break missingId;
      }

      id = R.id.answerCompleteLayout;
      LinearLayout answerCompleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (answerCompleteLayout == null) {
        break missingId;
      }

      id = R.id.historyLayout;
      LinearLayout historyLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.ivLoadAiMessage;
      ImageView ivLoadAiMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadAiMessage == null) {
        break missingId;
      }

      id = R.id.meLayout;
      RelativeLayout meLayout = ViewBindings.findChildViewById(rootView, id);
      if (meLayout == null) {
        break missingId;
      }

      id = R.id.tvAiContent;
      TextView tvAiContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAiContent == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      ImageView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvHistoryContent;
      TextView tvHistoryContent = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryContent == null) {
        break missingId;
      }

      id = R.id.tvMeContent;
      TextView tvMeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMeContent == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; otherwise this cast throws a ClassCastException
      // even though every child was found.
      return new ItemChatAiBinding((LinearLayout) rootView, aiLayout, aiWaitingLayout,
          answerCompleteLayout, historyLayout, ivLoadAiMessage, meLayout, tvAiContent, tvCopy,
          tvHistoryContent, tvMeContent, tvTime);
    }
    // Reached only by a break, so id is the failing id and not the last one set on the success
    // path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
