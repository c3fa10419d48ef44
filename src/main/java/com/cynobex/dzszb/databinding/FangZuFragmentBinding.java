/*
 * Binds the fang_zu_fragment layout to twenty-three final view fields: ten edit texts, five text
 * views, seven linear containers and one button. Among them are two parallel groups of loan, rate
 * and years inputs whose IDs start with commercial_ and provident_. Either inflate overload
 * inflates the layout and hands the root to bind, which also serves trees inflated elsewhere. bind
 * resolves the views in alphabetical order of their IDs, stops at the first absent one and throws,
 * so a returned binding holds all twenty-three. Several IDs, such as btn_calculate and lpr_layout,
 * also appear in FangShangFragmentBinding, but lookups are confined to the given root, so each
 * binding resolves the views in its own tree.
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
 * Binding for R.layout.fang_zu_fragment, the combined-loan form.
 */
public final class FangZuFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind obtains it by casting the passed view, so the layout's root element
   * must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat baseRateLayout;

  @NonNull
  public final AppCompatButton btnCalculate;

  @NonNull
  public final AppCompatEditText commercialLoanInput;

  @NonNull
  public final AppCompatEditText commercialRateInput;

  @NonNull
  public final AppCompatEditText commercialYearsInput;

  @NonNull
  public final LinearLayoutCompat commercialYearsLayout;

  @NonNull
  public final AppCompatEditText downPaymentInput;

  @NonNull
  public final LinearLayoutCompat downPaymentLayout;

  @NonNull
  public final LinearLayoutCompat houseTypeLayout;

  /**
   * Typed as an AppCompatEditText despite its Text suffix, so the view bound here is editable like
   * the other inputs.
   */
  @NonNull
  public final AppCompatEditText houseTypeText;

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

  /**
   * Counterpart of commercialLoanInput. Each of the two groups has a loan, rate and years input,
   * and each years input has its own years container field.
   */
  @NonNull
  public final AppCompatEditText providentLoanInput;

  @NonNull
  public final AppCompatEditText providentRateInput;

  @NonNull
  public final AppCompatEditText providentYearsInput;

  @NonNull
  public final LinearLayoutCompat providentYearsLayout;

  @NonNull
  public final MaterialTextView rateHelpView;

  @NonNull
  public final LinearLayoutCompat rateWayLayout;

  @NonNull
  public final MaterialTextView rateWayText;

  @NonNull
  public final AppCompatEditText totalPriceInput;

  /**
   * Twenty-three view parameters, many of them the same type, filled positionally by bind.
   * Reordering a parameter here without reordering that call would swap fields of equal type
   * without a compile error.
   */
  private FangZuFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat baseRateLayout, @NonNull AppCompatButton btnCalculate,
      @NonNull AppCompatEditText commercialLoanInput,
      @NonNull AppCompatEditText commercialRateInput,
      @NonNull AppCompatEditText commercialYearsInput,
      @NonNull LinearLayoutCompat commercialYearsLayout,
      @NonNull AppCompatEditText downPaymentInput, @NonNull LinearLayoutCompat downPaymentLayout,
      @NonNull LinearLayoutCompat houseTypeLayout, @NonNull AppCompatEditText houseTypeText,
      @NonNull AppCompatEditText loanAmountInput, @NonNull MaterialTextView lprHelpView,
      @NonNull MaterialTextView lprLabelText, @NonNull LinearLayoutCompat lprLayout,
      @NonNull MaterialTextView lprValueText, @NonNull AppCompatEditText providentLoanInput,
      @NonNull AppCompatEditText providentRateInput, @NonNull AppCompatEditText providentYearsInput,
      @NonNull LinearLayoutCompat providentYearsLayout, @NonNull MaterialTextView rateHelpView,
      @NonNull LinearLayoutCompat rateWayLayout, @NonNull MaterialTextView rateWayText,
      @NonNull AppCompatEditText totalPriceInput) {
    this.rootView = rootView;
    this.baseRateLayout = baseRateLayout;
    this.btnCalculate = btnCalculate;
    this.commercialLoanInput = commercialLoanInput;
    this.commercialRateInput = commercialRateInput;
    this.commercialYearsInput = commercialYearsInput;
    this.commercialYearsLayout = commercialYearsLayout;
    this.downPaymentInput = downPaymentInput;
    this.downPaymentLayout = downPaymentLayout;
    this.houseTypeLayout = houseTypeLayout;
    this.houseTypeText = houseTypeText;
    this.loanAmountInput = loanAmountInput;
    this.lprHelpView = lprHelpView;
    this.lprLabelText = lprLabelText;
    this.lprLayout = lprLayout;
    this.lprValueText = lprValueText;
    this.providentLoanInput = providentLoanInput;
    this.providentRateInput = providentRateInput;
    this.providentYearsInput = providentYearsInput;
    this.providentYearsLayout = providentYearsLayout;
    this.rateHelpView = rateHelpView;
    this.rateWayLayout = rateWayLayout;
    this.rateWayText = rateWayText;
    this.totalPriceInput = totalPriceInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FangZuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is unattached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FangZuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters, and attaching is done below only when requested.
    // In that case parent must be non-null.
    View root = inflater.inflate(R.layout.fang_zu_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FangZuFragmentBinding bind(@NonNull View rootView) {
    // The first missing view ends the block and is named in the exception.
    int id;
    // Lookups follow ID order, so the commercial_ checks precede the provident_ ones. A layout
    // lacking both commercial_years_layout and provident_years_layout reports
    // commercial_years_layout.
    missingId: {
      id = R.id.base_rate_layout;
      LinearLayoutCompat baseRateLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseRateLayout == null) {
        break missingId;
      }

      id = R.id.btn_calculate;
      AppCompatButton btnCalculate = ViewBindings.findChildViewById(rootView, id);
      if (btnCalculate == null) {
        break missingId;
      }

      id = R.id.commercial_loan_input;
      AppCompatEditText commercialLoanInput = ViewBindings.findChildViewById(rootView, id);
      if (commercialLoanInput == null) {
        break missingId;
      }

      id = R.id.commercial_rate_input;
      AppCompatEditText commercialRateInput = ViewBindings.findChildViewById(rootView, id);
      if (commercialRateInput == null) {
        break missingId;
      }

      id = R.id.commercial_years_input;
      AppCompatEditText commercialYearsInput = ViewBindings.findChildViewById(rootView, id);
      if (commercialYearsInput == null) {
        break missingId;
      }

      id = R.id.commercial_years_layout;
      LinearLayoutCompat commercialYearsLayout = ViewBindings.findChildViewById(rootView, id);
      if (commercialYearsLayout == null) {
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

      id = R.id.house_type_layout;
      LinearLayoutCompat houseTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (houseTypeLayout == null) {
        break missingId;
      }

      id = R.id.house_type_text;
      // The assignment requires the house_type_text view to be an AppCompatEditText or a subclass,
      // otherwise it throws ClassCastException instead of breaking to the message below.
      AppCompatEditText houseTypeText = ViewBindings.findChildViewById(rootView, id);
      if (houseTypeText == null) {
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

      id = R.id.provident_loan_input;
      AppCompatEditText providentLoanInput = ViewBindings.findChildViewById(rootView, id);
      if (providentLoanInput == null) {
        break missingId;
      }

      id = R.id.provident_rate_input;
      AppCompatEditText providentRateInput = ViewBindings.findChildViewById(rootView, id);
      if (providentRateInput == null) {
        break missingId;
      }

      id = R.id.provident_years_input;
      AppCompatEditText providentYearsInput = ViewBindings.findChildViewById(rootView, id);
      if (providentYearsInput == null) {
        break missingId;
      }

      id = R.id.provident_years_layout;
      LinearLayoutCompat providentYearsLayout = ViewBindings.findChildViewById(rootView, id);
      if (providentYearsLayout == null) {
        break missingId;
      }

      id = R.id.rate_help_view;
      MaterialTextView rateHelpView = ViewBindings.findChildViewById(rootView, id);
      if (rateHelpView == null) {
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

      // Reached only after all twenty-three lookups succeed, and the root cast comes last.
      return new FangZuFragmentBinding((ConstraintLayout) rootView, baseRateLayout, btnCalculate,
          commercialLoanInput, commercialRateInput, commercialYearsInput, commercialYearsLayout,
          downPaymentInput, downPaymentLayout, houseTypeLayout, houseTypeText, loanAmountInput,
          lprHelpView, lprLabelText, lprLayout, lprValueText, providentLoanInput,
          providentRateInput, providentYearsInput, providentYearsLayout, rateHelpView,
          rateWayLayout, rateWayText, totalPriceInput);
    }
    // id still holds the first ID whose lookup failed, and its resource name completes the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
