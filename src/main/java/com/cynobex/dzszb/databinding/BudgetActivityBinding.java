/*
 * Holds typed references to the views of the budget_activity layout, so callers need no per-view
 * lookups. Either inflate overload builds the view tree and hands its root to bind, and bind can
 * also be called directly on a tree that already exists. bind looks up ten child views by resource
 * ID in a fixed order and builds the binding only when all of them are present, so every public
 * field of a returned instance is non-null. An instance keeps no other state, and its fields never
 * change after construction.
 */
package com.cynobex.dzszb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.cynobex.dzszb.R;

/**
 * {@link ViewBinding} class to use with the {@code budget_activity.xml} layout file.
 */
public final class BudgetActivityBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value of getRoot. bind casts the passed view to
   * ConstraintLayout only after all lookups succeed, so a root of another type fails with
   * ClassCastException at that point.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBudget;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView tvBudget;

  @NonNull
  public final MaterialTextView tvDaily;

  @NonNull
  public final MaterialTextView tvEndDate;

  @NonNull
  public final MaterialTextView tvRemain;

  @NonNull
  public final MaterialTextView tvSpent;

  @NonNull
  public final MaterialTextView tvStartDate;

  @NonNull
  public final MaterialTextView tvToday;

  /**
   * Private, so bind is the only way to create an instance, and it passes only views it has
   * already checked for null.
   */
  private BudgetActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBudget, @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbar, @NonNull MaterialTextView tvBudget,
      @NonNull MaterialTextView tvDaily, @NonNull MaterialTextView tvEndDate,
      @NonNull MaterialTextView tvRemain, @NonNull MaterialTextView tvSpent,
      @NonNull MaterialTextView tvStartDate, @NonNull MaterialTextView tvToday) {
    this.rootView = rootView;
    this.progressBudget = progressBudget;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvBudget = tvBudget;
    this.tvDaily = tvDaily;
    this.tvEndDate = tvEndDate;
    this.tvRemain = tvRemain;
    this.tvSpent = tvSpent;
    this.tvStartDate = tvStartDate;
    this.tvToday = tvToday;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BudgetActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BudgetActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout parameters for the
    // root from it without adding the root. The add happens below only on request, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.budget_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BudgetActivityBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so when a break leaves the block it still holds the ID of
    // the view that was not found.
    int id;
    // Each null result breaks out of this labelled block to the throw below, and only when all ten
    // lookups succeed does the return inside it run.
    missingId: {
      id = R.id.progress_budget;
      ProgressBar progressBudget = ViewBindings.findChildViewById(rootView, id);
      if (progressBudget == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_budget;
      MaterialTextView tvBudget = ViewBindings.findChildViewById(rootView, id);
      if (tvBudget == null) {
        break missingId;
      }

      id = R.id.tv_daily;
      MaterialTextView tvDaily = ViewBindings.findChildViewById(rootView, id);
      if (tvDaily == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      MaterialTextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_remain;
      MaterialTextView tvRemain = ViewBindings.findChildViewById(rootView, id);
      if (tvRemain == null) {
        break missingId;
      }

      id = R.id.tv_spent;
      MaterialTextView tvSpent = ViewBindings.findChildViewById(rootView, id);
      if (tvSpent == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      MaterialTextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_today;
      MaterialTextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      return new BudgetActivityBinding((ConstraintLayout) rootView, progressBudget, recyclerView,
          toolbar, tvBudget, tvDaily, tvEndDate, tvRemain, tvSpent, tvStartDate, tvToday);
    }
    // Turns the numeric ID into its resource name for the message. For example, a layout lacking
    // only tv_today gets through the nine earlier lookups and then reports tv_today.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
