/*
 * Creates or edits an income or expense type. The type passed in the "data" extra, or a new empty
 * one, supplies the starting title and selected icon. The icon grid lists every file under the
 * draromex/type asset folder, and tapping one sets type.image and redraws the old and new cells so
 * the overlay moves. Saving needs a non-empty title and an icon; it inserts the type through the
 * DAO, returns RESULT_OK and finishes.
 */
package com.draromex.education.activity.other;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cynobex.dzszb.R;
import com.cynobex.dzszb.databinding.TypeAddActivityBinding;
import com.draromex.education.db.TypeData;
import com.draromex.utillib.activity.BaseActivity;
import com.draromex.utillib.adapter.LAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import money.db.DatabaseHolder;
import utils.DisplayUtils;

/**
 * 添加收支分类
 */
public class TypeAddActivity extends BaseActivity {
    private TypeAddActivityBinding binding;
    private LAdapter adapter;
    /**
     * The object being edited: a tapped icon is written to it at once, the title only on save.
     */
    private TypeData type;
    /**
     * Position bindItem last drew as selected; onImageClick redraws it so its overlay is removed.
     */
    private int selectedPosition;

    private void onNavigationClick(View v) {
        onBackPressed();
    }

    private void onImageClick(LAdapter adapter, View itemView, int position) {
        type.image = (String) this.adapter.getItem(position);
        this.adapter.notifyItemChanged(selectedPosition);
        this.adapter.notifyItemChanged(position);
    }

    private void onSaveClick(View v) {
        String title = binding.etTitle.getText().toString();
        if (TextUtils.isEmpty(title)) {
            showToast("请输入分类名称！");
            return;
        }
        // The title is stored before the icon check, so a save rejected for a missing icon still
        // leaves the new title on type in memory.
        type.title = title;

        if (TextUtils.isEmpty(type.image)) {
            showToast("请选择图标！");
            return;
        }

        // A synchronous DAO call on the main thread, made only after both checks pass.
        DatabaseHolder.getInstance().getDatabase().typeDao().insert(type);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TypeAddActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbar(binding.toolbar);
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(this::onNavigationClick);
        // A type sent from TypeEditActivity keeps all its fields, including is_income; without the
        // extra a blank TypeData is used.
        type = (TypeData) getIntent().getSerializableExtra("data");
        if (type == null) {
            type = new TypeData();
        }
        binding.etTitle.setText(type.title);
        adapter = new LAdapter(R.layout.type_add_item) {
            @Override
            protected boolean areItemsTheSame(Object oldItem, Object newItem) {
                return isSameItem((String) oldItem, (String) newItem);
            }

            @Override
            protected boolean areContentsTheSame(Object oldItem, Object newItem) {
                return isSameContent((String) oldItem, (String) newItem);
            }

            @Override
            public void convert(View itemView, Object data, int position) {
                bindItem(itemView, (String) data, position);
            }

            protected boolean isSameItem(String old, String replaced) {
                return old.equals(replaced);
            }

            protected boolean isSameContent(String old, String replaced) {
                return old.equals(replaced);
            }

            public void bindItem(View itemView, String data, int position) {
                AppCompatImageView imageView = itemView.findViewById(R.id.iv_image);
                Glide.with(TypeAddActivity.this).load("file:///android_asset/" + data).into(imageView);
                // Matching by path rather than by position lets an edited type's existing icon
                // show as selected on its first bind, which also sets selectedPosition.
                if (data.equals(type.image)) {
                    selectedPosition = position;
                    imageView.setForeground(AppCompatResources.getDrawable(TypeAddActivity.this, R.drawable.type_add_item_fg));
                } else {
                    imageView.setForeground(null);
                }
            }
        };
        adapter.setOnLItemClickListener(this::onImageClick);
        binding.rvImage.setAdapter(adapter);
        binding.rvImage.setItemAnimator(null);
        binding.rvImage.setLayoutManager(new GridLayoutManager(this, 5));
        int margin = DisplayUtils.dp2px(this, 15);
        binding.rvImage.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The grid has 5 columns, so positions 0 to 4 are the first row and get an extra
                // top margin; every other cell gets only the bottom one.
                if (parent.getChildAdapterPosition(view) < 5) {
                    outRect.set(0, margin, 0, margin);
                } else {
                    outRect.set(0, 0, 0, margin);
                }
            }
        });
        loadImages();
        binding.tvSave.setOnClickListener(this::onSaveClick);
    }

    /**
     * Builds paths such as draromex/type/ plus a file name, relative to assets, and Glide later
     * adds the asset URI prefix. A null listing gives an empty grid, and an IOException is
     * rethrown unchecked from onCreate.
     */
    private void loadImages() {
        try {
            String[] list = getAssets().list("draromex/type");
            List<String> images = new ArrayList<>();
            if (list != null) {
                for (int i = 0; i < list.length; i++) {
                    images.add("draromex/type/" + list[i]);
                }
            }
            adapter.setList(images);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
