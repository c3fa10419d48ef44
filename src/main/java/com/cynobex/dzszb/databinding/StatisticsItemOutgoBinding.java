/*
 * Binds the statistics_item_outgo row layout to an image, a ProgressBar and three text views. The
 * ids are the same ones the income row uses (iv_image, pb, tv_count, tv_title, tv_value), so the
 * same R.id constants find different views depending on which layout's root reaches bind. Both
 * inflate overloads end in bind. bind checks the ids in order and either returns a complete
 * binding or throws NullPointerException naming the first id it could not find.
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

public final class StatisticsItemOutgoBinding implements ViewBinding {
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
   * The constructor is private, so every binding is built by bind with five views that its lookups
   * found.
   */
  private StatisticsItemOutgoBinding(@NonNull ConstraintLayout root,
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
  public static StatisticsItemOutgoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatisticsItemOutgoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. When attachToParent is true, addView attaches the row
    // afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.statistics_item_outgo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatisticsItemOutgoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // Because the ids match the income row, a root inflated from statistics_item_income would
      // also pass these checks. Only the layout that was inflated decides which row these fields
      // describe.
      id = R.id.iv_image;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.pb;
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

      // If tv_value is the only missing view, the four earlier lookups succeed and the break
      // leaves id as R.id.tv_value for the error below.
      id = R.id.tv_value;
      MaterialTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after every
      // child lookup has already succeeded.
      return new StatisticsItemOutgoBinding((ConstraintLayout) rootView, imageView, progressBar,
          tvCount, tvTitle, tvValue);
    }
    // This point is reached only through break, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
