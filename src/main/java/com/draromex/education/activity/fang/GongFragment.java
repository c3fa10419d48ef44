/*
 * A housing-fund loan calculator that keeps house price, down-payment ratio and loan amount
 * consistent as the user edits any of them. Text watchers recompute loan = price × (1 − ratio) or
 * price = loan ÷ (1 − ratio), with flags that stop one watcher's write from triggering the other
 * watcher's write back. The interest rate comes from the AppPrefs housing-fund rates, picked by
 * home type and by term. The calculate button passes the loan, term and rate to
 * LoanResultActivity.
 */
package com.draromex.education.activity.fang;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynobex.dzszb.databinding.FangGongFragmentBinding;
import com.draromex.education.activity.other.LoanResultActivity;
import com.draromex.education.dialog.LvWayDialog;
import com.draromex.education.dialog.NianDialog;
import com.draromex.education.dialog.ShouDialog;
import com.draromex.utillib.activity.BaseFragment;

import java.text.DecimalFormat;

import prefs.AppPrefs;

import ad.AdManager;

public class GongFragment extends BaseFragment {
    private FangGongFragmentBinding binding;

    // 房价
    private double housePrice;
    // 首付比例
    private double downPaymentRatio = 0.3;
    // 贷款年限
    private int termYears = 20;
    // 贷款总额
    private double loanAmount;
    // 利率
    private double interestRate;

    // 防止互相影响的标志位
    private boolean updatingFromPrice;
    private boolean updatingFromRatio;
    private boolean updatingFromLoan;

    private void onCalculateClick(View view) {
        // Zero also covers an empty or unparsable loan field, since the loan watcher falls back to
        // 0.
        if (loanAmount == 0) {
            showToast("请输入贷款总额！");
            return;
        }
        // 点击计算并显示广告
        AdManager.getInstance().showInterstitial();
        LoanResultActivity.start(requireContext(), loanAmount, termYears, interestRate);
    }

    private void updateInterestRate() {
        // 更新当前利率
        if ("首套住房".equals(binding.tvFangType.getText().toString())) {
            // Terms of five years or less use the short-term rate; a term of 0, left by an empty
            // or invalid term field, also falls here. Any label other than "首套住房" selects the
            // second-home rates.
            if (termYears <= 5) {
                // 首套住房且贷款年限小于等于5年
                interestRate = AppPrefs.gjjFirst1;
            } else {
                // 首套住房且贷款年限大于5年
                interestRate = AppPrefs.gjjFirst5;
            }
        } else {
            if (termYears <= 5) {
                // 第二套住房且贷款年限小于等于5年
                interestRate = AppPrefs.gjjSecond1;
            } else {
                // 第二套住房且贷款年限大于5年
                interestRate = AppPrefs.gjjSecond5;
            }
        }
        // For example, a rate of 0.031 is shown as "3.100".
        DecimalFormat decimalFormat = new DecimalFormat("0.000");
        String interestRateStr = decimalFormat.format(interestRate * 100);
        binding.etLv.setText(interestRateStr);
    }

    private String formatMoney(double amount) {
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        return decimalFormat.format(amount);
    }

    private void showDownPaymentDialog(View view) {
        String[] percentages = {"零首付", "10%", "20%", "30%", "40%", "50%", "60%", "70%", "80%", "90%"};
        new ShouDialog(requireContext(), selectedIndex -> {
            // The index lines up with the percentages labels above: index 0 (zero down payment)
            // gives 0.0, and index 3 gives 0.3.
            double[] downPaymentRatios = {0.0, 0.1, 0.2, 0.3, 0.4, 0.5, 0.6, 0.7, 0.8, 0.9};
            onDownPaymentSelected(downPaymentRatios, selectedIndex);
        }).showItems(percentages);
    }

    private void onDownPaymentSelected(double[] downPaymentRatios, int selectedIndex) {
        // 选择的首付比例
        this.downPaymentRatio = downPaymentRatios[selectedIndex];
        // Writing etShou runs its watcher, which re-parses the percentage and recomputes the loan
        // amount from the current price.
        binding.etShou.setText("" + (int) (this.downPaymentRatio * 100));
    }

    private void showTermDialog(View view) {
        // Index i maps to i + 1 years, so the dialog offers 1 to 30 years; index 19 is shown as
        // "20年（240期）".
        int[] loanTerms = new int[30];
        for (int i = 0; i < loanTerms.length; i++) {
            loanTerms[i] = (i + 1);
        }
        String[] termDescriptions = new String[loanTerms.length];
        for (int i = 0; i < loanTerms.length; i++) {
            termDescriptions[i] = loanTerms[i] + "年（" + (loanTerms[i] * 12) + "期）";
        }
        new NianDialog(requireContext(), selectedIndex -> onTermSelected(loanTerms, selectedIndex)).showItems(termDescriptions);
    }

    private void onTermSelected(int[] loanTerms, int selectedIndex) {
        // 选择的贷款时长
        this.termYears = loanTerms[selectedIndex];
        binding.etNian.setText(this.termYears + "");
    }

    private void showRateTypeDialog(View view) {
        String[] rateTypes = {"首套住房", "第二套住房"};
        new LvWayDialog(requireContext(), selectedIndex -> onRateTypeSelected(rateTypes, selectedIndex)).showItems(rateTypes);
    }

    private void onRateTypeSelected(String[] rateTypes, int selectedIndex) {
        // The new label is set before updateInterestRate(), which reads it back from tvFangType.
        binding.tvFangType.setText(rateTypes[selectedIndex]);
        updateInterestRate();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FangGongFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 房屋总价格输入框
        binding.etZong.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (updatingFromLoan) {
                    // 避免回环更新
                    return;
                }
                String housePriceStr = s.toString();
                // 根据输入框输入的房屋总金额
                housePrice = 0f;
                try {
                    housePrice = Double.parseDouble(housePriceStr);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                // 根据房屋总价和首付比例计算贷款总额
                loanAmount = (housePrice * (1 - downPaymentRatio));
                String loanAmountStr = formatMoney(loanAmount);

                // The flag makes the etDai watcher return early, so writing the loan does not
                // recompute and overwrite the price being typed.
                updatingFromPrice = true;
                binding.etDai.setText(loanAmountStr);
                updatingFromPrice = false;
            }
        });
        // 首付输入框
        binding.etShou.setText("" + (int) (downPaymentRatio * 100));
        binding.etShou.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String downPaymentRatioStr = s.toString();
                // 根据输入框输入的首付比例
                downPaymentRatio = 0f;
                try {
                    // The field holds a whole percentage: "25" becomes 0.25. Empty or invalid text
                    // leaves 0, meaning no down payment.
                    downPaymentRatio = Integer.parseInt(downPaymentRatioStr) / 100.0;
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                loanAmount = (housePrice * (1 - downPaymentRatio));
                String loanAmountStr = formatMoney(loanAmount);

                // This watcher checks no flag, because neither the price watcher nor the loan
                // watcher writes etShou.
                updatingFromRatio = true;
                binding.etDai.setText(loanAmountStr);
                updatingFromRatio = false;
            }
        });
        // 首付选择
        binding.tvSelectShou.setOnClickListener(this::showDownPaymentDialog);

        // 贷款总额输入框
        binding.etDai.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Writes coming from the price or ratio watchers are ignored, so only the user's
                // own edits to the loan drive the price.
                if (updatingFromPrice) {
                    // 避免回环更新
                    return;
                }
                if (updatingFromRatio) {
                    // 避免回环更新
                    return;
                }
                String loanAmountStr = s.toString();
                // 根据输入框输入的贷款总额
                loanAmount = 0f;
                try {
                    loanAmount = Double.parseDouble(loanAmountStr);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                // 根据贷款总额和首付比例计算房屋总价
                housePrice = loanAmount / (1 - downPaymentRatio);
                String housePriceStr = formatMoney(housePrice);

                // The flag makes the etZong watcher return early, so the price written here does
                // not recompute the loan the user is editing.
                updatingFromLoan = true;
                binding.etZong.setText(housePriceStr);
                updatingFromLoan = false;
            }
        });
        // 贷款年限输入框
        binding.etNian.setText(termYears + "");
        binding.etNian.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String termYearsStr = s.toString();
                // 根据输入框输入的贷款年限
                termYears = 0;
                try {
                    termYears = Integer.parseInt(termYearsStr);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                updateInterestRate();
            }
        });
        // 贷款年限选择
        binding.tvSelectNian.setOnClickListener(this::showTermDialog);
        // 首套住房选择
        binding.tvSelectFangType.setOnClickListener(this::showRateTypeDialog);
        // 更新利率
        updateInterestRate();
        // 点击按钮
        binding.btnCommit.setOnClickListener(this::onCalculateClick);
    }
}
