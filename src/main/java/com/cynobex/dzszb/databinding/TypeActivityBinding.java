/*
 * Holds direct references to the list, tabs, toolbar and edit text of the type_activity layout.
 * inflate builds the view tree and passes it to bind, which finds each view by id, throws for the
 * first one that is absent and otherwise builds a binding whose final fields point into that tree.
 */
package com.cynobex.dzszb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.cynobex.dzszb.R;

/**
 * {@link ViewBinding} class to use with the {@code type_activity.xml} layout file.
 */
public final class TypeActivityBinding implements ViewBinding {
  /**
   * The top view of the layout, returned by getRoot; it must be a ConstraintLayout or bind's cast
   * throws.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final TabLayout tlIncome;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView tvEdit;

  /**
   * Private, so only bind makes instances, after every view was found.
   */
  private TypeActivityBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvType,
      @NonNull TabLayout tlIncome, @NonNull Toolbar toolbar, @NonNull MaterialTextView tvEdit) {
    this.rootView = rootView;
    this.rvType = rvType;
    this.tlIncome = tlIncome;
    this.toolbar = toolbar;
    this.tvEdit = tvEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TypeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so the parent only lends layout params, then adds the view when asked.
   * attachToParent true with a null parent throws NullPointerException.
   */
  @NonNull
  public static TypeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.type_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TypeActivityBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a break it names the view that is
    // absent.
    int id;
    // The lookups go in field-name order. If tl_income is absent but rv_type was found, the block
    // breaks with id equal to R.id.tl_income and the exception reports that view.
    missingId: {
      id = R.id.rv_type;
      RecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
      if (rvType == null) {
        break missingId;
      }

      id = R.id.tl_income;
      TabLayout tlIncome = ViewBindings.findChildViewById(rootView, id);
      if (tlIncome == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      MaterialTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      // Reached only when all four lookups returned a view.
      return new TypeActivityBinding((ConstraintLayout) rootView, rvType, tlIncome, toolbar,
          tvEdit);
    }
    // Maps the numeric id to its resource name for a readable crash message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
