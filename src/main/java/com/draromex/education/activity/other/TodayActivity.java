/*
 * Shows today's income and expense records with totals. loadData runs queryTodayRecords on an IO
 * thread. That query fetches records from local midnight today up to the next midnight and fills
 * each record's memo and tag from its type. render then runs on the main thread and fills the
 * list, the income, outgo and balance figures, and the two bars. A long press opens a
 * DeleteDialog, and confirming it deletes that record, sets RESULT_OK so the caller can refresh,
 * and reloads through loadData.
 */
package com.draromex.education.activity.other;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.google.android.material.textview.MaterialTextView;
import com.cynobex.dzszb.R;
import com.cynobex.dzszb.databinding.TodayActivityBinding;
import com.draromex.education.db.TypeData;
import com.draromex.utillib.activity.BaseActivity;
import com.draromex.utillib.adapter.LAdapter;
import com.draromex.utillib.dialog.DeleteDialog;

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

/**
 * 今日收支列表
 */
public class TodayActivity extends BaseActivity {
    private TodayActivityBinding binding;
    private LAdapter adapter;

    /**
     * The parameter is only the dummy item emitted by Observable.just(1) and is unused. The method
     * builds the half-open window [start, end): at 15:20 on the 31st of a month, start is
     * 00:00:00.000 that day, and the lenient Calendar rolls day 32 to 00:00 on the 1st of the next
     * month.
     */
    private static List<MoneyData> queryTodayRecords(Integer integer) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.set(year, month, dayOfMonth, 0, 0, 0);
        // set(year, month, day, h, m, s) leaves milliseconds untouched, so they are cleared here;
        // the end time reuses this zero.
        calendar.set(Calendar.MILLISECOND, 0);
        long start = calendar.getTimeInMillis();
        calendar.set(year, month, dayOfMonth + 1, 0, 0, 0);
        long end = calendar.getTimeInMillis();
        List<MoneyData> records = DatabaseHolder.getInstance().getDatabase().moneyDao().query(start, end);
        for (int i = 0; i < records.size(); i++) {
            MoneyData moneyData = records.get(i);
            // One type lookup per record. memo and tag are overwritten for display: memo gets the
            // type title and tag the asset path of its icon. A record whose type is gone gets a
            // fixed uncategorized label and keeps its own tag.
            TypeData typeData = DatabaseHolder.getInstance().getDatabase().typeDao().getTypeById(moneyData.typeId);
            if (typeData != null) {
                moneyData.memo = typeData.title;
                moneyData.tag = typeData.image;
            } else {
                moneyData.memo = "未分类";
            }
        }
        return records;
    }

    private void onNavigationClick(View v) {
        onBackPressed();
    }

    /**
     * The delete runs on the main thread before the reload, and position must still match the
     * adapter's list when the dialog is confirmed.
     */
    private void deleteItem(int position) {
        DatabaseHolder.getInstance().getDatabase().moneyDao().delete((MoneyData) adapter.getItem(position));
        setResult(RESULT_OK);
        loadData();
    }

    /**
     * Deletion is deferred to the dialog's confirm callback, which captures position; the method
     * always returns true.
     */
    private boolean showDeleteDialog(LAdapter adapter, View v, int position) {
        new DeleteDialog(this, () -> deleteItem(position)).show();
        return true;
    }

    private void loadData() {
        // just(1) supplies one item so that map can run the query on Schedulers.io(); results are
        // observed on the main thread, where the adapter and views are touched.
        Observable.just(1).map(TodayActivity::queryTodayRecords).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<MoneyData>>() {
            public void render(List<MoneyData> list) {
                adapter.setList(list);

                // 统计收入和支出并设置
                float income = 0;
                float outgo = 0;
                for (int i = 0; i < list.size(); i++) {
                    MoneyData moneyData = list.get(i);
                    // Expenses are stored negative, so a value of 0 falls to the outgo branch and
                    // adds nothing.
                    if (moneyData.value > 0) {
                        income += moneyData.value;
                    } else {
                        // Negating turns a stored -12.5 into 12.5 of outgo, so both totals are
                        // non-negative.
                        outgo += -moneyData.value;
                    }
                }
                binding.tvIncome.setText("￥" + DisplayUtils.formatAmount(income));
                binding.tvOutgo.setText("￥" + DisplayUtils.formatAmount(outgo));
                binding.tvBalance.setText("￥" + DisplayUtils.formatAmount(income - outgo));
                // Each bar shows its side's share of the total: income 300 and outgo 100 give max
                // 400, so 75 and 25. With no records max is 0, 0/0f is NaN, and the int cast
                // yields 0 for both bars.
                float max = income + outgo;
                binding.pbIncome.setProgress((int) (income / max * 100));
                binding.pbOutgo.setProgress((int) (outgo / max * 100));
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                // Adds the subscription to the base class's compositeDisposable.
                compositeDisposable.add(disposable);
            }

            @Override
            public void onNext(List<MoneyData> value) {
                render(value);
            }

            @Override
            public void onError(Throwable e) {
                // A failed query only shows a toast; the list keeps its previous contents.
                showToast(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TodayActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbar(binding.toolbar);
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(this::onNavigationClick);
        // Each today_item row shows the type icon from assets (or a default when tag is empty),
        // the title carried in memo, the remark (hidden when empty), and the signed amount.
        adapter = new LAdapter(R.layout.today_item) {
            @Override
            public void convert(View itemView, Object data, int position) {
                bindItem(itemView, (MoneyData) data, position);
            }

            public void bindItem(View itemView, MoneyData moneyData, int position) {
                AppCompatImageView imageView = itemView.findViewById(R.id.iv_image);
                MaterialTextView titleText = itemView.findViewById(R.id.tv_title);
                MaterialTextView remarkText = itemView.findViewById(R.id.tv_remark);
                MaterialTextView valueText = itemView.findViewById(R.id.tv_value);
                if (TextUtils.isEmpty(moneyData.tag)) {
                    imageView.setImageResource(R.mipmap.main_home_item_default);
                } else {
                    // tag holds a path relative to the app's assets, so the asset URI prefix lets
                    // Glide load it.
                    Glide.with(TodayActivity.this).load("file:///android_asset/" + moneyData.tag).into(imageView);
                }
                titleText.setText(moneyData.memo);
                remarkText.setText(moneyData.remark);
                if (TextUtils.isEmpty(moneyData.remark)) {
                    remarkText.setVisibility(View.GONE);
                } else {
                    remarkText.setVisibility(View.VISIBLE);
                }
                valueText.setText(DisplayUtils.formatAmount(moneyData.value));
            }
        };
        adapter.setOnLItemLongClickListener(this::showDeleteDialog);
        binding.rvMoney.setAdapter(adapter);
        binding.rvMoney.setLayoutManager(new LinearLayoutManager(this));

        loadData();
    }
}
