/*
 * Holds direct references to the five views of the ji_dialog layout. The inflate methods build the
 * view tree and pass it to bind, which finds each view by id, throws if any is absent and
 * otherwise builds a binding whose final fields stay tied to that tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.cynobex.dzszb.R;

/**
 * {@link ViewBinding} class to use with the {@code ji_dialog.xml} layout file.
 */
public final class JiDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final AppCompatButton btnDate;

  @NonNull
  public final AppCompatEditText etAmount;

  @NonNull
  public final AppCompatEditText etRemark;

  @NonNull
  public final MaterialTextView tvDate;

  /**
   * Private, so only bind creates instances, and only after every view was found.
   */
  private JiDialogBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnConfirm,
      @NonNull AppCompatButton btnDate, @NonNull AppCompatEditText etAmount,
      @NonNull AppCompatEditText etRemark, @NonNull MaterialTextView tvDate) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnDate = btnDate;
    this.etAmount = etAmount;
    this.etRemark = etRemark;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JiDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to inflate only for its layout params; the view is attached afterwards by
   * addView. attachToParent true with a null parent throws NullPointerException.
   */
  @NonNull
  public static JiDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ji_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The views are looked up in field-name order. The first one that is absent breaks out of the
   * labelled block with its id still in id, and the code after the block reports it.
   */
  @NonNull
  public static JiDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_confirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_date;
      AppCompatButton btnDate = ViewBindings.findChildViewById(rootView, id);
      if (btnDate == null) {
        break missingId;
      }

      id = R.id.et_amount;
      AppCompatEditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_remark;
      AppCompatEditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.tv_date;
      MaterialTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new JiDialogBinding((ConstraintLayout) rootView, btnConfirm, btnDate, etAmount,
          etRemark, tvDate);
    }
    // Resolves the id that failed to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
