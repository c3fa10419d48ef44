/*
 * Shows the current month's budget summary and today's ledger entries. onCreate binds the list,
 * prints the budget from AppPrefs and the month's first and last dates, then starts two background
 * database reads whose results arrive on the main thread. One read sums the month's spending into
 * monthSpent and calls refreshSummary; the other fills the list with today's records, labeled from
 * their category. Tapping the budget opens MoneyDialog with saveBudget as its callback, which
 * stores the value and calls refreshSummary again. monthSpent is the state these paths share;
 * until the month read completes it is 0, so a budget saved before then shows no spending.
 */
package com.draromex.education.activity.other;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.google.android.material.textview.MaterialTextView;
import com.cynobex.dzszb.R;
import com.cynobex.dzszb.databinding.BudgetActivityBinding;
import com.draromex.education.db.TypeData;
import com.draromex.education.dialog.MoneyDialog;
import com.draromex.utillib.activity.BaseActivity;
import com.draromex.utillib.adapter.LAdapter;

import java.util.Calendar;
import java.util.List;

import io.reactivex.rxjava3.disposables.Disposable;

import money.db.DatabaseHolder;
import money.db.MoneyData;
import prefs.AppPrefs;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import utils.DisplayUtils;

/**
 * 预算
 */
public class BudgetActivity extends BaseActivity {

    private BudgetActivityBinding binding;
    private LAdapter adapter;
    /**
     * Month-to-date spending as a positive sum. It is written only in the month query's onNext on
     * the main thread and is read by refreshSummary.
     */
    private float monthSpent;

    public static void start(Context context) {
        Intent intent = new Intent(context, BudgetActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BudgetActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initToolbar(binding.toolbar);
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(this::onNavigationClick);

        // 列表绑定
        adapter = new LAdapter(R.layout.today_item) {
            @Override
            public void convert(View v, Object bean, int position) {
                // Rows are expected to be MoneyData; any other item type fails this cast.
                bindItem(v, (MoneyData) bean, position);
            }

            public void bindItem(View v, MoneyData moneyData, int position) {
                AppCompatImageView ivImage = v.findViewById(R.id.iv_image);
                MaterialTextView tvTitle = v.findViewById(R.id.tv_title);
                MaterialTextView tvRemark = v.findViewById(R.id.tv_remark);
                MaterialTextView tvValue = v.findViewById(R.id.tv_value);

                // tag is an image path under the app's assets, copied from the record's category
                // in queryDayRecords; an empty or null tag shows the default icon instead.
                if (TextUtils.isEmpty(moneyData.tag)) {
                    ivImage.setImageResource(R.mipmap.main_home_item_default);
                } else {
                    Glide.with(BudgetActivity.this)
                            .load("file:///android_asset/" + moneyData.tag)
                            .into(ivImage);
                }
                tvTitle.setText(moneyData.memo);
                tvRemark.setText(moneyData.remark);
                // An empty remark hides its view entirely so the row does not keep a blank line.
                if (TextUtils.isEmpty(moneyData.remark)) {
                    tvRemark.setVisibility(View.GONE);
                } else {
                    tvRemark.setVisibility(View.VISIBLE);
                }
                // value keeps its sign here; loadMonthSpent treats positive values as income and
                // the rest as spending.
                tvValue.setText(DisplayUtils.formatAmount(moneyData.value));
            }
        };
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // 预算刷新
        binding.tvBudget.setText("￥" + DisplayUtils.formatAmount(AppPrefs.getBudget()));

        // 时间
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, and the set calls below rely on Calendar's lenient
        // rollover.
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        // Day 1 at midnight gives the first date of the current month for the start label.
        calendar.set(year, month, 1, 0, 0, 0);
        binding.tvStartDate.setText(DisplayUtils.formatTime(calendar.getTimeInMillis(), "MM.dd"));
        // Day 0 of the next month rolls back to the last day of this month, e.g. month index 1 in
        // a non-leap year gives 02.28; for month index 11, the +1 first rolls into next January,
        // whose day 0 is 12.31.
        calendar.set(year, month + 1, 0, 0, 0, 0);
        binding.tvEndDate.setText(DisplayUtils.formatTime(calendar.getTimeInMillis(), "MM.dd"));

        // Tapping the budget amount opens the editor, and saveBudget then rewrites this same view.
        binding.tvBudget.setOnClickListener(this::showBudgetDialog);

        // 初始化数据
        loadMonthSpent();
        // The two loads run independently and may finish in either order; each touches only its
        // own views.
        loadTodayRecords();
    }

    // 加载本月支出
    private void loadMonthSpent() {
        // 获取当前年月
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);

        // just(1) only supplies a single trigger so that the query runs on the io scheduler and
        // its result is delivered on the main thread; the emitted value is ignored.
        Observable.just(1)
                .map(tick -> queryMonthRecords(calendar, year, month, tick))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<MoneyData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is kept in the inherited compositeDisposable alongside
                        // the activity's other subscriptions.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(List<MoneyData> list) {
                        // 算本月所有支出
                        monthSpent = 0F;
                        // monthSpent is reset first so a repeated call does not add onto the old
                        // total. Positive values are skipped as income, and zero or negative
                        // values are negated and summed, e.g. +500, -20 and -30 give 50.
                        for (int i = 0; i < list.size(); i++) {
                            float v1 = list.get(i).value;
                            if (v1 > 0) {
                                // 这是收入
                            } else {
                                // 这是支出
                                monthSpent += -v1;
                            }
                        }
                        refreshSummary();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed query only shows the exception message; monthSpent and the
                        // summary keep their previous values.
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Queries records from the first instant of the month up to the first instant of the next
     * month. calendar is mutated in place: MILLISECOND is cleared once and stays 0 for end,
     * because set() leaves it untouched. Month index 11 + 1 rolls into January of the next year.
     * The last parameter is the unused trigger from Observable.just.
     */
    private static List<MoneyData> queryMonthRecords(Calendar calendar, int year, int month, Integer o) {
        calendar.set(year, month, 1, 0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long start = calendar.getTimeInMillis();
        calendar.set(year, month + 1, 1, 0, 0, 0);
        long end = calendar.getTimeInMillis();

        return DatabaseHolder.getInstance().getDatabase().moneyDao().query(start, end);
    }

    // 加载今天流水
    private void loadTodayRecords() {
        // 获取当前年月
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Uses the same single-trigger pattern as loadMonthSpent. year, month and day are captured
        // on the main thread before the io work starts, so the list and the header describe the
        // same day.
        Observable.just(1)
                .map(tick -> queryDayRecords(calendar, year, month, day, tick))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<MoneyData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(List<MoneyData> list) {
                        // Replaces the whole list with today's records, already labeled by
                        // queryDayRecords.
                        adapter.setList(list);

                        Calendar calendar = Calendar.getInstance();
                        // set(year, month, day) keeps the current time of day; only the date and
                        // weekday reach the "MM月dd日 E" label.
                        calendar.set(year, month, day);
                        long timeInMillis = calendar.getTimeInMillis();
                        binding.tvToday.setText(DisplayUtils.formatTime(timeInMillis, "MM月dd日 E"));
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Queries records from midnight of the given day to midnight of the next; day + 1 past the
     * month's end rolls into the next month. It then fills each record's memo and tag from its
     * category, with one typeDao lookup per record, all on the io thread. When no category is
     * found, memo becomes 未分类 and tag keeps the value it was loaded with.
     */
    private static List<MoneyData> queryDayRecords(Calendar calendar, int year, int month, int day, Integer o) {
        calendar.set(year, month, day, 0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long start = calendar.getTimeInMillis();
        calendar.set(year, month, day + 1, 0, 0, 0);
        long end = calendar.getTimeInMillis();
        // 查找所有
        List<MoneyData> list = DatabaseHolder.getInstance().getDatabase().moneyDao().query(start, end);
        // 查找分类
        for (int i = 0; i < list.size(); i++) {
            MoneyData moneyData = list.get(i);
            TypeData typeData = DatabaseHolder.getInstance().getDatabase().typeDao().getTypeById(moneyData.typeId);
            if (typeData != null) {
                moneyData.memo = typeData.title;
                moneyData.tag = typeData.image;
            } else {
                moneyData.memo = "未分类";
            }
        }
        return list;
    }

    private void onNavigationClick(View v) {
        // 用户按下工具栏里的"向上"键时引发
        onBackPressed();
    }

    // 更新预算
    private void saveBudget(float value) {
        // The label re-reads the budget from AppPrefs, so it shows what was actually stored.
        // refreshSummary then recomputes using the new budget and the current monthSpent.
        AppPrefs.setBudget(value);
        binding.tvBudget.setText("￥" + DisplayUtils.formatAmount(AppPrefs.getBudget()));
        showToast("已更新！");

        refreshSummary();
    }

    // 设置预算
    private void showBudgetDialog(View v) {
        // saveBudget is handed to MoneyDialog as its callback.
        new MoneyDialog(this, this::saveBudget)
                .show();
    }

    // 刷新统计
    private void refreshSummary() {
        // Everything here derives from AppPrefs.getBudget() and monthSpent; it runs after the
        // month load and after each budget change.
        binding.tvSpent.setText("本月已支出：￥" + DisplayUtils.formatAmount(monthSpent));
        // Goes negative once spending exceeds the budget.
        float remaining = AppPrefs.getBudget() - monthSpent;
        binding.tvRemain.setText("剩余：￥" + DisplayUtils.formatAmount(remaining));

        // The percentage is truncated, e.g. 500 of 2000 gives 25 and 333 of 1000 gives 33. With a
        // zero budget, the division yields NaN or infinity; the check below still sets 100,
        // because monthSpent is never negative.
        int percent = (int) (monthSpent / AppPrefs.getBudget() * 100);
        // Caps the bar at 100 once spending reaches or passes the budget.
        if (monthSpent >= AppPrefs.getBudget()) {
            percent = 100;
        }
        binding.progressBudget.setProgress(percent);

        // 算日均
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // 本月最大天数
        int maxDay = DisplayUtils.getDaysInMonth(year, month);
        // Days left excluding today, e.g. day 10 of a 30-day month leaves 20; on the last day the
        // whole remainder is today's. Daily allowance stays 0 when nothing of the budget remains.
        int leftDay = maxDay - day;
        float daily = 0;
        if (remaining > 0) {
            // Example: 600 remaining on day 10 of a 30-day month is spread over 20 days as 30 per
            // day.
            daily = remaining / Math.max(leftDay, 1);
        }
        binding.tvDaily.setText("￥" + DisplayUtils.formatAmount(daily));
    }

}
