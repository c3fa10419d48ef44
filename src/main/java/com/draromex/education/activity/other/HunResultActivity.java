/*
 * Shows a month-by-month repayment schedule for a loan split into a commercial part and a housing
 * fund part, each with its own amount, yearly rate and term in years. The six inputs come from the
 * extras set by start, or from saved state after recreation, and onSaveInstanceState writes them
 * back under the same keys. Two tabs switch between equal installments and equal principal; each
 * method fills the total, payment and interest labels and replaces the adapter's rows. Monthly and
 * per-row amounts are multiplied by 10000 for display, while total and interest are shown as
 * computed.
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
import com.cynobex.dzszb.databinding.HunResultActivityBinding;
import com.draromex.utillib.activity.BaseActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import ad.AdManager;

/**
 * 贷款结果
 */
public class HunResultActivity extends BaseActivity {

    private HunResultActivityBinding binding;
    /**
     * Holds RepaymentItem rows; each tab switch replaces the whole list.
     */
    private BaseQuickAdapter adapter;
    // 贷款金额
    private double daiShang;
    private double daiGjj;
    // 年利率
    private double lvShang;
    /**
     * Rates are used as fractions: dividing by 12 gives the monthly rate, e.g. 0.048 becomes
     * 0.004.
     */
    private double lvGjj;
    // 贷款年数
    private int nianShang;
    /**
     * Years times 12 gives the number of monthly periods for each part.
     */
    private int nianGjj;

    /**
     * These extra keys must match those read in onCreate and written in onSaveInstanceState.
     */
    public static void start(Context context, double daiShang, int nianShang, double lvShang,
                             double daiGjj, int nianGjj, double lvGjj) {
        Intent intent = new Intent(context, HunResultActivity.class);
        intent.putExtra("daiShang", daiShang);
        intent.putExtra("nianShang", nianShang);
        intent.putExtra("lvShang", lvShang);
        intent.putExtra("daiGjj", daiGjj);
        intent.putExtra("nianGjj", nianGjj);
        intent.putExtra("lvGjj", lvGjj);
        context.startActivity(intent);
    }

    /**
     * One schedule row. total sums whichever parts are still being repaid in that period; a part
     * whose term has ended leaves its field at 0.
     */
    private static class RepaymentItem {
        public int period;
        public double total;// 每月
        public double commercial;
        public double fund;
    }

    // 等额本息
    private void showEqualInstallment() {
        // 商贷
        // 贷款月利率：年利率/12
        double shangMonth = lvShang / 12;
        // 年数*12=期数
        int shangQi = nianShang * 12;
        // 月利率=r；贷款总额=a；还款月数=n；每月月供额=x
        // 公式：((a·r·(1+r)^n)/((1+r)^n-1))=x
        // Only meaningful for n > 0; r = 0 repays a/n. Example: a = 1, r = 0.004, n = 12 gives
        // x ≈ 0.0855, shown as 855.16.
        double shangX = shangMonth == 0 ? daiShang / shangQi : daiShang * shangMonth * Math.pow(1 + shangMonth, shangQi) / (Math.pow(1 + shangMonth, shangQi) - 1);

        // 公积金
        double gjjMonth = lvGjj / 12;
        int gjjQi = nianGjj * 12;
        // Computed exactly like the commercial payment, with the fund part's own rate and term.
        double gjjX = gjjMonth == 0 ? daiGjj / gjjQi : daiGjj * gjjMonth * Math.pow(1 + gjjMonth, gjjQi) / (Math.pow(1 + gjjMonth, gjjQi) - 1);

        // 统计其中大的期数内，每个期还多少

        int maxQi = Math.max(shangQi, gjjQi);
        List<RepaymentItem> list = new ArrayList<>();
        for (int i = 0; i < maxQi; i++) {
            RepaymentItem repaymentItem = new RepaymentItem();
            repaymentItem.period = i + 1;

            // 商贷存在时
            if (i < shangQi) {
                repaymentItem.total = repaymentItem.total + shangX;
                repaymentItem.commercial = shangX;
            }
            if (i < gjjQi) {
                repaymentItem.total = repaymentItem.total + gjjX;
                repaymentItem.fund = gjjX;
            }
            list.add(repaymentItem);
        }
        // Each part pays its constant amount for its own number of periods, and interest is
        // whatever exceeds both principals. Example: a = 1 and n = 12 with x ≈ 0.0855 totals about
        // 1.026, so interest is about 0.026.
        double total = shangX * shangQi + gjjX * gjjQi;
        double interest = total - daiShang - daiGjj;
        // 总还款
        binding.tvTotal.setText(formatMoney(total));
        // 首月还款
        binding.tvMonthly.setText(formatMoney((shangX + gjjX) * 10000));
        // 利息
        binding.tvInterest.setText(formatMoney(interest));
        // The payment is the sum of both constant amounts, which holds until the shorter term
        // ends, hence the 每月 label.
        binding.tvMonthlyLabel.setText("每月应还款（元）");

        adapter.setList(list);
    }

    /**
     * Uses two decimal places with DecimalFormat's default HALF_EVEN rounding and the default
     * locale's symbols; a new formatter is created on each call.
     */
    private String formatMoney(double money) {
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        return decimalFormat.format(money);
    }

    // 等额本金
    private void showEqualPrincipal() {
        // 商贷
        // 贷款月利率：年利率/12
        double shangMonth = lvShang / 12;
        // 年数*12=期数
        int shangQi = nianShang * 12;
        // 每期 = 本金/期数 + 剩余本金*月利率

        // 公积金
        double gjjMonth = lvGjj / 12;
        int gjjQi = nianGjj * 12;

        // 统计其中大的期数内，每个期还多少
        int maxQi = Math.max(shangQi, gjjQi);
        List<RepaymentItem> list = new ArrayList<>();
        // Accumulates each row's total so that interest is the sum of all payments minus both
        // principals.
        double total = 0;
        for (int i = 0; i < maxQi; i++) {
            RepaymentItem repaymentItem = new RepaymentItem();
            repaymentItem.period = i + 1;

            // 商贷存在时
            if (i < shangQi) {
                // Principal share a/n plus interest on the principal still owed after i periods.
                // Example: a = 12, n = 12, r = 0.01 gives 1.12 in period 1 and 1.01 in period 12.
                double shang = daiShang / shangQi + (daiShang - daiShang / shangQi * i) * shangMonth;
                repaymentItem.total = repaymentItem.total + shang;
                repaymentItem.commercial = shang;
            }
            if (i < gjjQi) {
                // Same rule for the fund part, with its own amount, term and rate.
                double gjj = daiGjj / gjjQi + (daiGjj - daiGjj / gjjQi * i) * gjjMonth;
                repaymentItem.total = repaymentItem.total + gjj;
                repaymentItem.fund = gjj;
            }

            list.add(repaymentItem);
            total = total + repaymentItem.total;
        }
        double interest = total - daiShang - daiGjj;
        binding.tvTotal.setText(formatMoney(total));
        // Each part's payment falls as its principal is repaid, so the first row is shown under
        // the 首月 label.
        binding.tvMonthly.setText(formatMoney(list.get(0).total * 10000));
        binding.tvInterest.setText(formatMoney(interest));
        binding.tvMonthlyLabel.setText("首月应还款（元）");

        adapter.setList(list);
    }

    private void onNavigationClick(View v) {
        // 用户按下工具栏里的"向上"键时引发
        onBackPressed();
    }

    private void openHelp(View v) {
        HelpActivity.start(this);
    }

    /**
     * Requests an ad with request code 1; both listener callbacks do nothing.
     */
    private void showAd() {
        int requestCode = 1;
        AdManager.getInstance().show(this, requestCode, new AdManager.AdListener() {
            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdClose() {
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = HunResultActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initToolbar(binding.toolbar);
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(this::onNavigationClick);

        // After recreation, saved state takes precedence over the intent; the keys match
        // onSaveInstanceState.
        if (savedInstanceState != null) {
            daiShang = savedInstanceState.getDouble("daiShang", 0);
            nianShang = savedInstanceState.getInt("nianShang", 0);
            lvShang = savedInstanceState.getDouble("lvShang", 0);
            daiGjj = savedInstanceState.getDouble("daiGjj", 0);
            nianGjj = savedInstanceState.getInt("nianGjj", 0);
            lvGjj = savedInstanceState.getDouble("lvGjj", 0);
        }
        // 还没数据
        if (nianShang == 0) {
            // Falls back to the extras on first launch, or whenever the commercial term read so
            // far is 0.
            daiShang = getIntent().getDoubleExtra("daiShang", 0);
            nianShang = getIntent().getIntExtra("nianShang", 0);
            lvShang = getIntent().getDoubleExtra("lvShang", 0);
            daiGjj = getIntent().getDoubleExtra("daiGjj", 0);
            nianGjj = getIntent().getIntExtra("nianGjj", 0);
            lvGjj = getIntent().getDoubleExtra("lvGjj", 0);
        }

        // Tab positions 0 and 1 map to the two methods in the switch below.
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("等额本息"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("等额本金"));
        // The listener is attached after both tabs are added, so the automatic selection of the
        // first tab fires no event. The schedule is first drawn by the direct call near the end of
        // onCreate.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // 已选中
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
                // 未被选择
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // 已被重新选中
            }
        });

        // Shows the longer term in periods, e.g. 30 commercial years against 20 fund years gives
        // 360.
        if (nianShang > nianGjj) {
            binding.tvPeriods.setText("" + (nianShang * 12));
        } else {
            binding.tvPeriods.setText("" + (nianGjj * 12));
        }

        // 列表绑定
        adapter = new BaseQuickAdapter(R.layout.hun_result_item, null) {
            // Row amounts are multiplied by 10000 for display, the same as the monthly label.
            protected void convertItem(BaseViewHolder holder, RepaymentItem item) {
                holder.setText(R.id.tv_qishu, item.period + "");
                holder.setText(R.id.tv_zong, formatMoney(item.total * 10000));
                holder.setText(R.id.tv_shang, formatMoney(item.commercial * 10000));
                holder.setText(R.id.tv_gjj, formatMoney(item.fund * 10000));
                // Alternates row backgrounds: even positions are white and odd positions light
                // grey.
                if (holder.getAdapterPosition() % 2 == 0) {
                    holder.setBackgroundColor(R.id.layout_item, Color.WHITE);
                } else {
                    holder.setBackgroundColor(R.id.layout_item, Color.parseColor("#eeeeee"));
                }
            }

            @Override
            protected void convert(BaseViewHolder helper, Object o) {
                // Items come from the RepaymentItem lists passed to setList in the two schedule
                // methods.
                RepaymentItem item = (RepaymentItem) o;
                convertItem(helper, item);
            }
        };
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // 打开帮助
        binding.btnHelp.setOnClickListener(this::openHelp);

        // Draws the equal installment schedule for the first tab, which is selected initially.
        showEqualInstallment();
        showAd();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Uses the same keys as the intent extras, so either source restores the same fields.
        outState.putDouble("daiShang", daiShang);
        outState.putInt("nianShang", nianShang);
        outState.putDouble("lvShang", lvShang);
        outState.putDouble("daiGjj", daiGjj);
        outState.putInt("nianGjj", nianGjj);
        outState.putDouble("lvGjj", lvGjj);
    }

    @Override
    protected void onDestroy() {
        // Removes the tab listener before teardown so later tab events no longer reach the
        // schedule methods.
        binding.tabLayout.clearOnTabSelectedListeners();
        super.onDestroy();
    }
}
