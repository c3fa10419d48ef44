/*
 * Binds a ConstraintLayout root to eight children: a nested ConstraintLayout, a FrameLayout and
 * six text views, each exposed as a public final field. Instances come only from bind, which
 * either inflate overload calls after inflating the layout. bind checks the ids in a fixed order
 * and throws on the first one that is absent, so every field of a returned binding is non-null.
 */
package com.cynobex.dzszb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.cynobex.dzszb.R;

/**
 * {@link ViewBinding} class to use with the {@code main_mine_fragment.xml} layout file.
 */
public final class MainMineFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout below the root, separate from rootView. Both have the same type, so only
   * the id tells them apart.
   */
  @NonNull
  public final ConstraintLayout layout1;

  /**
   * Found by id only. This class adds no children to it.
   */
  @NonNull
  public final FrameLayout layoutAd;

  @NonNull
  public final MaterialTextView tvAbout;

  @NonNull
  public final MaterialTextView tvAgreement;

  @NonNull
  public final MaterialTextView tvClear;

  @NonNull
  public final MaterialTextView tvFeedback;

  @NonNull
  public final MaterialTextView tvPrivacy;

  @NonNull
  public final MaterialTextView tvTop;

  private MainMineFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout1, @NonNull FrameLayout layoutAd,
      @NonNull MaterialTextView tvAbout, @NonNull MaterialTextView tvAgreement,
      @NonNull MaterialTextView tvClear, @NonNull MaterialTextView tvFeedback,
      @NonNull MaterialTextView tvPrivacy, @NonNull MaterialTextView tvTop) {
    this.rootView = rootView;
    this.layout1 = layout1;
    this.layoutAd = layoutAd;
    this.tvAbout = tvAbout;
    this.tvAgreement = tvAgreement;
    this.tvClear = tvClear;
    this.tvFeedback = tvFeedback;
    this.tvPrivacy = tvPrivacy;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches (false). The addView below does so when asked, which requires a
    // non-null parent in that case.
    View root = inflater.inflate(R.layout.main_mine_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMineFragmentBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so after a break it identifies the one view that was not
    // found.
    int id;
    missingId: {
      id = R.id.layout_1;
      ConstraintLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout_ad;
      FrameLayout layoutAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAd == null) {
        break missingId;
      }

      id = R.id.tv_about;
      MaterialTextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      MaterialTextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      MaterialTextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      MaterialTextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      MaterialTextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_top;
      MaterialTextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // The cast is applied only after all eight lookups pass. A root that is not a
      // ConstraintLayout fails here with ClassCastException rather than the missing-view message.
      return new MainMineFragmentBinding((ConstraintLayout) rootView, layout1, layoutAd, tvAbout,
          tvAgreement, tvClear, tvFeedback, tvPrivacy, tvTop);
    }
    // Example: if layout_ad is missing, the second check breaks out with id set to R.id.layout_ad.
    // The remaining six ids are not checked, and the message names layout_ad.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
