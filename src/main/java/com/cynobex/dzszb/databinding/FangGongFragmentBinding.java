/*
 * Gives typed access to the views of the fang_gong_fragment layout under a ConstraintLayout root:
 * a commit button, five edit fields, fifteen text views, six plain View elements, a scroll view
 * and a nested ConstraintLayout. Both inflate overloads create the tree and pass it to bind. bind
 * resolves each of the 29 children by ID in a fixed order and hands them to the private
 * constructor in that same order. Callers then read and write the widgets through the public final
 * fields; the binding keeps no other state and does no work after construction.
 */
package com.cynobex.dzszb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.cynobex.dzszb.R;

public final class FangGongFragmentBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns the ConstraintLayout type rather than plain
   * View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCommit;

  /**
   * The five AppCompatEditText fields are bound from et_dai, et_lv, et_nian, et_shou and et_zong,
   * which bind looks up in that order right after btn_commit.
   */
  @NonNull
  public final AppCompatEditText etDai;

  @NonNull
  public final AppCompatEditText etLv;

  @NonNull
  public final AppCompatEditText etNian;

  @NonNull
  public final AppCompatEditText etShou;

  @NonNull
  public final AppCompatEditText etZong;

  /**
   * layoutType2 and nsv are containers inside the root; findChildViewById searches the whole
   * subtree below the root, so the other views are found whether or not they sit inside either
   * container.
   */
  @NonNull
  public final ConstraintLayout layoutType2;

  @NonNull
  public final NestedScrollView nsv;

  /**
   * tv1 through tv71 are bound from tv_1, tv_1_1, tv_2, tv_2_1 and so on, with each base ID and
   * its _1 partner looked up one after the other in bind.
   */
  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tv11;

  @NonNull
  public final AppCompatTextView tv2;

  @NonNull
  public final AppCompatTextView tv21;

  @NonNull
  public final AppCompatTextView tv3;

  @NonNull
  public final AppCompatTextView tv31;

  @NonNull
  public final AppCompatTextView tv4;

  @NonNull
  public final AppCompatTextView tv41;

  @NonNull
  public final AppCompatTextView tv6;

  @NonNull
  public final AppCompatTextView tv7;

  @NonNull
  public final AppCompatTextView tv71;

  /**
   * These four are MaterialTextView, unlike the AppCompatTextView fields above. findChildViewById
   * returns a generic type, so a view of another class under one of these IDs throws
   * ClassCastException at the assignment in bind.
   */
  @NonNull
  public final MaterialTextView tvFangType;

  @NonNull
  public final MaterialTextView tvSelectFangType;

  @NonNull
  public final MaterialTextView tvSelectNian;

  @NonNull
  public final MaterialTextView tvSelectShou;

  /**
   * v1 to v7 are typed as plain View, so any widget class under those IDs is accepted.
   */
  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View v3;

  @NonNull
  public final View v4;

  @NonNull
  public final View v6;

  @NonNull
  public final View v7;

  /**
   * Only called from bind, after every lookup has returned a non-null view; the parameter order
   * matches the lookup order there.
   */
  private FangGongFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCommit, @NonNull AppCompatEditText etDai,
      @NonNull AppCompatEditText etLv, @NonNull AppCompatEditText etNian,
      @NonNull AppCompatEditText etShou, @NonNull AppCompatEditText etZong,
      @NonNull ConstraintLayout layoutType2, @NonNull NestedScrollView nsv,
      @NonNull AppCompatTextView tv1, @NonNull AppCompatTextView tv11,
      @NonNull AppCompatTextView tv2, @NonNull AppCompatTextView tv21,
      @NonNull AppCompatTextView tv3, @NonNull AppCompatTextView tv31,
      @NonNull AppCompatTextView tv4, @NonNull AppCompatTextView tv41,
      @NonNull AppCompatTextView tv6, @NonNull AppCompatTextView tv7,
      @NonNull AppCompatTextView tv71, @NonNull MaterialTextView tvFangType,
      @NonNull MaterialTextView tvSelectFangType, @NonNull MaterialTextView tvSelectNian,
      @NonNull MaterialTextView tvSelectShou, @NonNull View v1, @NonNull View v2, @NonNull View v3,
      @NonNull View v4, @NonNull View v6, @NonNull View v7) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.etDai = etDai;
    this.etLv = etLv;
    this.etNian = etNian;
    this.etShou = etShou;
    this.etZong = etZong;
    this.layoutType2 = layoutType2;
    this.nsv = nsv;
    this.tv1 = tv1;
    this.tv11 = tv11;
    this.tv2 = tv2;
    this.tv21 = tv21;
    this.tv3 = tv3;
    this.tv31 = tv31;
    this.tv4 = tv4;
    this.tv41 = tv41;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv71 = tv71;
    this.tvFangType = tvFangType;
    this.tvSelectFangType = tvSelectFangType;
    this.tvSelectNian = tvSelectNian;
    this.tvSelectShou = tvSelectShou;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
    this.v4 = v4;
    this.v6 = v6;
    this.v7 = v7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes get no container params until it is added to
   * some parent later.
   */
  @NonNull
  public static FangGongFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FangGongFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to LayoutInflater. When requested, the root is added after
    // inflation, so bind still receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fang_gong_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FangGongFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Example: if both et_dai and tv_1 were absent, the et_dai lookup fails first and id is left
      // at R.id.et_dai. The resulting message names only that view.
      id = R.id.btn_commit;
      AppCompatButton btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.et_dai;
      AppCompatEditText etDai = ViewBindings.findChildViewById(rootView, id);
      if (etDai == null) {
        break missingId;
      }

      id = R.id.et_lv;
      AppCompatEditText etLv = ViewBindings.findChildViewById(rootView, id);
      if (etLv == null) {
        break missingId;
      }

      id = R.id.et_nian;
      AppCompatEditText etNian = ViewBindings.findChildViewById(rootView, id);
      if (etNian == null) {
        break missingId;
      }

      id = R.id.et_shou;
      AppCompatEditText etShou = ViewBindings.findChildViewById(rootView, id);
      if (etShou == null) {
        break missingId;
      }

      id = R.id.et_zong;
      AppCompatEditText etZong = ViewBindings.findChildViewById(rootView, id);
      if (etZong == null) {
        break missingId;
      }

      id = R.id.layout_type_2;
      ConstraintLayout layoutType2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutType2 == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.tv_1;
      AppCompatTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_1_1;
      AppCompatTextView tv11 = ViewBindings.findChildViewById(rootView, id);
      if (tv11 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      AppCompatTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_2_1;
      AppCompatTextView tv21 = ViewBindings.findChildViewById(rootView, id);
      if (tv21 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      AppCompatTextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_3_1;
      AppCompatTextView tv31 = ViewBindings.findChildViewById(rootView, id);
      if (tv31 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      AppCompatTextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_4_1;
      AppCompatTextView tv41 = ViewBindings.findChildViewById(rootView, id);
      if (tv41 == null) {
        break missingId;
      }

      id = R.id.tv_6;
      AppCompatTextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv_7;
      AppCompatTextView tv7 = ViewBindings.findChildViewById(rootView, id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.tv_7_1;
      AppCompatTextView tv71 = ViewBindings.findChildViewById(rootView, id);
      if (tv71 == null) {
        break missingId;
      }

      id = R.id.tv_fang_type;
      MaterialTextView tvFangType = ViewBindings.findChildViewById(rootView, id);
      if (tvFangType == null) {
        break missingId;
      }

      id = R.id.tv_select_fang_type;
      MaterialTextView tvSelectFangType = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectFangType == null) {
        break missingId;
      }

      id = R.id.tv_select_nian;
      MaterialTextView tvSelectNian = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNian == null) {
        break missingId;
      }

      id = R.id.tv_select_shou;
      MaterialTextView tvSelectShou = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectShou == null) {
        break missingId;
      }

      id = R.id.v_1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v_2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.v_3;
      View v3 = ViewBindings.findChildViewById(rootView, id);
      if (v3 == null) {
        break missingId;
      }

      id = R.id.v_4;
      View v4 = ViewBindings.findChildViewById(rootView, id);
      if (v4 == null) {
        break missingId;
      }

      id = R.id.v_6;
      View v6 = ViewBindings.findChildViewById(rootView, id);
      if (v6 == null) {
        break missingId;
      }

      id = R.id.v_7;
      View v7 = ViewBindings.findChildViewById(rootView, id);
      if (v7 == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many share a type (eleven
      // AppCompatTextView, six View), so swapping two would still compile but bind the wrong view
      // to a field.
      return new FangGongFragmentBinding((ConstraintLayout) rootView, btnCommit, etDai, etLv,
          etNian, etShou, etZong, layoutType2, nsv, tv1, tv11, tv2, tv21, tv3, tv31, tv4, tv41, tv6,
          tv7, tv71, tvFangType, tvSelectFangType, tvSelectNian, tvSelectShou, v1, v2, v3, v4, v6,
          v7);
    }
    // Only reached by a break, with id set to the last ID tried; getResourceName yields a full
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
