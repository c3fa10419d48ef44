/*
 * Holds direct references to the three views of the lv_dialog layout. The inflate methods build
 * the view tree and hand it to bind, which finds each view by id and throws for the first one it
 * can't find. The fields are final and set once.
 */
package com.cynobex.dzszb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynobex.dzszb.R;

/**
 * Binding for R.layout.lv_dialog: preset rate list plus a custom multiplier field.
 */
public final class LvDialogBinding implements ViewBinding {
  /**
   * The dialog's top view; bind casts the given root to ConstraintLayout and fails with
   * ClassCastException for any other type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final AppCompatEditText etRate;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so bind is the sole creator and every field is non-null.
   */
  private LvDialogBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnConfirm,
      @NonNull AppCompatEditText etRate, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etRate = etRate;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated detached with the parent's layout params and added only when
   * attachToParent is true; a null parent with true throws NullPointerException.
   */
  @NonNull
  public static LvDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lv_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvDialogBinding bind(@NonNull View rootView) {
    // The first missing view ends the block and is named in the exception.
    int id;
    // The lookups run in field-name order. If et_rate is absent, id holds R.id.et_rate when the
    // block breaks, so that view is the one reported.
    missingId: {
      id = R.id.btn_confirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_rate;
      AppCompatEditText etRate = ViewBindings.findChildViewById(rootView, id);
      if (etRate == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new LvDialogBinding((ConstraintLayout) rootView, btnConfirm, etRate, recyclerView);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
