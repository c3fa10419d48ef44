/*
 * Binds a ConstraintLayout root to one image view and three text views held in public final
 * fields. inflate builds the view tree from the layout and passes it to bind. bind finds the four
 * children in a fixed order and either returns a full binding or throws, naming the first id it
 * could not find.
 */
package com.cynobex.dzszb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.cynobex.dzszb.R;

/**
 * {@link ViewBinding} class to use with the {@code main_home_item.xml} layout file.
 */
public final class MainHomeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final MaterialTextView tvRemark;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final MaterialTextView tvValue;

  private MainHomeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivImage, @NonNull MaterialTextView tvRemark,
      @NonNull MaterialTextView tvTitle, @NonNull MaterialTextView tvValue) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvRemark = tvRemark;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attach false, so parent only shapes layout parameters. Attaching happens
    // in the next step and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.main_home_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomeItemBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here, so the error path below knows which view was missing
    // without any extra bookkeeping.
    int id;
    missingId: {
      id = R.id.iv_image;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      MaterialTextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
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

      // Runs only when all four views exist. The root is cast to ConstraintLayout, which throws
      // ClassCastException for any other root type.
      return new MainHomeItemBinding((ConstraintLayout) rootView, ivImage, tvRemark, tvTitle,
          tvValue);
    }
    // Example: with iv_image and tv_remark present but tv_title absent, the break fires on the
    // third check. id is R.id.tv_title, and tv_value is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
