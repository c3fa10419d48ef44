/*
 * Binds the splash_activity layout and exposes its logo image (id iv_logo) and its FrameLayout
 * container (id layout_ad) as typed fields. The inflate overloads inflate the layout and hand its
 * root to bind. bind looks the two views up in order and builds the binding only when both are
 * present. getRoot returns the same view that bind received, cast to ConstraintLayout.
 */
package com.cynobex.dzszb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynobex.dzszb.R;

public final class SplashActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final FrameLayout adContainer;

  private SplashActivityBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView logoImage, @NonNull FrameLayout adContainer) {
    this.root = root;
    this.logoImage = logoImage;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so parent only shapes the layout parameters. The
    // addView below attaches it, and that throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.splash_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashActivityBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.iv_logo;
      AppCompatImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      // This line runs only after iv_logo was found. If both views are missing, the error names
      // iv_logo, because the lookups stop at the first failure.
      id = R.id.layout_ad;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      return new SplashActivityBinding((ConstraintLayout) rootView, logoImage, adContainer);
    }
    // id still holds the last id tried, so getResourceName yields a name such as
    // <package>:id/layout_ad for the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
