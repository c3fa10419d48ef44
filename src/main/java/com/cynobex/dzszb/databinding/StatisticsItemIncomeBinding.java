/*
 * Binds one row layout, statistics_item_income, and exposes an image, a ProgressBar and three text
 * views as typed fields. Inflation goes through bind, which looks up the ids iv_image, pb,
 * tv_count, tv_title and tv_value in that order. It builds the binding only when all five exist
 * and otherwise throws NullPointerException naming the first missing id. Two field names differ
 * from their ids: imageView holds iv_image and progressBar holds pb.
 */
package com.cynobex.dzszb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.cynobex.dzszb.R;

public final class StatisticsItemIncomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialTextView tvCount;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final MaterialTextView tvValue;

  /**
   * The constructor is private, so each instance comes from bind after all five lookups have
   * returned views.
   */
  private StatisticsItemIncomeBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView imageView, @NonNull ProgressBar progressBar,
      @NonNull MaterialTextView tvCount, @NonNull MaterialTextView tvTitle,
      @NonNull MaterialTextView tvValue) {
    this.root = root;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static StatisticsItemIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatisticsItemIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row takes its layout parameters from parent but is added to it only when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.statistics_item_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatisticsItemIncomeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // Lookup order decides which id gets reported. With both iv_image and pb absent, id stays
      // R.id.iv_image and the message names iv_image.
      id = R.id.iv_image;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.pb;
      // A view with id pb that is not a ProgressBar fails here with ClassCastException, because
      // findChildViewById casts to the variable's type.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_count;
      MaterialTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value;
      MaterialTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the row's root element is not a
      // ConstraintLayout.
      return new StatisticsItemIncomeBinding((ConstraintLayout) rootView, imageView, progressBar,
          tvCount, tvTitle, tvValue);
    }
    // id holds the id whose lookup failed, so the message reads like Missing required view with
    // ID: <package>:id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
