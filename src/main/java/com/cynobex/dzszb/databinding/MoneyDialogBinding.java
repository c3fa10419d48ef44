/*
 * Binds a ConstraintLayout root to an auto-complete text input and an image view, both exposed as
 * public final fields. Either inflate overload inflates the layout and passes the root to bind.
 * bind finds both children by id, in order, and throws naming the first one that is absent.
 */
package com.cynobex.dzszb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.cynobex.dzszb.R;

/**
 * {@link ViewBinding} class to use with the {@code money_dialog.xml} layout file.
 */
public final class MoneyDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A MaterialAutoCompleteTextView accepts typed text and can offer suggestions from an adapter.
   * This class sets no adapter.
   */
  @NonNull
  public final MaterialAutoCompleteTextView etInput;

  @NonNull
  public final AppCompatImageView ivDone;

  private MoneyDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialAutoCompleteTextView etInput, @NonNull AppCompatImageView ivDone) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivDone = ivDone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoneyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoneyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so parent only gives layout parameters. Attaching is done
    // manually next and then needs a non-null parent.
    View root = inflater.inflate(R.layout.money_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoneyDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_input;
      MaterialAutoCompleteTextView etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_done;
      AppCompatImageView ivDone = ViewBindings.findChildViewById(rootView, id);
      if (ivDone == null) {
        break missingId;
      }

      return new MoneyDialogBinding((ConstraintLayout) rootView, etInput, ivDone);
    }
    // Example: if et_input is found but iv_done is not, id was last set to R.id.iv_done, so the
    // message names iv_done.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
