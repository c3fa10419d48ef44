/*
 * Binds the fang_shang_fragment layout to sixteen final fields: five edit texts, five text views,
 * five linear containers and one button. A caller either inflates the layout or passes an existing
 * root to bind. bind looks up the sixteen views in alphabetical order of their IDs and constructs
 * the binding only when all are found. Instances share no state, and their fields never change
 * after construction.
 */
package com.cynobex.dzszb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.cynobex.dzszb.R;

/**
 * Binding for R.layout.fang_shang_fragment, the commercial-loan form.
 */
public final class FangShangFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot, and produced by casting the view given to bind, so the layout root must
   * be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat baseRateLayout;

  @NonNull
  public final AppCompatButton btnCalculate;

  @NonNull
  public final AppCompatEditText downPaymentInput;

  @NonNull
  public final LinearLayoutCompat downPaymentLayout;

  @NonNull
  public final AppCompatEditText loanAmountInput;

  @NonNull
  public final MaterialTextView lprHelpView;

  @NonNull
  public final MaterialTextView lprLabelText;

  @NonNull
  public final LinearLayoutCompat lprLayout;

  @NonNull
  public final MaterialTextView lprValueText;

  @NonNull
  public final MaterialTextView rateHelpView;

  @NonNull
  public final AppCompatEditText rateInput;

  @NonNull
  public final LinearLayoutCompat rateWayLayout;

  @NonNull
  public final MaterialTextView rateWayText;

  @NonNull
  public final AppCompatEditText totalPriceInput;

  @NonNull
  public final AppCompatEditText yearsInput;

  @NonNull
  public final LinearLayoutCompat yearsLayout;

  /**
   * Arguments arrive in the same order bind passes them. Since many share a type, swapping two
   * same-typed parameters here without changing that call would still compile but assign views to
   * the wrong fields.
   */
  private FangShangFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat baseRateLayout, @NonNull AppCompatButton btnCalculate,
      @NonNull AppCompatEditText downPaymentInput, @NonNull LinearLayoutCompat downPaymentLayout,
      @NonNull AppCompatEditText loanAmountInput, @NonNull MaterialTextView lprHelpView,
      @NonNull MaterialTextView lprLabelText, @NonNull LinearLayoutCompat lprLayout,
      @NonNull MaterialTextView lprValueText, @NonNull MaterialTextView rateHelpView,
      @NonNull AppCompatEditText rateInput, @NonNull LinearLayoutCompat rateWayLayout,
      @NonNull MaterialTextView rateWayText, @NonNull AppCompatEditText totalPriceInput,
      @NonNull AppCompatEditText yearsInput, @NonNull LinearLayoutCompat yearsLayout) {
    this.rootView = rootView;
    this.baseRateLayout = baseRateLayout;
    this.btnCalculate = btnCalculate;
    this.downPaymentInput = downPaymentInput;
    this.downPaymentLayout = downPaymentLayout;
    this.loanAmountInput = loanAmountInput;
    this.lprHelpView = lprHelpView;
    this.lprLabelText = lprLabelText;
    this.lprLayout = lprLayout;
    this.lprValueText = lprValueText;
    this.rateHelpView = rateHelpView;
    this.rateInput = rateInput;
    this.rateWayLayout = rateWayLayout;
    this.rateWayText = rateWayText;
    this.totalPriceInput = totalPriceInput;
    this.yearsInput = yearsInput;
    this.yearsLayout = yearsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FangShangFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FangShangFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters, and attaching is done explicitly below. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fang_shang_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FangShangFragmentBinding bind(@NonNull View rootView) {
    // The first missing view ends the block and is named in the exception.
    int id;
    // Sixteen sequential checks share this one exit. A layout missing both rate_input and
    // years_input, for example, reports only rate_input, because that lookup comes first.
    missingId: {
      id = R.id.base_rate_layout;
      // Like every lookup here, the result is typed by the assignment, so a view with the right ID
      // but an incompatible class throws ClassCastException rather than yielding null.
      LinearLayoutCompat baseRateLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseRateLayout == null) {
        break missingId;
      }

      id = R.id.btn_calculate;
      AppCompatButton btnCalculate = ViewBindings.findChildViewById(rootView, id);
      if (btnCalculate == null) {
        break missingId;
      }

      id = R.id.down_payment_input;
      AppCompatEditText downPaymentInput = ViewBindings.findChildViewById(rootView, id);
      if (downPaymentInput == null) {
        break missingId;
      }

      id = R.id.down_payment_layout;
      LinearLayoutCompat downPaymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (downPaymentLayout == null) {
        break missingId;
      }

      id = R.id.loan_amount_input;
      AppCompatEditText loanAmountInput = ViewBindings.findChildViewById(rootView, id);
      if (loanAmountInput == null) {
        break missingId;
      }

      id = R.id.lpr_help_view;
      MaterialTextView lprHelpView = ViewBindings.findChildViewById(rootView, id);
      if (lprHelpView == null) {
        break missingId;
      }

      id = R.id.lpr_label_text;
      MaterialTextView lprLabelText = ViewBindings.findChildViewById(rootView, id);
      if (lprLabelText == null) {
        break missingId;
      }

      id = R.id.lpr_layout;
      LinearLayoutCompat lprLayout = ViewBindings.findChildViewById(rootView, id);
      if (lprLayout == null) {
        break missingId;
      }

      id = R.id.lpr_value_text;
      MaterialTextView lprValueText = ViewBindings.findChildViewById(rootView, id);
      if (lprValueText == null) {
        break missingId;
      }

      id = R.id.rate_help_view;
      MaterialTextView rateHelpView = ViewBindings.findChildViewById(rootView, id);
      if (rateHelpView == null) {
        break missingId;
      }

      id = R.id.rate_input;
      AppCompatEditText rateInput = ViewBindings.findChildViewById(rootView, id);
      if (rateInput == null) {
        break missingId;
      }

      id = R.id.rate_way_layout;
      LinearLayoutCompat rateWayLayout = ViewBindings.findChildViewById(rootView, id);
      if (rateWayLayout == null) {
        break missingId;
      }

      id = R.id.rate_way_text;
      MaterialTextView rateWayText = ViewBindings.findChildViewById(rootView, id);
      if (rateWayText == null) {
        break missingId;
      }

      id = R.id.total_price_input;
      AppCompatEditText totalPriceInput = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceInput == null) {
        break missingId;
      }

      id = R.id.years_input;
      AppCompatEditText yearsInput = ViewBindings.findChildViewById(rootView, id);
      if (yearsInput == null) {
        break missingId;
      }

      id = R.id.years_layout;
      LinearLayoutCompat yearsLayout = ViewBindings.findChildViewById(rootView, id);
      if (yearsLayout == null) {
        break missingId;
      }

      // The root cast runs after all sixteen lookups, so a missing view is reported before a root
      // of the wrong type would be.
      return new FangShangFragmentBinding((ConstraintLayout) rootView, baseRateLayout, btnCalculate,
          downPaymentInput, downPaymentLayout, loanAmountInput, lprHelpView, lprLabelText,
          lprLayout, lprValueText, rateHelpView, rateInput, rateWayLayout, rateWayText,
          totalPriceInput, yearsInput, yearsLayout);
    }
    // getResourceName gives the package:type/entry form of the ID, which becomes the tail of the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
