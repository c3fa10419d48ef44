/*
 * Binds the statistics_activity layout to nineteen typed view fields: a Barrier, two image views,
 * three nested layouts, two ProgressBars, two RecyclerViews, a Toolbar and eight text views. Both
 * inflate overloads pass the inflated root to bind. bind resolves each id in a fixed order and
 * constructs the binding only when every lookup succeeds. The first id that finds nothing ends the
 * search and comes out as a NullPointerException that carries that id's resource name.
 */
package com.cynobex.dzszb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.cynobex.dzszb.R;

/**
 * Every field is final and set once by the private constructor, so a binding always points at the
 * views that were found when bind ran.
 */
public final class StatisticsActivityBinding implements ViewBinding {
  /**
   * This is the same object as the rootView passed to bind, cast to ConstraintLayout. It is kept
   * private and reached through getRoot.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final AppCompatImageView ivPrevious;

  /**
   * It is typed as ConstraintLayout like the root, but it is a separate view found by the id
   * layout_1 beneath the root.
   */
  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final LinearLayoutCompat layout2;

  @NonNull
  public final LinearLayoutCompat layout3;

  @NonNull
  public final ProgressBar pbIncome;

  @NonNull
  public final ProgressBar pbOutgo;

  @NonNull
  public final RecyclerView rvIncome;

  @NonNull
  public final RecyclerView rvOutgo;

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
  public final MaterialTextView tvDateTop;

  @NonNull
  public final MaterialTextView tvIncome;

  @NonNull
  public final MaterialTextView tvOutgo;

  @NonNull
  public final MaterialTextView tvTop;

  /**
   * The constructor is private, so a binding can only come from inflate or bind, and those pass
   * only views that their lookups found.
   */
  private StatisticsActivityBinding(@NonNull ConstraintLayout root, @NonNull Barrier barrier,
      @NonNull AppCompatImageView ivNext, @NonNull AppCompatImageView ivPrevious,
      @NonNull ConstraintLayout layout1, @NonNull LinearLayoutCompat layout2,
      @NonNull LinearLayoutCompat layout3, @NonNull ProgressBar pbIncome,
      @NonNull ProgressBar pbOutgo, @NonNull RecyclerView rvIncome, @NonNull RecyclerView rvOutgo,
      @NonNull Toolbar toolbar, @NonNull MaterialTextView tv1, @NonNull MaterialTextView tv2,
      @NonNull MaterialTextView tv3, @NonNull MaterialTextView tvBalance,
      @NonNull MaterialTextView tvDateTop, @NonNull MaterialTextView tvIncome,
      @NonNull MaterialTextView tvOutgo, @NonNull MaterialTextView tvTop) {
    this.root = root;
    this.barrier = barrier;
    this.ivNext = ivNext;
    this.ivPrevious = ivPrevious;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.pbIncome = pbIncome;
    this.pbOutgo = pbOutgo;
    this.rvIncome = rvIncome;
    this.rvOutgo = rvOutgo;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvBalance = tvBalance;
    this.tvDateTop = tvDateTop;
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
  public static StatisticsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatisticsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent contributes only layout parameters. Attaching
    // is done separately below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.statistics_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind accepts any view whose descendants carry all nineteen ids, such as a root already
   * inflated from statistics_activity elsewhere. The root itself must be a ConstraintLayout for
   * the final cast to succeed.
   */
  @NonNull
  public static StatisticsActivityBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.barrier;
      // findChildViewById is generic, so a view that has this id but another class fails with
      // ClassCastException at this assignment instead of producing null.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.iv_next;
      AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_previous;
      AppCompatImageView ivPrevious = ViewBindings.findChildViewById(rootView, id);
      if (ivPrevious == null) {
        break missingId;
      }

      id = R.id.layout_1;
      ConstraintLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout_2;
      LinearLayoutCompat layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout_3;
      LinearLayoutCompat layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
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

      id = R.id.rv_income;
      RecyclerView rvIncome = ViewBindings.findChildViewById(rootView, id);
      if (rvIncome == null) {
        break missingId;
      }

      id = R.id.rv_outgo;
      RecyclerView rvOutgo = ViewBindings.findChildViewById(rootView, id);
      if (rvOutgo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Suppose tv_1 and tv_3 are both absent. The block breaks here with id set to R.id.tv_1,
      // tv_3 is never checked, and the message names only tv_1.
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

      id = R.id.tv_date_top;
      MaterialTextView tvDateTop = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTop == null) {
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

      id = R.id.tv_top;
      MaterialTextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Several parameters share
      // a type, such as the eight MaterialTextViews, so a swap would still compile and would bind
      // the wrong views.
      return new StatisticsActivityBinding((ConstraintLayout) rootView, barrier, ivNext,
          ivPrevious, layout1, layout2, layout3, pbIncome, pbOutgo, rvIncome, rvOutgo, toolbar, tv1,
          tv2, tv3, tvBalance, tvDateTop, tvIncome, tvOutgo, tvTop);
    }
    // This point is reached only through break. getResourceName turns the stored id into a
    // readable name such as <package>:id/tv_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
