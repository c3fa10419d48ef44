/*
 * Wraps an inflated layout whose root is a ConstraintLayout and exposes its one title text view as
 * a public field. Both inflate overloads pass the new view tree to bind. bind looks the child up
 * by id and either builds the wrapper or throws, so a caller gets a complete binding or an
 * exception, never a null field.
 */
package com.cynobex.dzszb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.cynobex.dzszb.R;

/**
 * {@link ViewBinding} class to use with the {@code lv_dialog_item.xml} layout file.
 */
public final class LvDialogItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView tvTitle;

  private LvDialogItemBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters without attaching the view. Attaching is
    // done just below instead, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.lv_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvDialogItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LvDialogItemBinding((ConstraintLayout) rootView, tvTitle);
    }
    // After the break, id still holds the id that was not found, so the message ends with that
    // view's resource name, of the form package:id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
