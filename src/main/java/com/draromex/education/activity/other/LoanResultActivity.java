/*
 * Shows a loan repayment schedule under two tabs, for a principal, a term in years and an annual
 * rate that come from start() or from saved state. Tab 0 builds an equal-installment schedule and
 * tab 1 an equal-principal schedule. Each schedule fills a list of RepaymentRow objects, writes
 * its totals to the header views and passes the rows to the one shared adapter. The keys "dai",
 * "nian" and "lv" are shared by start(), onCreate and onSaveInstanceState, so they must stay
 * identical in all three.
 */
package com.draromex.education.activity.other;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.cynobex.dzszb.R;
import com.cynobex.dzszb.databinding.LoanResultActivityBinding;
import com.draromex.utillib.activity.BaseActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import ad.AdManager;

/**
 * 贷款计算结果
 */
public class LoanResultActivity extends BaseActivity {

    private LoanResultActivityBinding binding;
    private BaseQuickAdapter adapter;
    private double principal;
    private int years;
    private double rate;

    /**
     * The rate is later divided by 12 and multiplied straight into the principal, so it must be a
     * yearly fraction, e.g. 0.12 rather than 12.
     */
    public static void start(Context context,
                             double principal,
                             int years,
                             double rate) {
        Intent intent = new Intent(context, LoanResultActivity.class);
        intent.putExtra("dai", principal);
        intent.putExtra("nian", years);
        intent.putExtra("lv", rate);
        context.startActivity(intent);
    }

    /**
     * One row of the schedule. Total, principal and interest are the amounts for that period, and
     * balance is the principal still owed after it.
     */
    private static class RepaymentRow {
        public int period;
        public double total;
        public double principal;
        public double interest;
        public double balance;
    }

    @Override
    protected void onDestroy() {
        // Detaches the listener added in onCreate, so tab selections no longer rebuild the
        // adapter's list once the activity is being destroyed.
        binding.tabLayout.clearOnTabSelectedListeners();
        super.onDestroy();
    }

    private void onHelpClick(View v) {
        HelpActivity.start(this);
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    private void loadAd() {
        // Both listener callbacks are empty, so the outcome of the ad does not change this screen.
        AdManager.getInstance().show(this, 1, new AdManager.AdListener() {
            @Override
            public void onAdClose() {
            }

            @Override
            public void onAdShow() {
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LoanResultActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbar(binding.toolbar);
        setSupportActionBar(binding.toolbar);

        binding.toolbar.setNavigationOnClickListener(this::onBackClick);

        // Restored values take priority. A years value of 0 then marks that nothing was restored,
        // and the intent extras are read instead; on a fresh launch savedInstanceState is null, so
        // the values always come from start().
        if (savedInstanceState != null) {
            principal = savedInstanceState.getDouble("dai", 0);
            years = savedInstanceState.getInt("nian", 0);
            rate = savedInstanceState.getDouble("lv", 0);
        }

        if (years == 0) {
            principal = getIntent().getDoubleExtra("dai", 0);
            years = getIntent().getIntExtra("nian", 0);
            rate = getIntent().getDoubleExtra("lv", 0);
        }

        // The order in which tabs are added fixes their positions: 0 is equal installment and 1 is
        // equal principal, matching the switch below.
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("等额本息"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("等额本金"));
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        showEqualInstallment();
                        break;
                    case 1:
                        showEqualPrincipal();
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // The period count in the header, e.g. 20 years gives 240. It is the same totalMonths that
        // both schedule methods loop over.
        binding.tvMonthCount.setText((years * 12) + "");
        adapter = new BaseQuickAdapter(R.layout.loan_result_item, null) {

            @Override
            protected void convert(BaseViewHolder holder, Object obj) {
                bindItem(holder, (RepaymentRow) obj);
            }

            protected void bindItem(BaseViewHolder holder, RepaymentRow data) {
                holder.setText(R.id.tv_qishu, data.period + "");
                holder.setText(R.id.tv_zong, formatMoney(data.total * 10000));
                holder.setText(R.id.tv_ben, formatMoney(data.principal * 10000));
                holder.setText(R.id.tv_lixi, formatMoney(data.interest * 10000));
                holder.setText(R.id.tv_sheng, formatMoney(data.balance * 10000));
                // Alternates row backgrounds by adapter position: even positions are white and odd
                // positions light grey.
                if (holder.getAdapterPosition() % 2 == 0) {
                    holder.setBackgroundColor(R.id.layout_item, Color.WHITE);
                } else {
                    holder.setBackgroundColor(R.id.layout_item, Color.parseColor("#eeeeee"));
                }
            }
        };
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        binding.btnHelp.setOnClickListener(this::onHelpClick);

        // The first schedule is drawn explicitly here, after the adapter exists, because
        // showEqualInstallment calls adapter.setList and the tab listener only reacts to later
        // selections.
        showEqualInstallment();

        loadAd();
    }

    /**
     * 显示等额本息
     */
    private void showEqualInstallment() {
        // 月利率
        double monthlyRate = rate / 12;
        // 月数
        int totalMonths = years * 12;

        // 等额本息月还款额 =  [本金 * 月利率 * (1 + 月利率)^月数] ÷ [(1 + 月利率)^月数 - 1]
        // 等额本息月利息 = 等额本息月还款额 + (本金 * 月利率 - 等额本息月还款额) * (1 + 月利率)^(期数 - 1)
        // 等额本息月还本金 = 等额本息月还款额 - 等额本息月利息
        // 剩余本金 = 上期剩余本金 - 等额本息月还本金

        // An interest-free loan (rate 0) repays principal over months, where the formula gives 0/0.
        double installment = monthlyRate == 0 ? principal / totalMonths
                : (principal * monthlyRate * Math.pow(1 + monthlyRate, totalMonths))
                / (Math.pow(1 + monthlyRate, totalMonths) - 1);
        // With principal 12, rate 0.12 and 1 year: monthlyRate is 0.01 and installment is about
        // 1.066185, so the total is about 12.7942 and the interest about 0.7942.
        double totalRepayment = installment * totalMonths;
        double totalInterest = totalRepayment - principal;

        List<RepaymentRow> rows = new ArrayList<>();
        double remaining = principal;
        for (int i = 0; i < totalMonths; i++) {
            RepaymentRow row = new RepaymentRow();
            row.period = i + 1;
            row.total = installment;
            // This is the closed form of the interest for period i+1, and period 1 always comes to
            // principal*monthlyRate. Continuing the example: period 1 is 1.066185 + (0.12 -
            // 1.066185) = 0.12, and period 2 is 1.066185 - 0.946185*1.01 ≈ 0.1105.
            row.interest = installment + (principal * monthlyRate - installment) *
                    Math.pow(1 + monthlyRate, i);
            row.principal = row.total - row.interest;
            // The balance is kept by repeated subtraction, so the last row shows the principal
            // minus the sum of every principal part, which is near zero apart from floating-point
            // rounding.
            remaining -= row.principal;
            row.balance = remaining;
            rows.add(row);
        }

        binding.tvTotal.setText(formatMoney(totalRepayment));
        binding.tvMonthlyPayment.setText(formatMoney(installment * 10000));
        binding.tvInterest.setText(formatMoney(totalInterest));
        binding.tvMonthlyLabel.setText("每月应还款（元）");
        adapter.setList(rows);
    }

    /**
     * 显示等额本金
     */
    private void showEqualPrincipal() {
        // 月利率
        double monthlyRate = rate / 12;
        // 月数
        int totalMonths = years * 12;

        List<RepaymentRow> rows = new ArrayList<>();
        double totalRepayment = 0.0;
        for (int i = 0; i < totalMonths; i++) {
            RepaymentRow row = new RepaymentRow();
            row.period = i + 1;
            // Each period repays an equal share, and interest is charged on what was owed before
            // that period. With principal 12, 12 months and rate 0.12: the principal part is 1,
            // period 1 interest is 0.12 (total 1.12), period 2 interest is 0.11, and the balance
            // after period 1 is 11.
            row.principal = principal / totalMonths;
            row.interest = (principal - row.principal * i) * monthlyRate;
            row.total = row.principal + row.interest;
            row.balance = principal - row.principal * (i + 1);
            totalRepayment += row.total;
            rows.add(row);
        }
        double totalInterest = totalRepayment - principal;

        binding.tvTotal.setText(formatMoney(totalRepayment));
        // Interest falls each period, so the first row holds the largest payment, hence the
        // first-month label set below. Reading rows.get(0) needs at least one month.
        binding.tvMonthlyPayment.setText(formatMoney(rows.get(0).total * 10000));
        binding.tvInterest.setText(formatMoney(totalInterest));
        binding.tvMonthlyLabel.setText("首月应还款（元）");
        adapter.setList(rows);
    }

    private String formatMoney(double amount) {
        // The "0.00" pattern always gives two decimals, e.g. 1066.2 becomes "1066.20". A new
        // formatter is built on each call.
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(amount);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same keys as the intent extras, so onCreate reads both sources with one set of
        // names.
        outState.putDouble("dai", principal);
        outState.putInt("nian", years);
        outState.putDouble("lv", rate);
    }

}
