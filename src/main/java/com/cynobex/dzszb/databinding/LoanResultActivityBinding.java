/*
 * Holds direct references to the nine views of the result layout, so a screen can fill in the
 * summary figures, tabs and list without its own lookups. inflate builds the view tree and hands
 * it to bind. bind finds each view by id and either throws for the first one that is absent or
 * passes them all to the private constructor. The fields are final, so one binding serves exactly
 * one view tree.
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
 * Binding for R.layout.loan_result_activity, the single-loan result page.
 */
public final class LoanResultActivityBinding implements ViewBinding {
  /**
   * The top view of the layout, kept private and exposed through getRoot; bind's cast requires it
   * to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView btnHelp;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView tvInterest;

  @NonNull
  public final MaterialTextView tvMonthCount;

  @NonNull
  public final MaterialTextView tvMonthlyLabel;

  @NonNull
  public final MaterialTextView tvMonthlyPayment;

  @NonNull
  public final MaterialTextView tvTotal;

  /**
   * Private, so every instance comes from bind with each view already checked for null.
   */
  private LoanResultActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView btnHelp, @NonNull RecyclerView recyclerView,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar, @NonNull MaterialTextView tvInterest,
      @NonNull MaterialTextView tvMonthCount, @NonNull MaterialTextView tvMonthlyLabel,
      @NonNull MaterialTextView tvMonthlyPayment, @NonNull MaterialTextView tvTotal) {
    this.rootView = rootView;
    this.btnHelp = btnHelp;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvInterest = tvInterest;
    this.tvMonthCount = tvMonthCount;
    this.tvMonthlyLabel = tvMonthlyLabel;
    this.tvMonthlyPayment = tvMonthlyPayment;
    this.tvTotal = tvTotal;
  }

  /**
   * The narrowed return type lets callers use ConstraintLayout methods on the root without
   * casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoanResultActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent lets the inflater apply the parent's layout params, while false keeps the
   * view detached until addView below. Asking to attach with a null parent throws
   * NullPointerException.
   */
  @NonNull
  public static LoanResultActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loan_result_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups go in field-name order. If tv_month_count is absent but the five views before it
   * were found, id still holds R.id.tv_month_count when the block breaks, so the exception names
   * that view and not a later one.
   */
  @NonNull
  public static LoanResultActivityBinding bind(@NonNull View rootView) {
    // The first missing view ends the block and is named in the exception.
    int id;
    missingId: {
      id = R.id.btn_help;
      MaterialTextView btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_interest;
      MaterialTextView tvInterest = ViewBindings.findChildViewById(rootView, id);
      if (tvInterest == null) {
        break missingId;
      }

      id = R.id.tv_month_count;
      MaterialTextView tvMonthCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthCount == null) {
        break missingId;
      }

      id = R.id.tv_monthly_label;
      MaterialTextView tvMonthlyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyLabel == null) {
        break missingId;
      }

      id = R.id.tv_monthly_payment;
      MaterialTextView tvMonthlyPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyPayment == null) {
        break missingId;
      }

      id = R.id.tv_total;
      MaterialTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root cast can still throw
      // ClassCastException.
      return new LoanResultActivityBinding((ConstraintLayout) rootView, btnHelp, recyclerView,
          tabLayout, toolbar, tvInterest, tvMonthCount, tvMonthlyLabel, tvMonthlyPayment, tvTotal);
    }
    // Converts the numeric id to its resource name, so the message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
