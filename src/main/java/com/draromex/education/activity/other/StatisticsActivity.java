/*
 * Shows yearly income and expense statistics for the year held in the year field, which starts at
 * the current year and is moved by the previous and next buttons. Three independent loads run on
 * the io scheduler: a summary over all of the year's records, and per-category lists for income
 * and for expenses. Each load posts its result to the main thread and registers its subscription
 * with the activity's compositeDisposable. Every query method rebuilds the year's time range from
 * the year field at the moment it runs, so the year buttons update year and clear pending loads
 * before starting new ones. In the summary, positive values count as income and all other values
 * as expenses.
 */
package com.draromex.education.activity.other;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.textview.MaterialTextView;
import com.cynobex.dzszb.R;
import com.cynobex.dzszb.databinding.StatisticsActivityBinding;
import com.draromex.education.db.TypeData;
import com.draromex.utillib.activity.BaseActivity;
import com.draromex.utillib.adapter.LAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import money.db.DatabaseHolder;
import money.db.MoneyData;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import utils.DisplayUtils;

public class StatisticsActivity extends BaseActivity {

    private StatisticsActivityBinding binding;
    /**
     * Written on the main thread by the year buttons and read by the query methods on io threads.
     */
    private int year;
    private LAdapter incomeAdapter;
    private LAdapter outgoAdapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, StatisticsActivity.class);
        context.startActivity(intent);
    }

    /**
     * One category row. The amount is positive for both income and expenses, and percent is the
     * category's share of its side's total, truncated to an int for the ProgressBar.
     */
    private static class CategoryStat {
        public String image;
        public String title;
        public int percent;
        public float amount;
        public int count;
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    /**
     * The calendar is set to 1 January of the previous year and YEAR is read back, so year stays
     * in step with the shared calendar. Loads still running are dropped, as they read the year field;
     * all three then rerun for the new year.
     */
    private void onPrevYearClick(Calendar calendar, View v) {
        calendar.set(year - 1, 0, 1);
        year = calendar.get(Calendar.YEAR);
        binding.tvDateTop.setText(year + "年统计");
        compositeDisposable.clear();
        loadSummary();
        loadIncome();
        loadOutgo();
    }

    /**
     * Same steps as onPrevYearClick, moving forward: year Y becomes Y+1, and the calendar reads
     * back Y+1 as its YEAR.
     */
    private void onNextYearClick(Calendar calendar, View v) {
        calendar.set(year + 1, 0, 1);
        year = calendar.get(Calendar.YEAR);
        binding.tvDateTop.setText(year + "年统计");
        compositeDisposable.clear();
        loadSummary();
        loadIncome();
        loadOutgo();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = StatisticsActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbar(binding.toolbar);
        setSupportActionBar(binding.toolbar);

        binding.toolbar.setNavigationOnClickListener(this::onBackClick);

        // Created once and captured by both button lambdas, so both buttons step the same
        // instance.
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        binding.tvDateTop.setText(year + "年统计");
        binding.ivPrevious.setOnClickListener(v -> onPrevYearClick(calendar, v));
        binding.ivNext.setOnClickListener(v -> onNextYearClick(calendar, v));

        // The income and outgo adapters differ only in their layout and label text, and both bind
        // CategoryStat rows built by the query methods.
        incomeAdapter = new LAdapter(R.layout.statistics_item_income) {
            @Override
            public void convert(View v, Object data, int i) {
                bindItem(v, (CategoryStat) data, i);
            }

            public void bindItem(View v, CategoryStat data, int i) {
                AppCompatImageView ivImage = v.findViewById(R.id.iv_image);
                MaterialTextView tvTitle = v.findViewById(R.id.tv_title);
                ProgressBar pb = v.findViewById(R.id.pb);
                MaterialTextView tvValue = v.findViewById(R.id.tv_value);
                MaterialTextView tvCount = v.findViewById(R.id.tv_count);
                // A category with no type record keeps a null image, which TextUtils.isEmpty
                // treats as empty, so it gets the default icon. Otherwise Glide loads the named
                // file from the app's assets folder.
                if (TextUtils.isEmpty(data.image)) {
                    ivImage.setImageResource(R.mipmap.main_home_item_default);
                } else {
                    Glide.with(StatisticsActivity.this)
                            .load("file:///android_asset/" + data.image)
                            .into(ivImage);
                }
                tvTitle.setText(data.title);
                pb.setProgress(data.percent);
                tvValue.setText("本年共收入：￥" + DisplayUtils.formatAmount(data.amount));
                tvCount.setText("收入" + data.count + "笔");
            }
        };
        binding.rvIncome.setAdapter(incomeAdapter);
        binding.rvIncome.setLayoutManager(new LinearLayoutManager(this));
        // Converts 10dp to pixels once, and both item decorations use the value.
        int DIVIDER_HEIGHT = DisplayUtils.dp2px(this, 10);
        binding.rvIncome.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect,
                                       View view,
                                       RecyclerView parent,
                                       RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The first item gets space above and below, and every later item only below. This
                // keeps the top edge and every gap between items the same height.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.set(0, DIVIDER_HEIGHT, 0, DIVIDER_HEIGHT);
                } else {
                    outRect.set(0, 0, 0, DIVIDER_HEIGHT);
                }
            }
        });
        outgoAdapter = new LAdapter(R.layout.statistics_item_outgo) {
            @Override
            public void convert(View v, Object data, int i) {
                bindItem(v, (CategoryStat) data, i);
            }

            public void bindItem(View v, CategoryStat data, int i) {
                AppCompatImageView ivImage = v.findViewById(R.id.iv_image);
                MaterialTextView tvTitle = v.findViewById(R.id.tv_title);
                ProgressBar pb = v.findViewById(R.id.pb);
                MaterialTextView tvValue = v.findViewById(R.id.tv_value);
                MaterialTextView tvCount = v.findViewById(R.id.tv_count);
                if (TextUtils.isEmpty(data.image)) {
                    ivImage.setImageResource(R.mipmap.main_home_item_default);
                } else {
                    Glide.with(StatisticsActivity.this)
                            .load("file:///android_asset/" + data.image)
                            .into(ivImage);
                }
                tvTitle.setText(data.title);
                pb.setProgress(data.percent);
                // Amounts were negated in queryOutgoCategories, so expenses show without a minus
                // sign.
                tvValue.setText("本年共支出：￥" + DisplayUtils.formatAmount(data.amount));
                tvCount.setText("支出" + data.count + "笔");
            }
        };
        binding.rvOutgo.setAdapter(outgoAdapter);
        binding.rvOutgo.setLayoutManager(new LinearLayoutManager(this));
        binding.rvOutgo.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect,
                                       View view,
                                       RecyclerView parent,
                                       RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.set(0, DIVIDER_HEIGHT, 0, DIVIDER_HEIGHT);
                } else {
                    outRect.set(0, 0, 0, DIVIDER_HEIGHT);
                }
            }
        });

        // The three loads do not depend on each other, and their results may arrive in any order.
        loadSummary();
        loadIncome();
        loadOutgo();
    }

    private void loadSummary() {
        // Observable.just(1) only triggers the map on an io thread. The 1 reaches queryRecords as
        // its state argument, which is not read.
        Observable.just(1)
                .map(this::queryRecords)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<MoneyData>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the Disposable lets the year buttons cancel this load
                        // through compositeDisposable.clear().
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(List<MoneyData> o) {
                        onResult(o);
                    }

                    public void onResult(List<MoneyData> moneyDataList) {
                        float totalIncome = 0, totalExpenses = 0;
                        for (int i = 0; i < moneyDataList.size(); i++) {
                            MoneyData moneyData = moneyDataList.get(i);
                            // The sign decides the side: a value of 50 adds 50 to income, a value
                            // of -30 adds 30 to expenses, and 0 adds nothing to either.
                            if (moneyData.value > 0) {
                                totalIncome += moneyData.value;
                            } else {
                                totalExpenses += Math.abs(moneyData.value);
                            }
                        }

                        binding.tvIncome.setText("￥" + DisplayUtils.formatAmount(totalIncome));
                        binding.tvOutgo.setText("￥" + DisplayUtils.formatAmount(totalExpenses));
                        binding.tvBalance.setText("￥" + DisplayUtils.formatAmount(totalIncome - totalExpenses));

                        // Each bar shows its side's truncated share of all money moved: income 300
                        // and expenses 100 give 75 and 25.
                        float total = totalIncome + totalExpenses;
                        binding.pbIncome.setProgress((int) ((totalIncome / total) * 100));
                        binding.pbOutgo.setProgress((int) ((totalExpenses / total) * 100));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Exceptions thrown by the query on the io thread arrive here on the main
                        // thread and are shown as a toast with their message.
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void loadIncome() {
        Observable.just(1)
                .map(this::queryIncomeCategories)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<CategoryStat>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Same registration as in loadSummary, so a year change drops this
                        // category load too.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(List<CategoryStat> o) {
                        onResult(o);
                    }

                    public void onResult(List<CategoryStat> list) {
                        // Replaces the whole list, so categories from the previously shown year
                        // disappear.
                        incomeAdapter.setList(list);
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

    private void loadOutgo() {
        Observable.just(1)
                .map(this::queryOutgoCategories)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<CategoryStat>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(List<CategoryStat> o) {
                        onResult(o);
                    }

                    public void onResult(List<CategoryStat> list) {
                        outgoAdapter.setList(list);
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

    private List<CategoryStat> queryIncomeCategories(Integer state) {
        // 获取本年开始和结束时间戳
        Calendar startCalendar = Calendar.getInstance();
        // Midnight on 1 January of year, in the device's default time zone. set() leaves the
        // milliseconds of the current time in place, which is why the next line zeroes them.
        startCalendar.set(year, 0, 1, 0, 0, 0);
        startCalendar.set(Calendar.MILLISECOND, 0);
        long startTimestamp = startCalendar.getTimeInMillis();
        // 结束时间为下一年的开始时间
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.set(year + 1, 0, 1, 0, 0, 0);
        endCalendar.set(Calendar.MILLISECOND, 0);
        long endTimestamp = endCalendar.getTimeInMillis();

        // 按照收入收支的类别进行分类
        List<Integer> incomeTypes = DatabaseHolder.getInstance().getDatabase().moneyDao()
                .queryIncomeTypeIds(
                        startTimestamp, endTimestamp
                );

        List<CategoryStat> categoryStatList = new ArrayList<>();
        // Sums income amounts across all categories. It is the base for each category's percent.
        float totalIncome = 0;
        // Runs one amount query and one type lookup per category id, so the number of database
        // calls grows with the number of categories in the year.
        for (int i = 0; i < incomeTypes.size(); i++) {
            int typeId = incomeTypes.get(i);
            CategoryStat categoryStat = new CategoryStat();
            List<MoneyData> incomes = DatabaseHolder.getInstance().getDatabase().moneyDao()
                    .queryIncomesByType(
                            typeId,
                            startTimestamp, endTimestamp
                    );
            // A missing type record gives the title "未分类" and leaves image null.
            TypeData typeData = DatabaseHolder.getInstance().getDatabase().typeDao().getTypeById(typeId);
            if (typeData == null) {
                categoryStat.title = "未分类";
            } else {
                categoryStat.title = typeData.title;
                categoryStat.image = typeData.image;
            }
            categoryStat.count = incomes.size();
            for (int j = 0; j < incomes.size(); j++) {
                // Income values are summed as stored, e.g. 100 and 50 give an amount of 150 and a
                // count of 2.
                categoryStat.amount += incomes.get(j).value;
            }
            totalIncome += categoryStat.amount;
            categoryStatList.add(categoryStat);
        }

        for (int i = 0; i < categoryStatList.size(); i++) {
            CategoryStat categoryStat = categoryStatList.get(i);
            // Truncation means the shares need not add up to 100: amounts 1 and 2 out of 3 give 33
            // and 66.
            categoryStat.percent = (int) ((categoryStat.amount / totalIncome) * 100);
        }

        return categoryStatList;
    }

    private List<CategoryStat> queryOutgoCategories(Integer state) {
        // 获取本年开始和结束时间戳
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.set(year, 0, 1, 0, 0, 0);
        startCalendar.set(Calendar.MILLISECOND, 0);
        long startTimestamp = startCalendar.getTimeInMillis();
        // 结束时间为下一年的开始时间
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.set(year + 1, 0, 1, 0, 0, 0);
        endCalendar.set(Calendar.MILLISECOND, 0);
        long endTimestamp = endCalendar.getTimeInMillis();

        // 按照收入收支的类别进行分类
        List<Integer> expenseTypes = DatabaseHolder.getInstance().getDatabase().moneyDao()
                .queryExpenseTypeIds(
                        startTimestamp, endTimestamp
                );

        List<CategoryStat> categoryStatList = new ArrayList<>();
        // Sums the positive expense amounts of all categories. It is the base for each category's
        // percent.
        float totalExpenses = 0;
        for (int i = 0; i < expenseTypes.size(); i++) {
            int typeId = expenseTypes.get(i);
            CategoryStat categoryStat = new CategoryStat();
            List<MoneyData> expenses = DatabaseHolder.getInstance().getDatabase().moneyDao()
                    .queryExpensesByType(
                            typeId,
                            startTimestamp, endTimestamp
                    );
            TypeData typeData = DatabaseHolder.getInstance().getDatabase().typeDao().getTypeById(typeId);
            if (typeData == null) {
                categoryStat.title = "未分类";
            } else {
                categoryStat.title = typeData.title;
                categoryStat.image = typeData.image;
            }
            categoryStat.count = expenses.size();
            for (int j = 0; j < expenses.size(); j++) {
                // Expense values are negated before summing, e.g. stored values -20 and -5 give an
                // amount of 25.
                categoryStat.amount += -expenses.get(j).value;
            }
            totalExpenses += categoryStat.amount;
            categoryStatList.add(categoryStat);
        }

        for (int i = 0; i < categoryStatList.size(); i++) {
            CategoryStat categoryStat = categoryStatList.get(i);
            // Truncated in the same way as the income shares, e.g. 25 and 75 out of 100 give
            // exactly 25 and 75.
            categoryStat.percent = (int) ((categoryStat.amount / totalExpenses) * 100);
        }

        return categoryStatList;
    }

    /**
     * Returns the year's records for the summary in one query; loadSummary then splits them by
     * sign.
     */
    private List<MoneyData> queryRecords(Integer state) {
        // 获取本年开始和结束时间戳
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.set(year, 0, 1, 0, 0, 0);
        startCalendar.set(Calendar.MILLISECOND, 0);
        long startTimestamp = startCalendar.getTimeInMillis();
        // 结束时间为下一年的开始时间
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.set(year + 1, 0, 1, 0, 0, 0);
        endCalendar.set(Calendar.MILLISECOND, 0);
        long endTimestamp = endCalendar.getTimeInMillis();

        return DatabaseHolder.getInstance()
                .getDatabase()
                .moneyDao()
                .query(startTimestamp, endTimestamp);
    }

}
