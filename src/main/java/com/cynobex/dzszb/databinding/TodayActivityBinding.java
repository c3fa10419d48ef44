/*
 * Binds the today_activity layout to thirteen typed views: a Barrier, a nested ConstraintLayout,
 * two ProgressBars, one RecyclerView, a Toolbar and seven text views. inflate builds the view
 * tree, and bind resolves the ids from barrier through tv_top in a fixed order. bind constructs
 * the binding only if every lookup returns a view and reports the first failure by resource name
 * in a NullPointerException. Many ids match those of statistics_activity, so which views they find
 * depends only on the root passed to bind.
 */
package com.cynobex.dzszb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.cynobex.dzszb.R;

/**
 * Every view field is public and final, and the root is reached through getRoot. Once bind
 * returns, none of them can be reassigned.
 */
public final class TodayActivityBinding implements ViewBinding {
  /**
   * This is the view handed to bind, cast to ConstraintLayout. It is held privately and returned
   * by getRoot.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final ProgressBar pbIncome;

  @NonNull
  public final ProgressBar pbOutgo;

  @NonNull
  public final RecyclerView rvMoney;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView tv1;

  @NonNull
  public final MaterialTextView tv2;

  @NonNull
  public final MaterialTextView tv3;

  @NonNull
  public final MaterialTextView tvBalance;

  @NonNull
  public final MaterialTextView tvIncome;

  @NonNull
  public final MaterialTextView tvOutgo;

  @NonNull
  public final MaterialTextView tvTop;

  /**
   * The constructor is private, so only bind creates instances, and it passes only views its
   * lookups returned.
   */
  private TodayActivityBinding(@NonNull ConstraintLayout root, @NonNull Barrier barrier,
      @NonNull ConstraintLayout layout1, @NonNull ProgressBar pbIncome,
      @NonNull ProgressBar pbOutgo, @NonNull RecyclerView rvMoney, @NonNull Toolbar toolbar,
      @NonNull MaterialTextView tv1, @NonNull MaterialTextView tv2,
      @NonNull MaterialTextView tv3, @NonNull MaterialTextView tvBalance,
      @NonNull MaterialTextView tvIncome, @NonNull MaterialTextView tvOutgo,
      @NonNull MaterialTextView tvTop) {
    this.root = root;
    this.barrier = barrier;
    this.layout1 = layout1;
    this.pbIncome = pbIncome;
    this.pbOutgo = pbOutgo;
    this.rvMoney = rvMoney;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvBalance = tvBalance;
    this.tvIncome = tvIncome;
    this.tvOutgo = tvOutgo;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TodayActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument overload passes a null parent and no attachment. The inflated root then has
    // no parent-derived layout parameters until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is requested. The next step calls addView
    // itself, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.today_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodayActivityBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // bind accepts any view that holds all thirteen ids among its descendants. The root itself
    // must also be a ConstraintLayout for the final cast.
    missingId: {
      id = R.id.barrier;
      // The assignment casts the found view to Barrier, so a view with this id but another class
      // throws ClassCastException here.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.layout_1;
      ConstraintLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.pb_income;
      ProgressBar pbIncome = ViewBindings.findChildViewById(rootView, id);
      if (pbIncome == null) {
        break missingId;
      }

      id = R.id.pb_outgo;
      ProgressBar pbOutgo = ViewBindings.findChildViewById(rootView, id);
      if (pbOutgo == null) {
        break missingId;
      }

      // This layout has one list under rv_money, where statistics_activity has two lists with
      // separate ids. A root from statistics_activity therefore fails at this lookup unless it
      // also declares rv_money.
      id = R.id.rv_money;
      RecyclerView rvMoney = ViewBindings.findChildViewById(rootView, id);
      if (rvMoney == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_1;
      MaterialTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      MaterialTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      MaterialTextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      MaterialTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_income;
      MaterialTextView tvIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tv_outgo;
      MaterialTextView tvOutgo = ViewBindings.findChildViewById(rootView, id);
      if (tvOutgo == null) {
        break missingId;
      }

      // tv_top is checked last. If only tv_top is missing, all twelve earlier lookups succeed
      // first, and id is R.id.tv_top when the break runs.
      id = R.id.tv_top;
      MaterialTextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. The seven text views share one
      // type, so a misordered argument would compile and bind the wrong view.
      return new TodayActivityBinding((ConstraintLayout) rootView, barrier, layout1, pbIncome,
          pbOutgo, rvMoney, toolbar, tv1, tv2, tv3, tvBalance, tvIncome, tvOutgo, tvTop);
    }
    // Reached only by break. getResourceName turns the failing id into a name such as
    // <package>:id/tv_balance for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
