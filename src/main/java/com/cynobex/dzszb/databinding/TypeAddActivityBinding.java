/*
 * Holds direct references to the title field, image list, toolbar and save text of the
 * type_add_activity layout. inflate builds the view tree and hands it to bind, which finds each
 * view by id and either throws for the first one that is absent or returns a binding with final,
 * non-null fields.
 */
package com.cynobex.dzszb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.cynobex.dzszb.R;

/**
 * {@link ViewBinding} class to use with the {@code type_add_activity.xml} layout file.
 */
public final class TypeAddActivityBinding implements ViewBinding {
  /**
   * The top view of the layout; bind casts the given root to it, so any other root type throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etTitle;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView tvSave;

  /**
   * Private, so instances come only from bind, after every lookup succeeded.
   */
  private TypeAddActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etTitle, @NonNull RecyclerView rvImage, @NonNull Toolbar toolbar,
      @NonNull MaterialTextView tvSave) {
    this.rootView = rootView;
    this.etTitle = etTitle;
    this.rvImage = rvImage;
    this.toolbar = toolbar;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TypeAddActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params during inflation; the view is attached afterwards only if
   * attachToParent is true, and a null parent then throws NullPointerException.
   */
  @NonNull
  public static TypeAddActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.type_add_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TypeAddActivityBinding bind(@NonNull View rootView) {
    // Records the id of each lookup before it runs, so that after a break the failing id is known.
    int id;
    // The lookups run in field-name order. If rv_image is absent but et_title was found, the block
    // breaks with R.id.rv_image in id, and that view is named.
    missingId: {
      id = R.id.et_title;
      AppCompatEditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.rv_image;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_save;
      MaterialTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only when all four lookups returned a view.
      return new TypeAddActivityBinding((ConstraintLayout) rootView, etTitle, rvImage, toolbar,
          tvSave);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
