/*
 * Runs a single-loan form in which house price, down-payment percentage and loan amount stay
 * consistent through text watchers, while the term picks a rate from AppPrefs: an LPR value or one
 * of three base rates. Price and loan amount each rewrite the other through the shared fields. The
 * syncingPrice, syncingLoan and syncingRatio flags tell a watcher that a text change came from
 * code, so the pair does not echo back and forth. Dialogs write into the inputs, and those writes
 * reach the fields through the same watchers. The calculate button hands loanAmount, years and
 * rate to LoanResultActivity.
 */
package com.draromex.education.activity.fang;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cynobex.dzszb.databinding.FangShangFragmentBinding;
import com.draromex.education.activity.other.LoanResultActivity;
import com.draromex.education.dialog.LvDialog;
import com.draromex.education.dialog.LvWayDialog;
import com.draromex.education.dialog.NianDialog;
import com.draromex.education.dialog.ShouDialog;
import com.draromex.education.dialog.WebDialog;
import com.draromex.utillib.activity.BaseFragment;

import java.text.DecimalFormat;

import ad.AdManager;
import prefs.AppPrefs;

public class ShangFragment extends BaseFragment
{
	private FangShangFragmentBinding binding;

	/**
	 * Values shared by all watchers; a field whose text fails to parse, including empty text, is
	 * left at 0.
	 */
	private double totalPrice;
	private double loanAmount;
	/**
	 * A fraction, not a percent: 0.3 appears as "30" in downPaymentInput.
	 */
	private double downPaymentRatio = 0.3;
	/**
	 * Raised only around a programmatic setText, so the watcher of the field being written knows
	 * to skip its recalculation.
	 */
	private boolean syncingPrice;
	private boolean syncingLoan;
	private boolean syncingRatio;
	private int years = 20;
	/**
	 * Annual rate as a fraction, e.g. 0.042 appears as "4.20" in rateInput.
	 */
	private double rate;
	/**
	 * Base-rate bracket (0, 1 or 2) set by updateRate and passed to LvDialog when a base rate is
	 * picked by hand.
	 */
	private int rateIndex;

	private String formatMoney(double v) {
		DecimalFormat df = new DecimalFormat("0.00");
		return df.format(v);
	}

	private String formatPercent(double v) {
		// Multiplies by 100 and appends the sign, e.g. 0.0385 becomes "3.85%".
		DecimalFormat df = new DecimalFormat("0.00%");
		return df.format(v);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		binding = FangShangFragmentBinding.inflate(inflater, container, false);
		return binding.getRoot();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		// 房屋总价：仅非程序设置时，更新贷款总额（已排除首付）
		binding.totalPriceInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence cs, int s, int c, int a) {}
			@Override
			public void onTextChanged(CharSequence cs, int s, int b, int c) {}
			@Override
			public void afterTextChanged(Editable es) {
				// Skips when the loan watcher is writing the price; otherwise the loan would be
				// recomputed from the rounded price and loop.
				if (syncingPrice) return;
				String string = es.toString();
				// Reset first so empty or non-numeric text leaves the price at 0 instead of its
				// previous value.
				totalPrice = 0;
				try {
					totalPrice = Double.parseDouble(string);
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
				// E.g. price 1000000 with ratio 0.3 gives 700000, written as "700000.00".
				loanAmount = totalPrice * (1 - downPaymentRatio);
				syncingLoan = true;
				binding.loanAmountInput.setText(formatMoney(loanAmount));
				syncingLoan = false;
			}
		});

		// 首付比例：默认30
		binding.downPaymentInput.setText((int) (downPaymentRatio * 100) + "");

		// 首付比例：发生改变时，更新贷款总额（已排除首付且比例已转换过）
		binding.downPaymentInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence cs, int s, int c, int a) {}
			@Override
			public void onTextChanged(CharSequence cs, int s, int b, int c) {}
			@Override
			public void afterTextChanged(Editable es) {
				String string = es.toString();
				downPaymentRatio = 0;
				try {
					// Whole percent only: "30" gives 0.3, while "30.5" fails Integer.parseInt and
					// leaves the ratio at 0.
					downPaymentRatio = Integer.parseInt(string) / 100.0;
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
				// Uses the stored price, so the price field keeps its value; syncingRatio makes
				// the loan watcher leave it alone.
				loanAmount = totalPrice * (1 - downPaymentRatio);
				syncingRatio = true;
				binding.loanAmountInput.setText(formatMoney(loanAmount));
				syncingRatio = false;
			}
		});

		// 首付比例：单击
		binding.downPaymentLayout.setOnClickListener(this::showDownPaymentDialog);

		// 贷款总额：监听并控制流程，更新房屋总价（不算首付）
		binding.loanAmountInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence cs, int s, int c, int a) {}
			@Override
			public void onTextChanged(CharSequence cs, int s, int b, int c) {}
			@Override
			public void afterTextChanged(Editable es) {
				if (syncingLoan) return;// 程序设置不再触发事件
				if (syncingRatio) return;// 程序设置不再触发事件
				String string = es.toString();
				loanAmount = 0;
				try {
					loanAmount = Double.parseDouble(string);
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
				// Inverse of the price step: 700000 with ratio 0.3 gives 1000000.
				totalPrice = loanAmount / (1 - downPaymentRatio);
				syncingPrice = true;
				binding.totalPriceInput.setText(formatMoney(totalPrice));
				syncingPrice = false;
			}
		});

		// 贷款年数
		binding.yearsInput.setText(years + "");
		binding.yearsInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence cs, int s, int c, int a) {}
			@Override
			public void onTextChanged(CharSequence cs, int s, int b, int c) {}
			@Override
			public void afterTextChanged(Editable es) {
				String string = es.toString();
				// Empty or non-numeric text leaves 0, which updateRate treats as the short
				// bracket.
				years = 0;
				try {
					years = Integer.parseInt(string);
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
				updateRate();
			}
		});

		// 贷款年数：单击
		binding.yearsLayout.setOnClickListener(this::showYearsDialog);

		// 利率方式：单击
		binding.rateWayLayout.setOnClickListener(this::showRateWayDialog);

		// 利率：默认LPR方式，显示LPR内容，隐藏基础利率内容
		binding.lprLayout.setVisibility(View.VISIBLE);
		binding.baseRateLayout.setVisibility(View.GONE);
		binding.lprLabelText.setText(AppPrefs.lprTime + "：");
		String s1 = formatPercent(AppPrefs.lpr1);
		String s2 = formatPercent(AppPrefs.lpr5);
		binding.lprValueText.setText("1年期" + s1 + "，5年期" + s2);
		
		// LPR说明：单击
		binding.lprHelpView.setOnClickListener(this::showLprHelpDialog);

		// 利率：首次设置
		updateRate();

		// 基础利率：单击选择利率
		binding.baseRateLayout.setOnClickListener(this::showRateDialog);

		// 利率说明：单击
		binding.rateHelpView.setOnClickListener(this::showRateHelpDialog);
		
		// 点击后进行计算
		binding.btnCalculate.setOnClickListener(this::startLoanCalculation);
	}

	private void updateRate() {
		if (binding.lprLayout.getVisibility() == View.VISIBLE) {
			// Terms up to 5 years take lpr1 and longer ones lpr5, so 20 years gives lpr5;
			// rateIndex is not touched in this mode.
			if (years <= 5) {
				this.rate = AppPrefs.lpr1;
			} else {
				this.rate = AppPrefs.lpr5;
			}
			// Two decimals, e.g. 0.042 appears as "4.20".
			binding.rateInput.setText(formatMoney(this.rate * 100));
		} else {
			// 获取利率数据
			if (years == 1) {
				// Exactly 1 year gives index 0, up to 5 years (including 0 from empty text) index
				// 1, and anything longer index 2.
				rateIndex = 0;
				this.rate = AppPrefs.baseRates[0];
			} else if (years <= 5) {
				rateIndex = 1;
				this.rate = AppPrefs.baseRates[1];
			} else {
				rateIndex = 2;
				this.rate = AppPrefs.baseRates[2];
			}
			binding.rateInput.setText(formatMoney(this.rate * 100));
		}
	}

	private void showRateHelpDialog(View view) {
		WebDialog customDialog = new WebDialog(requireContext());
		customDialog.loadArticle("7808");
	}

	/**
	 * 首付比例弹窗
	 * @param view 被点击的视图
	 */
	private void showDownPaymentDialog(final View view) {
		// Parallel arrays: the callback index p selects both the label and the ratio, so both must
		// keep the same length and order.
		final String[] items = {"零首付", "10%", "20%", "30%", "40%", "50%", "60%", "70%", "80%", "90%"};
		final double[] ways = new double[] {0, 0.1, 0.2, 0.3, 0.4, 0.5, 0.6, 0.7, 0.8, 0.9};
		new ShouDialog(requireContext(), (p) ->
		{
			onDownPaymentSelected(ways, p);
		})
				.showItems(items);
	}

	/**
	 * 首付比例选择后
	 */
	private void onDownPaymentSelected(final double[] ways, int p) {
		// Writing the percentage triggers the down-payment watcher, which parses it back and
		// recomputes the loan amount.
		downPaymentRatio = ways[p];
		binding.downPaymentInput.setText((int)(downPaymentRatio * 100) + "");
	}

	private void showRateDialog(View view) {
		// Reachable only while baseRateLayout is visible, that is in base mode, where updateRate
		// has already set rateIndex.
		new LvDialog(requireContext(), this::setRate).loadRates(rateIndex);
	}

	private void setRate(double ratio)
	{
		// Stored as a fraction and shown with four decimals, e.g. 0.049 as "4.9000"; the next
		// updateRate call replaces it.
		rate = ratio;
		DecimalFormat df = new DecimalFormat("0.0000");
		String formatted = df.format(ratio * 100);
		binding.rateInput.setText(formatted);
	}

	private void showLprHelpDialog(View view) {
		WebDialog customDialog = new WebDialog(requireContext());
		customDialog.loadArticle("7806");
	}

	private void showRateWayDialog(View view) {
		final String[] items = {"LPR", "基础利率"};
		new LvWayDialog(requireContext(), (p) ->
			onRateWaySelected(items, p)
		)
				.showItems(items);
	}

	private void onRateWaySelected(String[] items, int p) {
		// An index other than 0 or 1 only changes the label.
		binding.rateWayText.setText(items[p]);
		switch (p) {
			case 0:
				binding.lprLayout.setVisibility(View.VISIBLE);
				binding.baseRateLayout.setVisibility(View.GONE);
				updateRate();
				break;
			case 1:
				binding.lprLayout.setVisibility(View.GONE);
				binding.baseRateLayout.setVisibility(View.VISIBLE);
				updateRate();
				break;
		}
	}

	private void showYearsDialog(View view) {
		// Terms of 1 to 30 years, each labelled with its month count, e.g. 20 gives "20年（240期）".
		final int[] ways = new int[30];
		for (int i = 0; i < ways.length; i++) {
			ways[i] = i + 1;
		}
		final String[] items = new String[ways.length];
		for (int i = 0; i < ways.length; i++) {
			items[i] = ways[i] + "年（" + (ways[i] * 12) + "期）";
		}
		new NianDialog(requireContext(), (p) ->
				onYearsSelected(ways, p)
		).showItems(items);
	}

	private void onYearsSelected(int[] ways, int p) {
		// 点击确定时，通知年数改变
		years = ways[p];
		// This write fires the years watcher, which parses the same value back and calls
		// updateRate.
		binding.yearsInput.setText(years + "");
	}

	/**
	 * 计算
	 */
	private void startLoanCalculation(final View view) {
		// 数据验证：贷款总额为0时，取消计算，并提示
		if (loanAmount == 0) {
			showToast("请输入贷款总额！");
			return;
		}

		AdManager.getInstance().showInterstitial();

		// 把贷款数据传送给计算结果页
		LoanResultActivity.start(requireContext(), loanAmount, years, rate);
	}

}
