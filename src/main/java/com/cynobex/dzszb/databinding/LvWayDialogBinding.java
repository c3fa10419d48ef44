/*
 * Wraps an inflated layout with a ConstraintLayout root and a single ListView, reached through the
 * public lv field. inflate creates the view tree and hands it to bind. bind throws rather than
 * returning a binding whose list is null.
 */
package com.cynobex.dzszb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynobex.dzszb.R;

/**
 * {@link ViewBinding} class to use with the {@code lv_way_dialog.xml} layout file.
 */
public final class LvWayDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListView lv;

  private LvWayDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ListView lv) {
    this.rootView = rootView;
    this.lv = lv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvWayDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvWayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here, followed by the manual addView below, uses parent only for layout parameters.
    // Calling with attachToParent true and a null parent throws at addView.
    View root = inflater.inflate(R.layout.lv_way_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvWayDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lv;
      ListView lv = ViewBindings.findChildViewById(rootView, id);
      if (lv == null) {
        break missingId;
      }

      // The cast runs only after the lookup succeeds. A root of another type therefore throws
      // ClassCastException here instead of the missing-view error.
      return new LvWayDialogBinding((ConstraintLayout) rootView, lv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
