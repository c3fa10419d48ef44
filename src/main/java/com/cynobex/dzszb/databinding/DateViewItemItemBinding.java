/*
 * Holds typed references to the root LinearLayoutCompat and four child views of the
 * date_view_item_item layout. Either inflate overload builds the view tree and passes it to bind,
 * which can also be called on a tree inflated elsewhere. bind resolves every child once, so a
 * missing view fails there rather than later when a field is read.
 */
package com.cynobex.dzszb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.cynobex.dzszb.R;

public final class DateViewItemItemBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which narrows the ViewBinding return type to
   * LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat layoutDay;

  @NonNull
  public final MaterialTextView tvDay;

  @NonNull
  public final MaterialTextView tvLunar;

  @NonNull
  public final View vToday;

  private DateViewItemItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat layoutDay, @NonNull MaterialTextView tvDay,
      @NonNull MaterialTextView tvLunar, @NonNull View vToday) {
    this.rootView = rootView;
    this.layoutDay = layoutDay;
    this.tvDay = tvDay;
    this.tvLunar = tvLunar;
    this.vToday = vToday;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DateViewItemItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateViewItemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; parent only supplies layout params for the root, and
    // the explicit addView below attaches it when requested.
    View root = inflater.inflate(R.layout.date_view_item_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateViewItemItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.dv_layout_day;
      LinearLayoutCompat layoutDay = ViewBindings.findChildViewById(rootView, id);
      if (layoutDay == null) {
        break missingId;
      }

      id = R.id.dv_tv_day;
      MaterialTextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.dv_tv_lunar;
      MaterialTextView tvLunar = ViewBindings.findChildViewById(rootView, id);
      if (tvLunar == null) {
        break missingId;
      }

      id = R.id.dv_v_today;
      View vToday = ViewBindings.findChildViewById(rootView, id);
      if (vToday == null) {
        break missingId;
      }

      // The cast expects the layout's root element to be a LinearLayoutCompat; any other root type
      // throws ClassCastException here.
      return new DateViewItemItemBinding((LinearLayoutCompat) rootView, layoutDay, tvDay, tvLunar,
          vToday);
    }
    // Because each step assigns id before searching, id still holds the ID whose lookup failed;
    // getResourceName turns it into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
