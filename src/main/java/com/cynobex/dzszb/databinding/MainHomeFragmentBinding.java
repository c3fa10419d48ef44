/*
 * Collects nineteen views under a ConstraintLayout root into public final fields: two image views,
 * a linear container, a RecyclerView and fifteen text views. Callers inflate the layout or pass an
 * existing root to bind. bind finds every view by id, in a fixed order, before any binding object
 * exists. The first absent id aborts the whole bind with an exception naming it, so no caller ever
 * sees a partly filled binding.
 */
package com.cynobex.dzszb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.cynobex.dzszb.R;

/**
 * {@link ViewBinding} class to use with the {@code main_home_fragment.xml} layout file.
 */
public final class MainHomeFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final AppCompatImageView ivPrevious;

  @NonNull
  public final LinearLayoutCompat layout1;

  /**
   * Only located here. This class attaches no adapter or layout manager, so code using the binding
   * has to set those itself.
   */
  @NonNull
  public final RecyclerView rvMoney;

  @NonNull
  public final MaterialTextView tv1;

  @NonNull
  public final MaterialTextView tv2;

  @NonNull
  public final MaterialTextView tv3;

  @NonNull
  public final MaterialTextView tvBalance;

  @NonNull
  public final MaterialTextView tvCurrentDay;

  @NonNull
  public final MaterialTextView tvCurrentIncome;

  @NonNull
  public final MaterialTextView tvCurrentOutgo;

  @NonNull
  public final MaterialTextView tvDateTop;

  @NonNull
  public final MaterialTextView tvHome1;

  @NonNull
  public final MaterialTextView tvHome2;

  @NonNull
  public final MaterialTextView tvHome3;

  @NonNull
  public final MaterialTextView tvHome4;

  @NonNull
  public final MaterialTextView tvIncome;

  @NonNull
  public final MaterialTextView tvOutgo;

  @NonNull
  public final MaterialTextView tvTop;

  /**
   * Parameter order matches the argument order of the constructor call at the end of bind. Adding
   * a view means changing the field, this parameter list, a lookup in bind and that call together,
   * or values land in the wrong fields.
   */
  private MainHomeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivNext, @NonNull AppCompatImageView ivPrevious,
      @NonNull LinearLayoutCompat layout1, @NonNull RecyclerView rvMoney,
      @NonNull MaterialTextView tv1, @NonNull MaterialTextView tv2, @NonNull MaterialTextView tv3,
      @NonNull MaterialTextView tvBalance, @NonNull MaterialTextView tvCurrentDay,
      @NonNull MaterialTextView tvCurrentIncome, @NonNull MaterialTextView tvCurrentOutgo,
      @NonNull MaterialTextView tvDateTop, @NonNull MaterialTextView tvHome1,
      @NonNull MaterialTextView tvHome2, @NonNull MaterialTextView tvHome3,
      @NonNull MaterialTextView tvHome4, @NonNull MaterialTextView tvIncome,
      @NonNull MaterialTextView tvOutgo, @NonNull MaterialTextView tvTop) {
    this.rootView = rootView;
    this.ivNext = ivNext;
    this.ivPrevious = ivPrevious;
    this.layout1 = layout1;
    this.rvMoney = rvMoney;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvBalance = tvBalance;
    this.tvCurrentDay = tvCurrentDay;
    this.tvCurrentIncome = tvCurrentIncome;
    this.tvCurrentOutgo = tvCurrentOutgo;
    this.tvDateTop = tvDateTop;
    this.tvHome1 = tvHome1;
    this.tvHome2 = tvHome2;
    this.tvHome3 = tvHome3;
    this.tvHome4 = tvHome4;
    this.tvIncome = tvIncome;
    this.tvOutgo = tvOutgo;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach. The root then gets no layout parameters
   * from a parent until something adds it.
   */
  @NonNull
  public static MainHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so parent only supplies layout parameters. The manual addView below does the
    // attaching, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.main_home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomeFragmentBinding bind(@NonNull View rootView) {
    // id is reassigned just before each lookup, so after any break it names exactly the view that
    // failed.
    int id;
    missingId: {
      // Lookups run in alphabetical order of their ids, from iv_next to tv_top. This order decides
      // which id is reported when several views are missing.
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
      LinearLayoutCompat layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.rv_money;
      RecyclerView rvMoney = ViewBindings.findChildViewById(rootView, id);
      if (rvMoney == null) {
        break missingId;
      }

      // tv_1, tv_2 and tv_3 are separate ids with separate checks. Each must exist on its own, as
      // must tv_home_1 through tv_home_4 further down.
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

      id = R.id.tv_current_day;
      MaterialTextView tvCurrentDay = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDay == null) {
        break missingId;
      }

      id = R.id.tv_current_income;
      MaterialTextView tvCurrentIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentIncome == null) {
        break missingId;
      }

      id = R.id.tv_current_outgo;
      MaterialTextView tvCurrentOutgo = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentOutgo == null) {
        break missingId;
      }

      id = R.id.tv_date_top;
      MaterialTextView tvDateTop = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTop == null) {
        break missingId;
      }

      id = R.id.tv_home_1;
      MaterialTextView tvHome1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHome1 == null) {
        break missingId;
      }

      id = R.id.tv_home_2;
      MaterialTextView tvHome2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHome2 == null) {
        break missingId;
      }

      id = R.id.tv_home_3;
      MaterialTextView tvHome3 = ViewBindings.findChildViewById(rootView, id);
      if (tvHome3 == null) {
        break missingId;
      }

      id = R.id.tv_home_4;
      MaterialTextView tvHome4 = ViewBindings.findChildViewById(rootView, id);
      if (tvHome4 == null) {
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

      // Reached only when all nineteen lookups returned non-null. The cast is the last thing that
      // can fail: a root that is not a ConstraintLayout throws ClassCastException here.
      return new MainHomeFragmentBinding((ConstraintLayout) rootView, ivNext, ivPrevious, layout1,
          rvMoney, tv1, tv2, tv3, tvBalance, tvCurrentDay, tvCurrentIncome, tvCurrentOutgo,
          tvDateTop, tvHome1, tvHome2, tvHome3, tvHome4, tvIncome, tvOutgo, tvTop);
    }
    // Example: if only tv_current_income is absent, the checks from iv_next through tv_current_day
    // pass. The break leaves id at R.id.tv_current_income, and the message ends with
    // id/tv_current_income.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
