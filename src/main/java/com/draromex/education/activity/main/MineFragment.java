/*
 * Settings-style page that opens the feedback, agreement, privacy and about pages, empties the
 * app's cache folder and shows a banner ad. The banner is requested when the view is created; the
 * ad object handed back through setBannerAd is destroyed together with the view.
 */
package com.draromex.education.activity.main;

import ad.AdManager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.cynobex.dzszb.databinding.MainMineFragmentBinding;
import com.draromex.jspagelib.JSAboutActivity;
import com.draromex.jspagelib.JSContractActivity;
import com.draromex.jspagelib.JSFeedbackListActivity;
import com.draromex.utillib.activity.BaseFragment;

import java.io.File;

import utils.DisplayUtils;

public class MineFragment extends BaseFragment {

    private MainMineFragmentBinding binding;
    /**
     * Set by the ad loader's callback, then destroyed and cleared in onDestroyView.
     */
    private TTNativeExpressAd bannerAd;

    /**
     * 以下是功能控件的点击处理
     */
    private void onFeedbackClick(View v) {
        JSFeedbackListActivity.start(requireContext());
    }

    private void onContractClick(View v) {
        JSContractActivity.startUserAgreement(requireContext());
    }

    private void onPrivacyClick(View v) {
        JSContractActivity.startPrivacyPolicy(requireContext());
    }

    private void onAboutClick(View v) {
        JSAboutActivity.start(requireContext());
    }

    private void onClearCacheClick(View v) {
        File cache = requireContext().getCacheDir();
        // The size is measured before deleting, so the toast reports what was freed; listFiles
        // returns null if the folder cannot be read, and then nothing is deleted.
        String text = DisplayUtils.formatFolderSize(cache);
        File[] files = cache.listFiles();
        if (files != null) {
            for (File file : files) {
                DisplayUtils.deleteFile(file);
            }
        }
        showToast("释放" + text);
    }

    private void setBannerAd(TTNativeExpressAd ad) {
        this.bannerAd = ad;
    }

    private void loadBannerAd() {
        String tag = MineFragment.class.getSimpleName() + "-banner";
        // Width is the screen width less a 17 dp margin on each side, and height keeps a 300:45
        // ratio, e.g. 1080 px with 17 dp = 51 px gives 978 by 146.
        int adWidth = DisplayUtils.getScreenWidth(requireContext()) - DisplayUtils.dp2px(requireContext(), 17) * 2;
        int adHeight = (int) (adWidth / 300f * 45);
        AdManager.getInstance().loadBanner(requireActivity(), binding.layoutAd, adWidth, adHeight, tag, this::setBannerAd);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = MainMineFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // The ad is released before the view goes away, and the field is cleared so a later view
        // starts without it.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        bannerAd = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.tvFeedback.setOnClickListener(this::onFeedbackClick);
        binding.tvAgreement.setOnClickListener(this::onContractClick);
        binding.tvPrivacy.setOnClickListener(this::onPrivacyClick);
        binding.tvAbout.setOnClickListener(this::onAboutClick);
        binding.tvClear.setOnClickListener(this::onClearCacheClick);
        loadBannerAd();
    }
}
