/*
 * Binds the date_dialog layout by looking up two buttons, two image views, a DateView and a month
 * text view once and keeping them as final public fields. Callers get an instance from either
 * inflate overload, which inflates the layout and delegates to bind, or from bind on an existing
 * tree. bind checks the six views in field order and throws on the first one that is absent, so a
 * returned binding never holds a null view.
 */
package com.cynobex.dzszb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.cynobex.dzszb.R;
import com.draromex.education.widget.DateView;

/**
 * {@link ViewBinding} class to use with the {@code date_dialog.xml} layout file.
 */
public final class DateDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind requires the layout's root element to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final AppCompatImageView btnNext;

  @NonNull
  public final AppCompatImageView btnPrev;

  @NonNull
  public final DateView dateView;

  @NonNull
  public final MaterialTextView tvMonth;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private DateDialogBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnCancel,
      @NonNull AppCompatButton btnConfirm, @NonNull AppCompatImageView btnNext,
      @NonNull AppCompatImageView btnPrev, @NonNull DateView dateView,
      @NonNull MaterialTextView tvMonth) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnNext = btnNext;
    this.btnPrev = btnPrev;
    this.dateView = dateView;
    this.tvMonth = tvMonth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds an unattached tree with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters but the root is not attached here. When attachToParent
    // is true, the root is added explicitly, which needs a non-null parent.
    View root = inflater.inflate(R.layout.date_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateDialogBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_next;
      AppCompatImageView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_prev;
      AppCompatImageView btnPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnPrev == null) {
        break missingId;
      }

      id = R.id.date_view;
      DateView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.tv_month;
      MaterialTextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      return new DateDialogBinding((ConstraintLayout) rootView, btnCancel, btnConfirm, btnNext,
          btnPrev, dateView, tvMonth);
    }
    // Resolves the ID to a resource name for the exception message. With btn_next missing, for
    // instance, the two button lookups succeed and the message names btn_next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
