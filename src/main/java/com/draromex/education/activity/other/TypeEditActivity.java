/*
 * Manages income and expense types. Two tabs set tabType, and loadTypes fills the list for it off
 * the main thread. Tapping a row opens TypeAddActivity with that type; the add button opens it
 * with a new type carrying tabType. Tapping a row's delete icon removes the type. Any successful
 * edit or delete also sets RESULT_OK here, so the screen that opened this one, such as
 * TypeActivity, reloads its types.
 */
package com.draromex.education.activity.other;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.cynobex.dzszb.R;
import com.cynobex.dzszb.databinding.TypeEditActivityBinding;
import com.draromex.education.db.TypeData;
import com.draromex.utillib.activity.BaseActivity;
import com.draromex.utillib.adapter.LAdapter;

import java.util.List;

import money.db.DatabaseHolder;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 收支分类管理
 */
public class TypeEditActivity extends BaseActivity {
    private TypeEditActivityBinding binding;
    private LAdapter adapter;
    /**
     * 0 or 1 by selected tab; passed to the type query and copied into is_income of new types.
     */
    private int tabType;

    /**
     * parseResult both reloads this list and forwards RESULT_OK, so the opener learns of the
     * change once this screen closes; onEditResult stays empty.
     */
    private final ActivityResultLauncher editLauncher = registerForActivityResult(new ActivityResultContract<TypeData, Void>() {
        @Override
        public Intent createIntent(Context context, TypeData input) {
            Intent intent = new Intent(context, TypeAddActivity.class);
            intent.putExtra("data", input);
            return intent;
        }

        @Override
        public Void parseResult(int resultCode, @Nullable Intent intent) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                loadTypes();
            }
            return null;
        }
    }, TypeEditActivity::onEditResult);

    private static void onEditResult(Void v) {
    }

    private void onNavigationClick(View v) {
        onBackPressed();
    }

    private void onTypeClick(LAdapter adapter, View itemView, int position) {
        TypeData typeData = (TypeData) this.adapter.getItem(position);
        // The whole TypeData is passed so that the add screen opens prefilled with its title and
        // icon.
        editLauncher.launch(typeData);
    }

    private void onDeleteClick(LAdapter adapter, View itemView, int position) {
        // Only iv_delete is registered for child clicks below, and this id check ties deletion to
        // that view.
        if (itemView.getId() == R.id.iv_delete) {
            // The delete runs synchronously on the main thread, then the list is reloaded to drop
            // the row.
            DatabaseHolder.getInstance().getDatabase().typeDao().delete((TypeData) this.adapter.getItem(position));
            setResult(RESULT_OK);
            loadTypes();
        }
    }

    private void onAddClick(View v) {
        TypeData data = new TypeData();
        // Taking is_income from the current tab makes the new type belong to the list being
        // viewed.
        data.is_income = tabType;
        editLauncher.launch(data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TypeEditActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbar(binding.toolbar);
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(this::onNavigationClick);
        binding.tlIncome.addTab(binding.tlIncome.newTab().setText("支出"));
        binding.tlIncome.addTab(binding.tlIncome.newTab().setText("收入"));
        binding.tlIncome.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The first tab is selected before this listener exists. tabType's
                // default 0 matches it, and onCreate loads the list itself.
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
        adapter = new LAdapter(R.layout.type_edit_item) {
            @Override
            public void convert(View itemView, Object data, int position) {
                bindItem(itemView, (TypeData) data, position);
            }

            public void bindItem(View itemView, TypeData data, int position) {
                AppCompatImageView imageView = itemView.findViewById(R.id.iv_image);
                MaterialTextView titleText = itemView.findViewById(R.id.tv_title);
                Glide.with(TypeEditActivity.this).load("file:///android_asset/" + data.image).into(imageView);
                titleText.setText(data.title);
            }
        };
        adapter.setOnLItemClickListener(this::onTypeClick);
        // Child clicks on iv_delete go to onDeleteClick, while taps elsewhere on the row go to
        // onTypeClick.
        adapter.addChildClickViewIds(R.id.iv_delete);
        adapter.setOnLItemChildClickListener(this::onDeleteClick);
        binding.rvType.setAdapter(adapter);
        binding.rvType.setLayoutManager(new LinearLayoutManager(this));
        binding.tvAdd.setOnClickListener(this::onAddClick);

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
        // Reads tabType when the query runs, so the result follows the tab selected at
        // that moment.
        return DatabaseHolder.getInstance().getDatabase().typeDao().query(tabType);
    }

    @Override
    protected void onDestroy() {
        // Drops the anonymous listener, which holds a reference to this activity.
        binding.tlIncome.clearOnTabSelectedListeners();
        super.onDestroy();
    }
}
