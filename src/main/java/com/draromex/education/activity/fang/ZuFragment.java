/*
 * Runs a combined-loan form that splits the total loan into a commercial part and a provident
 * part, each with its own term and rate. Text watchers keep price, down-payment percentage and
 * total loan consistent. Whenever the total changes, the commercial part is reset to the total
 * minus the provident part, never below 0, and editing either part rewrites the other. Five
 * syncing flags are raised around each programmatic setText so the watcher of the written field
 * skips its own recalculation. The commercial rate follows the LPR or base mode, and the provident
 * rate follows house type and term. Calculate passes both parts to HunResultActivity.
 */
package com.draromex.education.activity.fang;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cynobex.dzszb.databinding.FangZuFragmentBinding;
import com.draromex.education.activity.other.HunResultActivity;
import com.draromex.education.dialog.LvDialog;
import com.draromex.education.dialog.LvWayDialog;
import com.draromex.education.dialog.NianDialog;
import com.draromex.education.dialog.ShouDialog;
import com.draromex.education.dialog.WebDialog;
import com.draromex.utillib.activity.BaseFragment;

import java.text.DecimalFormat;

import ad.AdManager;
import prefs.AppPrefs;

public class ZuFragment extends BaseFragment
{
	private FangZuFragmentBinding binding;

	/**
	 * Shared values; any field whose text fails to parse, including empty text, is reset to 0.
	 */
	private double totalPrice;
	private double totalLoan;
	/**
	 * The watchers set one part to totalLoan minus the other, clamped at 0, so the parts sum to
	 * totalLoan unless one part alone exceeds it.
	 */
	private double commercialLoan;
	private double providentLoan;
	/**
	 * Annual rates as fractions; commercialRateIndex is the base-rate bracket (0, 1 or 2) passed
	 * to LvDialog.
	 */
	private double commercialRate;
	private double providentRate;
	private int commercialRateIndex;
	private double downPaymentRatio = 0.3;
	private int commercialYears = 20;
	private int providentYears = 20;
	/**
	 * Each flag is raised only around a programmatic setText, so the target field's watcher
	 * returns early.
	 */
	private boolean syncingPrice;
	private boolean syncingLoan;
	private boolean syncingRatio;
	private boolean syncingCommercial;
	private boolean syncingProvident;

	private String formatMoney(double v) {
		DecimalFormat df = new DecimalFormat("0.00");
		return df.format(v);
	}

	private String formatPercent(double v) {
		DecimalFormat df = new DecimalFormat("0.00%");
		return df.format(v);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		binding = FangZuFragmentBinding.inflate(inflater, container, false);
		return binding.getRoot();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		// 房屋总价：仅非程序设置时，更新贷款总额和商业贷款（贷款总额-公积金贷款，不小于0）
		binding.totalPriceInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence cs, int s, int c, int a) {}
			@Override
			public void onTextChanged(CharSequence cs, int s, int b, int c) {}
			@Override
			public void afterTextChanged(Editable es) {
				// Skips when the loan watcher is writing the price, which would otherwise
				// recompute the total and loop.
				if (syncingPrice) return;
				String string = es.toString();
				totalPrice = 0;
				try {
					totalPrice = Double.parseDouble(string);
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
				// E.g. price 1000000 at ratio 0.3 gives a total of 700000.
				totalLoan = totalPrice * (1 - downPaymentRatio);
				// Stays raised across both writes so the loan watcher skips; the commercial flag
				// stops the commercial watcher from rewriting the provident part.
				syncingLoan = true;
				binding.loanAmountInput.setText(formatMoney(totalLoan));
				// With provident 300000 the commercial part becomes 400000; with provident 800000
				// it clamps to 0 and the provident part is not reduced.
				commercialLoan = totalLoan - providentLoan;
				if (commercialLoan < 0) commercialLoan = 0;
				syncingCommercial = true;
				binding.commercialLoanInput.setText(formatMoney(commercialLoan));
				syncingCommercial = false;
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
					// Whole percent only: "30" gives 0.3, and text that is not an integer leaves
					// 0.
					downPaymentRatio = Integer.parseInt(string) / 100.0;
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
				totalLoan = totalPrice * (1 - downPaymentRatio);
				// The loan watcher returns on syncingRatio, so the price is kept; the commercial
				// part takes what the provident part leaves of the new total.
				syncingRatio = true;
				binding.loanAmountInput.setText(formatMoney(totalLoan));
				syncingRatio = false;
				commercialLoan = totalLoan - providentLoan;
				if (commercialLoan < 0) commercialLoan = 0;
				syncingCommercial = true;
				binding.commercialLoanInput.setText(formatMoney(commercialLoan));
				syncingCommercial = false;
			}
		});

		// 首付比例：单击
		binding.downPaymentLayout.setOnClickListener(this::showDownPaymentDialog);

		// 贷款总额：监听并控制流程，更新房屋总价（不算首付），更新商业贷款
		binding.loanAmountInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence cs, int s, int c, int a) {}
			@Override
			public void onTextChanged(CharSequence cs, int s, int b, int c) {}
			@Override
			public void afterTextChanged(Editable es) {
				// Either flag means the price or ratio watcher just wrote the total and has
				// already updated the commercial part.
				if (syncingLoan) return;// 程序设置不再触发事件
				if (syncingRatio) return;// 程序设置不再触发事件
				String string = es.toString();
				totalLoan = 0;
				try {
					totalLoan = Double.parseDouble(string);
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
				// Price follows the typed total: 700000 at ratio 0.3 gives 1000000.
				totalPrice = totalLoan / (1 - downPaymentRatio);
				// Held until after the commercial write so the price watcher skips its own
				// recalculation.
				syncingPrice = true;
				binding.totalPriceInput.setText(formatMoney(totalPrice));
				commercialLoan = totalLoan - providentLoan;
				if (commercialLoan < 0) commercialLoan = 0;
				syncingCommercial = true;
				binding.commercialLoanInput.setText(formatMoney(commercialLoan));
				syncingCommercial = false;
				syncingPrice = false;
			}
		});

		// 公积金贷款：仅不是程序设置时，更新商业贷款=贷款总额-公积金贷款
		binding.providentLoanInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence cs, int s, int c, int a) {}
			@Override
			public void onTextChanged(CharSequence cs, int s, int b, int c) {}
			@Override
			public void afterTextChanged(Editable es) {
				// Returns while the commercial watcher writes the provident part, so a derived
				// value never recomputes the commercial part.
				if (syncingProvident) return;// 程序设置不再触发事件
				String string = es.toString();
				providentLoan = 0;
				try {
					providentLoan = Double.parseDouble(string);
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
				// Only the commercial part moves: a total of 700000 with provident 250000 gives
				// 450000, and total and price stay as they are.
				commercialLoan = totalLoan - providentLoan;
				if (commercialLoan < 0) commercialLoan = 0;
				syncingCommercial = true;
				binding.commercialLoanInput.setText(formatMoney(commercialLoan));
				syncingCommercial = false;
			}
		});

		// 贷款年数：默认20
		binding.providentYearsInput.setText(providentYears + "");

		// 贷款年数（用于计算公积金贷款利率）：发生改变时，更新公积金贷款利率
		binding.providentYearsInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence cs, int s, int c, int a) {}
			@Override
			public void onTextChanged(CharSequence cs, int s, int b, int c) {}
			@Override
			public void afterTextChanged(Editable es) {
				String string = es.toString();
				// Empty text leaves 0, which falls in the up-to-5-years bracket.
				providentYears = 0;
				try {
					providentYears = Integer.parseInt(string);
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
				updateProvidentRate();
			}
		});

		// 贷款年数（用于计算公积金贷款利率）：单击
		binding.providentYearsLayout.setOnClickListener(this::showProvidentYearsDialog);

		// 房产类型（用于计算公积金贷款利率）：单击
		binding.houseTypeLayout.setOnClickListener(this::showHouseTypeDialog);

		// 首次更新公积金贷款利率
		updateProvidentRate();

		// 商业贷款：仅不是程序设置时，更新公积金贷款=贷款总额-商业贷款
		binding.commercialLoanInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence cs, int s, int c, int a) {}
			@Override
			public void onTextChanged(CharSequence cs, int s, int b, int c) {}
			@Override
			public void afterTextChanged(Editable es) {
				// Returns when another watcher is writing the commercial part, so a derived value
				// never rewrites the provident part.
				if (syncingCommercial) return;// 程序设置不再触发事件
				String string = es.toString();
				commercialLoan = 0;
				try {
					commercialLoan = Double.parseDouble(string);
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
				// E.g. a total of 700000 with commercial 500000 gives provident 200000; a
				// commercial value above the total clamps provident to 0.
				providentLoan = totalLoan - commercialLoan;
				if (providentLoan < 0) providentLoan = 0;
				syncingProvident = true;
				binding.providentLoanInput.setText(formatMoney(providentLoan));
				syncingProvident = false;
			}
		});

		// 贷款年数（用于计算商业贷款利率）：默认20
		binding.commercialYearsInput.setText(commercialYears + "");

		// 贷款年数（用于计算商业贷款利率）：发生改变时，更新商业贷款利率
		binding.commercialYearsInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence cs, int s, int c, int a) {}
			@Override
			public void onTextChanged(CharSequence cs, int s, int b, int c) {}
			@Override
			public void afterTextChanged(Editable es) {
				String string = es.toString();
				// Empty text gives 0, which updateCommercialRate places in the short bracket (base
				// index 1).
				commercialYears = 0;
				try {
					commercialYears = Integer.parseInt(string);
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
				updateCommercialRate();
			}
		});

		// 贷款年数（用于计算商业贷款利率）：单击
		binding.commercialYearsLayout.setOnClickListener(this::showCommercialYearsDialog);

		// 利率方式：单击
		binding.rateWayLayout.setOnClickListener(this::showRateWayDialog);

		// 利率：默认LPR方式，显示LPR内容，隐藏基础利率内容
		binding.lprLayout.setVisibility(View.VISIBLE);
		// Must be set before updateCommercialRate, which branches on lprLayout visibility.
		binding.baseRateLayout.setVisibility(View.GONE);
		binding.lprLabelText.setText(AppPrefs.lprTime + "：");
		String s1 = formatPercent(AppPrefs.lpr1);
		String s2 = formatPercent(AppPrefs.lpr5);
		binding.lprValueText.setText("1年期" + s1 + "，5年期" + s2);

		// LPR说明：单击
		binding.lprHelpView.setOnClickListener(this::showLprHelpDialog);

		// 商业贷款利率：首次设置
		updateCommercialRate();

		// 基础利率：单击选择利率
		binding.baseRateLayout.setOnClickListener(this::showCommercialRateDialog);

		// 利率说明：单击
		binding.rateHelpView.setOnClickListener(this::showRateHelpDialog);

		// 点击后进行计算
		binding.btnCalculate.setOnClickListener(this::startLoanCalculation);
	}

	/**
	 * Only the commercial rate follows the LPR or base mode, using the same brackets as the
	 * single-loan form. Up to 5 years is the short bracket. For base rates, 1 year is index 0, 2
	 * to 5 years index 1, and longer terms index 2.
	 */
	private void updateCommercialRate() {
		if (binding.lprLayout.getVisibility() == View.VISIBLE) {
			// E.g. 3 years takes lpr1 and 20 years lpr5; the value is shown with two decimals,
			// 0.042 as "4.20".
			if (commercialYears <= 5) {
				commercialRate = AppPrefs.lpr1;
			} else {
				commercialRate = AppPrefs.lpr5;
			}
			binding.commercialRateInput.setText(formatMoney(commercialRate * 100));
		} else {
			// 获取利率数据
			if (commercialYears == 1) {
				// commercialRateIndex is set only in this branch; in LPR mode it keeps its last
				// value.
				commercialRateIndex = 0;
				commercialRate = AppPrefs.baseRates[0];
			} else if (commercialYears <= 5) {
				commercialRateIndex = 1;
				commercialRate = AppPrefs.baseRates[1];
			} else {
				commercialRateIndex = 2;
				commercialRate = AppPrefs.baseRates[2];
			}
			binding.commercialRateInput.setText(formatMoney(commercialRate * 100));
		}
	}

	/**
	 * The provident rate depends only on house type text and term, never on the rate mode. Any
	 * text other than "首套住房" uses the second-home rates. The display uses three decimals: 0.049
	 * shows "4.900".
	 */
	private void updateProvidentRate() {
		if ("首套住房".equals(binding.houseTypeText.getText().toString())) {
			// Same term split as the commercial rate: up to 5 years, including 0 from empty text,
			// takes the short rate.
			if (providentYears <= 5) {
				providentRate = AppPrefs.gjjFirst1;
			} else {
				providentRate = AppPrefs.gjjFirst5;
			}
		} else {
			if (providentYears <= 5) {
				providentRate = AppPrefs.gjjSecond1;
			} else {
				providentRate = AppPrefs.gjjSecond5;
			}
		}
		DecimalFormat df = new DecimalFormat("0.000");
		String formatted = df.format(providentRate * 100);
		binding.providentRateInput.setText(formatted);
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
		// Parallel arrays: the callback index p selects both the label and the ratio, so they must
		// stay aligned.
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
		downPaymentRatio = ways[p];
		// This write triggers the down-payment watcher, which parses the percentage back and
		// recomputes the total and the commercial part.
		binding.downPaymentInput.setText((int)(downPaymentRatio * 100) + "");
	}

	/**
	 * Stores a hand-picked commercial rate as a fraction. Four decimals: 0.031 shows "3.1000". It
	 * is replaced the next time updateCommercialRate runs.
	 */
	private void setCommercialRate(double ratio)
	{
		commercialRate = ratio;
		DecimalFormat df = new DecimalFormat("0.0000");
		String formatted = df.format(ratio * 100);
		binding.commercialRateInput.setText(formatted);
	}

	private void showCommercialRateDialog(View view) {
		// commercialRateIndex, set from the term in base mode, is passed to LvDialog.
		new LvDialog(requireContext(), this::setCommercialRate).loadRates(commercialRateIndex);
	}

	private void showLprHelpDialog(View view) {
		WebDialog customDialog = new WebDialog(requireContext());
		customDialog.loadArticle("7806");
	}

	/**
	 * 计算
	 */
	private void startLoanCalculation(final View view) {
		// 数据验证：贷款总额为0时，取消计算，并提示
		if (totalLoan == 0) {
			// Only the total is checked; either part may still be 0, e.g. when the provident part
			// exceeds the total.
			showToast("请输入贷款总额！");
			return;
		}

		AdManager.getInstance().showInterstitial();

		// 把贷款数据传送给计算结果页
		HunResultActivity.start(requireContext(),
				commercialLoan, commercialYears, commercialRate,
				providentLoan, providentYears, providentRate);
	}

	private void showProvidentYearsDialog(View view) {
		// Terms of 1 to 30 years labelled with months, e.g. 15 gives "15年（180期）".
		final int[] ways = new int[30];
		for (int i = 0; i < ways.length; i++) {
			ways[i] = i + 1;
		}
		final String[] items = new String[ways.length];
		for (int i = 0; i < ways.length; i++) {
			items[i] = ways[i] + "年（" + (ways[i] * 12) + "期）";
		}
		new NianDialog(requireContext(), (p) ->
				onProvidentYearsSelected(ways, p)
		).showItems(items);
	}

	private void onProvidentYearsSelected(int[] ways, int p) {
		// 点击确定时，通知年数改变
		providentYears = ways[p];
		// The write fires the provident-years watcher, which parses the value back and calls
		// updateProvidentRate.
		binding.providentYearsInput.setText(providentYears + "");
	}

	private void showHouseTypeDialog(View view) {
		// Index 0 is the exact text that updateProvidentRate compares against; any other choice
		// selects the second-home rates.
		final String[] items = {"首套住房", "第二套住房"};
		new LvWayDialog(requireContext(), (p) ->
			onHouseTypeSelected(items, p)
		)
				.showItems(items);
	}

	private void onHouseTypeSelected(String[] items, int p) {
		// updateProvidentRate reads this text, so the text must be set before the call.
		binding.houseTypeText.setText(items[p]);
		updateProvidentRate();
	}

	private void showCommercialYearsDialog(View view) {
		// Same 1-to-30-year list as the provident term, kept separate so each term can be chosen
		// on its own.
		final int[] ways = new int[30];
		for (int i = 0; i < ways.length; i++) {
			ways[i] = i + 1;
		}
		final String[] items = new String[ways.length];
		for (int i = 0; i < ways.length; i++) {
			items[i] = ways[i] + "年（" + (ways[i] * 12) + "期）";
		}
		new NianDialog(requireContext(), (p) ->
				onCommercialYearsSelected(ways, p)
		).showItems(items);
	}

	private void onCommercialYearsSelected(int[] ways, int p) {
		// 点击确定时，通知年数改变
		commercialYears = ways[p];
		// Fires the commercial-years watcher, which parses the value back and updates the
		// commercial rate.
		binding.commercialYearsInput.setText(commercialYears + "");
	}

	private void showRateWayDialog(View view) {
		final String[] items = {"LPR", "基础利率"};
		new LvWayDialog(requireContext(), (p) ->
			onRateWaySelected(items, p)
		).showItems(items);
	}

	/**
	 * Visibility must change before updateCommercialRate, which reads it. The provident rate is
	 * unaffected.
	 */
	private void onRateWaySelected(String[] items, int p) {
		// Only indices 0 and 1 change the layouts; any other index just sets the label.
		binding.rateWayText.setText(items[p]);
		switch (p) {
			case 0:
				binding.lprLayout.setVisibility(View.VISIBLE);
				binding.baseRateLayout.setVisibility(View.GONE);
				updateCommercialRate();
				break;
			case 1:
				binding.lprLayout.setVisibility(View.GONE);
				binding.baseRateLayout.setVisibility(View.VISIBLE);
				updateCommercialRate();
				break;
		}
	}
}
