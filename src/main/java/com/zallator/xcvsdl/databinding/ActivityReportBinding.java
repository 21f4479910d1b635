/*
 * Binds the views of the activity_report layout for the report screen. inflate reads the layout,
 * and bind looks up the root's five required children and keeps them as final fields. getRoot
 * returns the LinearLayout root. bind throws when any required child is absent, so a built binding
 * never holds a null field.
 */
package com.zallator.xcvsdl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallator.xcvsdl.R;

/**
 * Holds the views of activity_report. The title views come from the included title layout and are
 * found by the base activity, not here.
 */
public final class ActivityReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintlayout;

  @NonNull
  public final EditText etContent;

  /**
   * llSubmit is typed TextView, like the feedback screen's.
   */
  @NonNull
  public final TextView llSubmit;

  @NonNull
  public final RadioGroup rgReason;

  @NonNull
  public final TextView tvInputNumber;

  private ActivityReportBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintlayout, @NonNull EditText etContent,
      @NonNull TextView llSubmit, @NonNull RadioGroup rgReason, @NonNull TextView tvInputNumber) {
    this.rootView = rootView;
    this.constraintlayout = constraintlayout;
    this.etContent = etContent;
    this.llSubmit = llSubmit;
    this.rgReason = rgReason;
    this.tvInputNumber = tvInputNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until something
   * adds it.
   */
  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the root is added at most once, by the addView below, while a
    // given parent still supplies its layout params.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    // A true attachToParent needs a non-null parent, since the root is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets each failed lookup jump to the error below with id still holding the
    // missing view's id. Only a full set of views reaches the return.
    missingId: {
      id = R.id.constraintlayout;
      ConstraintLayout constraintlayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintlayout == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.llSubmit;
      TextView llSubmit = ViewBindings.findChildViewById(rootView, id);
      if (llSubmit == null) {
        break missingId;
      }

      id = R.id.rgReason;
      RadioGroup rgReason = ViewBindings.findChildViewById(rootView, id);
      if (rgReason == null) {
        break missingId;
      }

      id = R.id.tvInputNumber;
      TextView tvInputNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvInputNumber == null) {
        break missingId;
      }

      // The cast relies on the layout's root being a LinearLayout, matching the type that getRoot
      // declares.
      return new ActivityReportBinding((LinearLayout) rootView, constraintlayout, etContent,
          llSubmit, rgReason, tvInputNumber);
    }
    // getResourceName gives the full name, for example com.zallator.xcvsdl:id/rgReason, so the
    // message says which child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
