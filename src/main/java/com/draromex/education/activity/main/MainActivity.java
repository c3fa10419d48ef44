/*
 * Hosts the home and mine fragments in one container and switches between them by hiding one and
 * showing the other. The add button opens TypeActivity and, on RESULT_OK, asks the home fragment
 * to reload. Each resume loads an interstitial ad and, once per activity instance, asks the server
 * for a newer version. Accepting the offer downloads the package into the cache folder and hands
 * it to the system installer through a FileProvider URI. A forced update closes the activity if
 * the user declines or the download fails.
 */
package com.draromex.education.activity.main;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import ad.AdManager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.cynobex.dzszb.R;
import com.cynobex.dzszb.databinding.MainActivityBinding;
import com.draromex.education.activity.other.TypeActivity;
import com.draromex.utillib.activity.BaseActivity;
import com.draromex.utillib.dialog.VersionDialog;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import network.ApiService;
import network.RequestSigner;

import popup.PopupManager;

public class MainActivity extends BaseActivity {

    private MainActivityBinding binding;
    /**
     * Both fragments are created or restored in onCreate; currentFragment is whichever of them is
     * shown.
     */
    private HomeFragment homeFragment;
    private MineFragment mineFragment;
    private Fragment currentFragment;
    /**
     * Time in milliseconds of the last back press that showed the exit hint.
     */
    private long backTime;
    /**
     * Lets the interstitial show at most once per activity instance, although onResume loads it
     * every time.
     */
    private boolean showAd;
    /**
     * Guards checkUpdateOnce; it is not saved in the state bundle, so a recreated activity checks
     * again.
     */
    private boolean versionChecked;
    /**
     * Registered in a field initializer, before the activity starts; the reload happens inside
     * parseResult, so onTypeResult is empty.
     */
    private final ActivityResultLauncher<Void> typeLauncher = registerForActivityResult(new ActivityResultContract<Void, Void>() {
        @Override
        public Intent createIntent(Context context, Void nothing) {
            return new Intent(context, TypeActivity.class);
        }

        @Override
        public Void parseResult(int resultCode, Intent intent) {
            if(resultCode == RESULT_OK) {
                homeFragment.refresh();
            }
            return null;
        }
    }, MainActivity::onTypeResult);

    private void checkVersion() {
        // The request is built from the signer's client and runs on an io thread, with the reply
        // handled on the main thread.
        RequestSigner.getInstance().getClient().create(ApiService.class)
                .checkVersion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(JsonObject o) {
                        // The dialog appears only when code is 200 and data is not JSON null; any
                        // other reply does nothing.
                        if (o.get("code").getAsInt() == 200 && !o.get("data").isJsonNull()) {
                            JsonObject data = o.get("data").getAsJsonObject();
                            // is_enforce equal to 1 marks a forced update; any other value is
                            // treated as optional.
                            final int isEnforce = data.get("is_enforce").getAsInt();
                            String version = data.get("version").getAsString();
                            String content = data.get("content").getAsString();
                            final String downloadUrl = data.get("download_url").getAsString();

                            String title = "新版本：" + version;
                            title += "\n类型：" + (isEnforce == 1 ? "强制" : "非强制");
                            title += "\n更新内容：" + content;
                            new VersionDialog(MainActivity.this,
                                    new VersionDialog.Callback() {
                                        @Override
                                        public void onUpdate() {
                                            downloadApk(downloadUrl, isEnforce);
                                        }

                                        @Override
                                        public void onCancel() {
                                            // Declining a forced update closes this activity;
                                            // declining an optional one changes nothing.
                                            if (isEnforce == 1) {
                                                finish();
                                            }
                                        }
                                    }).showWithContent(title);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void downloadApk(String url, int isEnforce) {
        showLoading();
        // The file name is the URL's last path segment, e.g. a URL ending in /app-2.apk saves as
        // app-2.apk in getCacheDir.
        String name = url.substring(url.lastIndexOf("/") + 1);
        String path = new File(getCacheDir(), name).getAbsolutePath();
        FileDownloader.getImpl().create(url)
                .setPath(path)
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void completed(BaseDownloadTask task) {
                        dismissLoading();

                        File file = new File(path);
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // NEW_TASK and the read grant let the installer open the content URI; the
                        // authority is the package name plus .fileprovider, which has to match the
                        // app's declared provider.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.setDataAndType(
                                FileProvider.getUriForFile(
                                        MainActivity.this,
                                        getPackageName() +
                                                ".fileprovider",
                                        file
                                ), "application/vnd.android.package-archive"
                        );
                        startActivity(intent);
                        // The activity closes as soon as the installer has been started.
                        finish();
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        dismissLoading();
                        showToast("网络连接错误，请重试！");
                        // Loading is dismissed and a retry hint is shown; for a forced update the
                        // activity also closes.
                        if (isEnforce == 1) {
                            finish();
                        }
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int currentOffset, int totalLength) {

                    }

                    @Override
                    protected void pending(BaseDownloadTask task, int currentOffset, int totalLength) {

                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int currentOffset, int totalLength) {
                        // Percentage of bytes so far over the total, e.g. 2,500,000 of 10,000,000
                        // gives 25%; the float 100f keeps the division from truncating to zero.
                        setLoadingText("下载新版本：" + (int) (currentOffset * 100f / totalLength) + "%");
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {

                    }
                })
                .start();
    }

    private static void onTypeResult(Void unused) {

    }

    private void onHomeTabClick(View v) {
        switchFragment(homeFragment);
    }

    private void onMineTabClick(View v) {
        switchFragment(mineFragment);
    }

    /**
     * 类型点击时的处理
     *
     * @param v 点击的控件
     */
    private void onTypeClick(View v) {
        typeLauncher.launch(null);
    }

    private void loadInterstitialAd() {
        // Placement 1 is both loaded and shown; onLoaded may fire after every resume, but showAd
        // lets only the first one show the ad.
        AdManager.getInstance().loadInterstitial(this, 1, new AdManager.InterstitialListener() {
            @Override
            public void onLoaded() {
                if (!showAd) {
                    showAd = true;
                    AdManager.getInstance().showInterstitial(MainActivity.this, 1);
                }

            }

            @Override
            public void onAdClose() {

            }

        });
    }

    /**
     * 还未请求版本时进行请求
     */
    private void checkUpdateOnce() {
        if (!versionChecked) {
            versionChecked = true;
            checkVersion();
        }
    }

    private void switchFragment(Fragment target) {
        // Hide and show go into one transaction, so the old fragment is hidden and the new one
        // shown together; without a current fragment only the target is shown.
        if (currentFragment != null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .hide(currentFragment)
                    .show(target)
                    .commit();
        } else {
            getSupportFragmentManager()
                    .beginTransaction()
                    .show(target)
                    .commit();
        }
        currentFragment = target;

    }

    @Override
    public void onBackPressed() {
        // Back exits only if pressed again within 2000 ms of the hint; presses 2.5 s apart just
        // show the hint again and restart the window.
        if (System.currentTimeMillis() - backTime > 2000) {
            showToast("再一次则退出");
            backTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MainActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        fitStatusBar(binding.layoutContent);
        binding.tvHome.setOnClickListener(this::onHomeTabClick);
        binding.tvMine.setOnClickListener(this::onMineTabClick);
        binding.ivAdd.setOnClickListener(this::onTypeClick);
        if (savedInstanceState != null) {
            // Recreated: the fragment manager has restored both fragments and which is shown.
            homeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag("home");
            mineFragment = (MineFragment) getSupportFragmentManager().findFragmentByTag("mine");
            // Only the mine fragment's hidden flag is checked: if it is hidden, home is taken to
            // be the shown fragment.
            currentFragment = mineFragment.isHidden() ? homeFragment : mineFragment;
        } else {
            homeFragment = new HomeFragment();
            mineFragment = new MineFragment();
            // Both fragments are added once under the tags home and mine, so findFragmentByTag can
            // find them after recreation; mine starts hidden.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.layout_content, homeFragment, "home")
                    .add(R.id.layout_content, mineFragment, "mine")
                    .hide(mineFragment)
                    .commit();
            currentFragment = homeFragment;
        }
        new GPUImage(this);
    }

    @Override
    protected void onDestroy() {
        PopupManager.getInstance().release();
        // Active downloads are paused when the activity is destroyed, since their listener refers
        // to this activity.
        FileDownloader.getImpl().pauseAll();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The ad load runs on every resume, while the version check runs only the first time.
        loadInterstitialAd();
        checkUpdateOnce();
    }
}
