/*
 * Holds typed references to five views found under a ConstraintLayout root: an image view, a
 * linear container, a frame container and two text views. Callers get an instance either by
 * inflating the layout or by binding an existing view. Both paths end in bind, which checks each
 * id in a fixed order and throws on the first one that is absent. The fields are final and set
 * once in the constructor, so a binding never changes which views it points to.
 */
package com.cynobex.dzszb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.cynobex.dzszb.R;

/**
 * {@link ViewBinding} class to use with the {@code main_activity.xml} layout file.
 */
public final class MainActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final LinearLayoutCompat layout1;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final MaterialTextView tvHome;

  @NonNull
  public final MaterialTextView tvMine;

  /**
   * Private, so instances come only from bind, after every one of the five views has been found.
   */
  private MainActivityBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivAdd,
      @NonNull LinearLayoutCompat layout1, @NonNull FrameLayout layoutContent,
      @NonNull MaterialTextView tvHome, @NonNull MaterialTextView tvMine) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.layout1 = layout1;
    this.layoutContent = layoutContent;
    this.tvHome = tvHome;
    this.tvMine = tvMine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false and done manually below. parent may be null only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup. When a break leaves the labeled block, it holds the id
    // of the view that was not found.
    int id;
    missingId: {
      id = R.id.iv_add;
      AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.layout_1;
      LinearLayoutCompat layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout_content;
      FrameLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tv_home;
      MaterialTextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_mine;
      MaterialTextView tvMine = ViewBindings.findChildViewById(rootView, id);
      if (tvMine == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all five lookups pass. A root of a
      // different type with every id present fails with ClassCastException, not the missing-view
      // message.
      return new MainActivityBinding((ConstraintLayout) rootView, ivAdd, layout1, layoutContent,
          tvHome, tvMine);
    }
    // Checks run in the order above. If both iv_add and tv_mine are absent, the message names only
    // iv_add.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
