/*
 * Shows a selected day's money records in a list with totals for that day and for its whole month,
 * and lets the user change the day, pick a date, delete a record or open other screens. The year,
 * month and day fields are the shared state. Each change to them, each deletion, an OK result from
 * TodayActivity and an outside refresh call is followed by loadMonthStats and then loadDayData.
 * Each loader runs its database query on an RxJava io thread, hands the list to the main thread
 * and stores its subscription in compositeDisposable. The day loader also copies each record's
 * type title and image into memo and tag, so a row can show a title and an asset icon.
 */
package com.draromex.education.activity.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.cynobex.dzszb.R;
import com.cynobex.dzszb.databinding.MainHomeFragmentBinding;
import com.draromex.education.activity.fang.FangActivity;
import com.draromex.education.activity.other.BudgetActivity;
import com.draromex.education.activity.other.StatisticsActivity;
import com.draromex.education.activity.other.TodayActivity;
import com.draromex.education.db.TypeData;
import com.draromex.education.dialog.DateDialog;
import com.draromex.utillib.activity.BaseFragment;
import com.draromex.utillib.adapter.LAdapter;
import com.draromex.utillib.dialog.DeleteDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Calendar;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

import money.db.DatabaseHolder;
import money.db.MoneyData;

import utils.DisplayUtils;

public class HomeFragment extends BaseFragment {

    /**
     * Set in onCreateView; onViewCreated and the main-thread observers reach every view through
     * it.
     */
    private MainHomeFragmentBinding binding;

    /**
     * Selected date shared by the loaders, the date dialog and the arrow buttons; it starts at
     * today in onViewCreated, and month is zero-based as in Calendar, so 0 is January and the
     * header adds one.
     */
    private int year;
    private int month;
    private int day;
    /**
     * Created in onViewCreated; loadDayData replaces its list and deleteRecord reads the record at
     * a position from it.
     */
    private LAdapter adapter;
    /**
     * Registered in a field initializer, so registration happens before the fragment starts, as
     * result launchers require. On RESULT_OK the month totals and the day list are reloaded inside
     * parseResult itself, which is why onTodayResult has nothing left to do.
     */
    private final ActivityResultLauncher<Void> todayLauncher = registerForActivityResult(new ActivityResultContract<Void, Void>() {
        @Override
        public Intent createIntent(Context context, Void nothing) {
            return new Intent(context, TodayActivity.class);
        }

        @Override
        public Void parseResult(int resultCode, Intent intent) {
            if (resultCode == Activity.RESULT_OK) {
                loadMonthStats();
                loadDayData();
            }
            return null;
        }
    }, HomeFragment::onTodayResult);

    /**
     * 加载当月账单数据，统计收入、支出和结余。
     */
    private void loadMonthStats() {
        // The constant 1 only starts the chain; map runs the month query on the io thread, and the
        // list arrives on the main thread where the views may be touched.
        Observable.just(1).map(this::loadMonthRecords).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<MoneyData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription goes into compositeDisposable, which this fragment
                        // shares with its base class.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(List<MoneyData> list) {
                        binding.tvDateTop.setText(year + "年" + (month + 1) + "月");
                        // Positive values count as income and all others as spending by their
                        // absolute value, so -30 adds 30 to outgo and 0 adds nothing; the balance
                        // is income minus outgo, e.g. 500 and 120 give 380.
                        float income = 0;
                        float outgo = 0;
                        for (int i = 0; i < list.size(); i++) {
                            float f = list.get(i).value;
                            if (f > 0) {
                                income += f;
                            } else {
                                outgo += -f;
                            }
                        }
                        binding.tvIncome.setText("￥" + DisplayUtils.formatAmount(income));
                        binding.tvOutgo.setText("￥" + DisplayUtils.formatAmount(outgo));
                        binding.tvBalance.setText("￥" + DisplayUtils.formatAmount(income - outgo));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed query only shows its message as a toast; the totals keep their
                        // previous text.
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Returns the records between local midnight of the selected day and the next midnight; the
     * argument only fits RxJava's map. Calendar is lenient, so on 31 January day + 1 gives 1
     * February as the end.
     */
    private List<MoneyData> loadDayRecords(Integer unused) {
        Calendar c = Calendar.getInstance();
        c.set(year, month, day, 0, 0, 0);
        // This set call leaves the current milliseconds in place, so they are cleared to make
        // start an exact midnight; end reuses the same Calendar and keeps the zero.
        c.set(Calendar.MILLISECOND, 0);
        long start = c.getTimeInMillis();
        c.set(year, month, day + 1, 0, 0, 0);
        long end = c.getTimeInMillis();
        List<MoneyData> result = DatabaseHolder.getInstance().getDatabase()
                .moneyDao()
                .query(start, end);
        // Each record's type is looked up on this io thread; memo takes the type's title and tag
        // the image name that the list row loads from assets.
        for (int i = 0; i < result.size(); i++) {
            MoneyData data = result.get(i);
            TypeData typeData = DatabaseHolder.getInstance()
                    .getDatabase()
                    .typeDao()
                    .getTypeById(data.typeId);
            if (typeData != null) {
                data.memo = typeData.title;
                data.tag = typeData.image;
            } else {
                // With no matching type the memo gets the uncategorised label and tag is left
                // unchanged, so the row uses the default icon only if tag is empty.
                data.memo = "未分类";
            }
        }
        return result;
    }

    /**
     * 查询当月账单数据。
     *
     * @param unused 占位数据
     * @return 当月账单
     */
    private List<MoneyData> loadMonthRecords(Integer unused) {
        // The range runs from the 1st at midnight to the 1st of the next month; for December,
        // month + 1 = 12 rolls over to January of the next year.
        Calendar c = Calendar.getInstance();
        c.set(year, month, 1, 0, 0, 0);
        c.set(Calendar.MILLISECOND, 0);
        long start = c.getTimeInMillis();
        c.set(year, month + 1, 1, 0, 0, 0);
        long end = c.getTimeInMillis();
        return DatabaseHolder.getInstance().getDatabase().moneyDao().query(start, end);
    }

    /**
     * Empty because parseResult has already reloaded the data.
     */
    private static void onTodayResult(Void unused) {

    }

    /**
     * 选择日期时的处理
     *
     * @param year  年
     * @param month 月
     * @param day   日
     */
    private void onDateSelected(int year, int month, int day) {
        // The dialog's values replace the shared date before both loaders run, so they query the
        // new day and month.
        this.year = year;
        this.month = month;
        this.day = day;
        loadMonthStats();
        loadDayData();
    }

    private void showDatePicker(View v) {
        // The dialog opens on the current selection and reports the chosen date through
        // onDateSelected.
        new DateDialog(requireContext(),
                this::onDateSelected).showWithDate(year, month, day);
    }

    private void onPrevDayClick(Calendar c, View v) {
        // c is the Calendar from onViewCreated, shared with onNextDayClick; day - 1 relies on
        // leniency, so 1 March becomes the last day of February, and the fields are read back
        // normalised.
        c.set(year, month, day - 1);
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);
        loadMonthStats();
        loadDayData();
    }

    /**
     * 选择下一天的处理
     *
     * @param c 日历
     * @param v 点击的控件
     */
    private void onNextDayClick(Calendar c, View v) {
        // Same as the previous-day step with day + 1, so 31 December moves to 1 January of the
        // next year and the month header changes too.
        c.set(year, month, day + 1);
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);
        loadMonthStats();
        loadDayData();
    }

    private void deleteRecord(int position) {
        // The delete is called directly here, not through the io scheduler the loaders use, and
        // both views are reloaded afterwards.
        MoneyData data = (MoneyData) adapter.getItem(position);
        DatabaseHolder.getInstance().getDatabase().moneyDao().delete(data);
        loadMonthStats();
        loadDayData();
    }

    /**
     * 当每日账单详情控件长按时的处理
     *
     * @param parent   适配器
     * @param view     控件
     * @param position 位置
     * @return true -- 终止事件
     */
    private boolean onItemLongClick(LAdapter parent, View view, int position) {

        // The record is deleted only when the dialog's confirm callback runs; position is captured
        // now, so it refers to the list as it was at the long press.
        new DeleteDialog(requireContext(),
                () -> deleteRecord(position)).show();
        return true;
    }

    private void onTodayClick(View v) {
        // Launched with null because the contract takes no input.
        todayLauncher.launch(null);
    }

    private void onBudgetClick(View v) {
        BudgetActivity.start(requireContext());
    }

    private void onFangClick(View v) {
        FangActivity.start(requireContext());
    }

    private void onStatisticsClick(View v) {
        StatisticsActivity.start(requireContext());
    }

    /**
     * 加载当日账单数据，并进行统计
     */
    private void loadDayData() {
        // Same pattern as loadMonthStats, but the list also replaces the adapter's rows.
        Observable.just(1).map(this::loadDayRecords).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<MoneyData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(List<MoneyData> list) {
                        adapter.setList(list);
                        Calendar c = Calendar.getInstance();
                        // Only the date is set and the current time of day is kept, which is
                        // enough for the month, day and weekday label.
                        c.set(year, month, day);
                        long timeInMillis = c.getTimeInMillis();
                        binding.tvCurrentDay.setText(
                                DisplayUtils.formatTime(
                                        timeInMillis,
                                        "MM月dd日 E"));
                        // Same income and spending rule as the month totals, limited to the
                        // selected day.
                        float income = 0;
                        float outgo = 0;
                        for (int i = 0; i < list.size(); i++) {
                            float f = list.get(i).value;
                            if (f > 0) {
                                income += f;
                            } else {
                                outgo += -f;
                            }
                        }
                        binding.tvCurrentIncome.setText("收入：" + DisplayUtils.formatAmount(income));
                        binding.tvCurrentOutgo.setText("支出：" + DisplayUtils.formatAmount(outgo));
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
     * Called from outside, e.g. by MainActivity after TypeActivity returns OK; it reloads in the
     * same order as every other change.
     */
    public void refresh() {
        loadMonthStats();
        loadDayData();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = MainHomeFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This Calendar seeds the date with today and is then captured by both arrow listeners as
        // their working calendar.
        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);

        binding.tvDateTop.setOnClickListener(this::showDatePicker);
        binding.ivPrevious.setOnClickListener(v -> onPrevDayClick(c, v));
        binding.ivNext.setOnClickListener(v -> onNextDayClick(c, v));

        (adapter = new LAdapter(R.layout.main_home_item) {
            @Override
            public void convert(View holder, Object item, int position) {
                bindItem(holder, (MoneyData) item, position);
            }

            public void bindItem(View holder, MoneyData item, int position) {
                AppCompatImageView iv_image = holder.findViewById(R.id.iv_image);
                TextView tv_title = holder.findViewById(R.id.tv_title);
                TextView tv_remark = holder.findViewById(R.id.tv_remark);
                TextView tv_value = holder.findViewById(R.id.tv_value);

                // An empty tag uses the bundled default icon; otherwise tag is a file name under
                // the app's assets, loaded by Glide.
                if (TextUtils.isEmpty(item.tag)) {
                    iv_image.setImageResource(R.mipmap.main_home_item_default);
                } else {
                    Glide.with(requireContext())
                            .load("file:///android_asset/" + item.tag)
                            .into(iv_image);
                }

                tv_title.setText(item.memo);
                tv_remark.setText(item.remark);
                // The remark line is hidden when empty, so rows without a note take less space.
                if (TextUtils.isEmpty(item.remark)) {
                    tv_remark.setVisibility(View.GONE);
                } else tv_remark.setVisibility(View.VISIBLE);
                tv_value.setText(DisplayUtils.formatAmount(item.value));

            }
        }).setOnLItemLongClickListener(this::onItemLongClick);
        binding.rvMoney.setAdapter(adapter);
        binding.rvMoney.setLayoutManager(new LinearLayoutManager(requireContext()));

        // 以下是功能控件
        binding.tvHome1.setOnClickListener(this::onTodayClick);
        binding.tvHome2.setOnClickListener(this::onBudgetClick);
        binding.tvHome3.setOnClickListener(this::onFangClick);
        binding.tvHome4.setOnClickListener(this::onStatisticsClick);
        // The first load for today comes after the adapter exists, because loadDayData's observer
        // writes to it.
        loadMonthStats();
        loadDayData();
    }
}
