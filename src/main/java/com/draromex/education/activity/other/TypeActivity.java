/*
 * Lets the user pick an expense or income type and record an amount under it. Two tabs switch
 * tabType between 0 and 1, and loadTypes reloads the 4-column grid for that value off the main
 * thread. Tapping a cell marks it with a foreground overlay and opens JiDialog. On confirm,
 * saveRecord stores a MoneyData whose sign follows tabType, sets RESULT_OK and finishes;
 * dismissing the dialog clears the mark. The edit button opens TypeEditActivity, and a RESULT_OK
 * from it reloads the grid.
 */
package com.draromex.education.activity.other;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.cynobex.dzszb.R;
import com.cynobex.dzszb.databinding.TypeActivityBinding;
import com.draromex.education.db.TypeData;
import com.draromex.education.dialog.JiDialog;
import com.draromex.utillib.activity.BaseActivity;
import com.draromex.utillib.adapter.LAdapter;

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
 * 选择分类
 */
public class TypeActivity extends BaseActivity {
    private TypeActivityBinding binding;
    private LAdapter adapter;
    /**
     * Adapter position of the cell being recorded against, or -1 when there is none; bindItem
     * compares each position with it.
     */
    private int selectedPosition = -1;
    /**
     * Last position bindItem drew with the overlay, so the next selection change can redraw that
     * cell without its mark.
     */
    private int previousPosition;
    /**
     * 0 for the first tab, 1 for the second. It chooses which types the query returns and whether
     * saveRecord negates the amount.
     */
    private int tabType;

    /**
     * The reload happens inside parseResult on RESULT_OK, so the registered callback onEditResult
     * has nothing left to do. Because the contract's input is Void, launch is given null.
     */
    private final ActivityResultLauncher editLauncher = registerForActivityResult(new ActivityResultContract<Void, Void>() {
        @Override
        public Intent createIntent(Context context, Void input) {
            return new Intent(context, TypeEditActivity.class);
        }

        @Override
        public Void parseResult(int resultCode, @Nullable Intent intent) {
            if (resultCode == RESULT_OK) {
                loadTypes();
            }
            return null;
        }
    }, TypeActivity::onEditResult);

    private static void onEditResult(Void v) {
    }

    private void onNavigationClick(View v) {
        onBackPressed();
    }

    /**
     * Only tabType 1 keeps the entered value positive; otherwise 25 is stored as -25. This matches
     * TodayActivity, which counts positive values as income and the rest as outgo.
     */
    private void saveRecord(int position, float value, String remark, long date) {
        TypeData data = (TypeData) adapter.getItem(position);
        MoneyData moneyData = new MoneyData();
        moneyData.typeId = data.id;
        moneyData.value = value;
        if (tabType != 1) {
            moneyData.value = -moneyData.value;
        }
        moneyData.date = date;
        moneyData.remark = remark;
        // A direct DAO call rather than going through Rx like the loads; afterwards the activity
        // closes with RESULT_OK so its caller can refresh.
        DatabaseHolder.getInstance().getDatabase().moneyDao().insert(moneyData);

        showToast("已添加！");
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Clears the selection first, so rebinding both the earlier and the clicked cell draws neither
     * with the overlay.
     */
    private void onDialogDismiss(int position, DialogInterface dialogInterface) {
        selectedPosition = -1;
        adapter.notifyItemChanged(previousPosition);
        adapter.notifyItemChanged(position);
    }

    /**
     * selectedPosition is set before the redraws, so rebinding the previous cell removes its
     * overlay and rebinding the clicked one adds it and stores it in previousPosition.
     */
    private void onTypeClick(LAdapter adapter, View itemView, int position) {
        selectedPosition = position;
        this.adapter.notifyItemChanged(previousPosition);
        this.adapter.notifyItemChanged(position);

        JiDialog dialog = new JiDialog(this, (value, remark, date) -> saveRecord(position, value, remark, date));
        dialog.setOnDismissListener(dialogInterface -> onDialogDismiss(position, dialogInterface));
        dialog.show();
    }

    private void onEditClick(View v) {
        editLauncher.launch(null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TypeActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbar(binding.toolbar);
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(this::onNavigationClick);
        binding.tlIncome.addTab(binding.tlIncome.newTab().setText("支出"));
        binding.tlIncome.addTab(binding.tlIncome.newTab().setText("收入"));
        // The first tab becomes selected as it is added, before this listener exists; tabType's
        // default of 0 already matches it, and onCreate performs the first load.
        binding.tlIncome.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    tabType = 0;
                } else {
                    tabType = 1;
                }
                loadTypes();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        adapter = new LAdapter(R.layout.type_item) {
            @Override
            public void convert(View itemView, Object data, int position) {
                bindItem(itemView, (TypeData) data, position);
            }

            public void bindItem(View itemView, TypeData data, int position) {
                AppCompatImageView imageView = itemView.findViewById(R.id.iv_image);
                MaterialTextView titleText = itemView.findViewById(R.id.tv_title);
                Glide.with(TypeActivity.this).load("file:///android_asset/" + data.image).into(imageView);
                titleText.setText(data.title);
                if (selectedPosition == position) {
                    previousPosition = position;
                    imageView.setForeground(AppCompatResources.getDrawable(TypeActivity.this, R.drawable.type_add_item_fg));
                } else {
                    imageView.setForeground(null);
                }
            }
        };
        adapter.setOnLItemClickListener(this::onTypeClick);
        binding.rvType.setAdapter(adapter);
        // With no animator, notifyItemChanged rebinds a cell in place without a change animation.
        binding.rvType.setItemAnimator(null);
        binding.rvType.setLayoutManager(new GridLayoutManager(this, 4));
        int margin = DisplayUtils.dp2px(this, 15);
        binding.rvType.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Positions 0 to 3 form the first row of the 4-column grid and also get a margin
                // above. Later cells get one only below, so each gap between rows is a single
                // margin.
                if (parent.getChildAdapterPosition(view) < 4) {
                    outRect.set(0, margin, 0, margin);
                } else {
                    outRect.set(0, 0, 0, margin);
                }
            }
        });
        binding.tvEdit.setOnClickListener(this::onEditClick);

        loadTypes();
    }

    private void loadTypes() {
        Observable.just(1).map(this::queryTypes).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<TypeData>>() {
            public void showTypes(List<TypeData> list) {
                adapter.setList(list);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                compositeDisposable.add(disposable);
            }

            @Override
            public void onNext(List<TypeData> value) {
                showTypes(value);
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

    private List<TypeData> queryTypes(Integer integer) {
        // tabType is read when the query executes on the IO thread, not when loadTypes is called.
        return DatabaseHolder.getInstance().getDatabase().typeDao().query(tabType);
    }

    @Override
    protected void onDestroy() {
        // Drops the anonymous listener, which holds a reference to this activity.
        binding.tlIncome.clearOnTabSelectedListeners();
        super.onDestroy();
    }
}
