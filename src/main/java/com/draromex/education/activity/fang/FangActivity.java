/*
 * Hosts three loan calculators behind a tab bar, one fragment per loan type. The fragments are
 * added once to layout_content with fixed tags, and switching tabs only hides the current one and
 * shows the selected one, so each fragment keeps its own inputs. After recreation, the fragments
 * are looked up by tag instead of being created again, and the tab that matches the visible
 * fragment is reselected.
 */
package com.draromex.education.activity.fang;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.cynobex.dzszb.R;
import com.cynobex.dzszb.databinding.FangActivityBinding;
import com.draromex.utillib.activity.BaseActivity;

/**
 * 房贷计算器页面
 */
public class FangActivity extends BaseActivity {
    private FangActivityBinding binding;
    /**
     * Holds the fragment now visible, which showFragment() hides before showing the next one.
     */
    private Fragment currentFragment;

    // 商业贷款
    private ShangFragment shangFragment;
    // 公积金贷款
    private GongFragment gongFragment;
    // 组合贷款
    private ZuFragment zuFragment;

    public static void start(Context context) {
        Intent intent = new Intent(context, FangActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FangActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initToolbar(binding.toolbar);
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(this::onNavigationClick);

        // 创建贷款类型标签
        binding.tlType.addTab(binding.tlType.newTab().setText("商业贷款"));
        binding.tlType.addTab(binding.tlType.newTab().setText("公积金贷款"));
        binding.tlType.addTab(binding.tlType.newTab().setText("组合贷款"));
        binding.tlType.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab positions follow the order the tabs were added: 0 commercial, 1 housing
                // fund, 2 combined.
                switch (tab.getPosition()) {
                    case 0:
                        showFragment(shangFragment);
                        break;
                    case 1:
                        showFragment(gongFragment);
                        break;
                    case 2:
                        showFragment(zuFragment);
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

        // The fragment manager restores the three fragments, so adding new ones here would stack
        // duplicates in layout_content; the tags match those used in the add transaction below.
        if (savedInstanceState != null) {
            // Recreated: the fragment manager has restored the three fragments and which is shown.
            shangFragment = (ShangFragment) getSupportFragmentManager().findFragmentByTag("shang");
            gongFragment = (GongFragment) getSupportFragmentManager().findFragmentByTag("gong");
            zuFragment = (ZuFragment) getSupportFragmentManager().findFragmentByTag("zu");
            // currentFragment starts as shangFragment. Selecting tab 1 or 2 runs onTabSelected,
            // which hides shangFragment, shows that fragment and updates currentFragment. Tab 0 is
            // already selected, so only onTabReselected fires and nothing changes.
            currentFragment = shangFragment;
            binding.tlType.getTabAt(!gongFragment.isHidden() ? 1 : !zuFragment.isHidden() ? 2 : 0).select();
            return;
        }
        shangFragment = new ShangFragment();
        gongFragment = new GongFragment();
        zuFragment = new ZuFragment();
        // 添加到容器布局
        getSupportFragmentManager().beginTransaction()
                .add(R.id.layout_content, shangFragment, "shang")
                .add(R.id.layout_content, gongFragment, "gong")
                .hide(gongFragment)
                .add(R.id.layout_content, zuFragment, "zu")
                .hide(zuFragment)
                .commit();
        currentFragment = shangFragment;
    }

    private void onNavigationClick(View view) {
        onBackPressed();
    }

    /**
     * The else branch covers a null currentFragment; in this activity it is set in both onCreate
     * paths before any tab selection can reach here.
     */
    private void showFragment(Fragment fragment) {
        // 显示目标Fragment，隐藏当前Fragment
        if (currentFragment != null) {
            getSupportFragmentManager().beginTransaction()
                    .hide(currentFragment)
                    .show(fragment)
                    .commit();
        } else {
            getSupportFragmentManager().beginTransaction()
                    .show(fragment)
                    .commit();
        }
        currentFragment = fragment;
    }
}
