/*
 * Gates app start on privacy agreement and network availability, then loads remote configuration
 * and hands off to the main screen. onCreate registers a connectivity receiver and runs
 * checkAgreement; agreeing through either dialog stores the flag and calls startInitIfOnline. The
 * receiver and startInitIfOnline both reach init(), and the shared initialized flag lets only the
 * first caller run it. init() requests the config, copies loan rates into AppPrefs, and finishes
 * the activity on a null response, a non-200 code or a status other than 1. Otherwise it runs
 * StartupFlow, then an optional splash ad, then MainActivity.
 */
package com.draromex.education.activity;

import app.AppStartHelper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;

import com.google.gson.JsonObject;
import com.cynobex.dzszb.databinding.SplashActivityBinding;
import com.draromex.education.activity.main.MainActivity;
import com.draromex.jspagelib.JSContractActivity;
import com.draromex.utillib.activity.BaseActivity;
import com.draromex.utillib.dialog.AgreementDialog;
import com.draromex.utillib.dialog.OnDisagreeDialog;

import config.ConfigApi;

import io.reactivex.rxjava3.disposables.Disposable;

import popup.PopupManager;

import network.RequestSigner;

import prefs.AppPrefs;

import consent.ConsentManager;

import utils.DisplayUtils;

import ad.AdManager;

import startup.StartupFlow;

public class SplashActivity extends BaseActivity {
    private SplashActivityBinding binding;
    /**
     * Set to true at the start of init() and never reset, so init() runs at most once per activity
     * instance, even when the config request later fails and the activity finishes.
     */
    private boolean initialized;

    /**
     * 网络状态变化时的广播接收器
     */
    private final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 检测网络是否可用
            if (DisplayUtils.isNetworkAvailable(SplashActivity.this)) {
                // A connection that comes back before the user has agreed must not start
                // initialization; the agreement callbacks call startInitIfOnline() themselves once
                // the user agrees.
                if (!AppPrefs.isAgreed()) {
                    return;
                }
                if (initialized) {
                    return;
                }
                showToast("网络可用，正在初始化！");
                init();
            }
        }
    };

    /**
     * Without a stored agreement, a dialog is shown and initialization waits for a callback.
     * Declining opens a second dialog that can still lead to agreement. Choosing exit there
     * finishes the activity without setting the agreement flag.
     */
    private void checkAgreement() {
        if (!AppPrefs.isAgreed()) {
            // 用户未同意隐私政策，显示隐私政策对话框
            AgreementDialog dialog = new AgreementDialog(this, new AgreementDialog.Callback() {
                @Override
                public void onAgree() {
                    // 用户同意隐私政策
                    AppPrefs.setAgreed(true);
                    // Consent setup runs before startInitIfOnline(), so it is done before init()
                    // issues the config request.
                    initConsent();
                    startInitIfOnline();
                }

                @Override
                public void onDisagree() {
                    // 用户不同意隐私政策
                    OnDisagreeDialog onDisagreeDialog = new OnDisagreeDialog(SplashActivity.this, new OnDisagreeDialog.Callback() {
                        @Override
                        public void onAgree() {
                            // 用户改为同意
                            AppPrefs.setAgreed(true);
                            initConsent();
                            startInitIfOnline();
                        }

                        @Override
                        public void onExit() {
                            // 选择退出
                            finish();
                        }

                        @Override
                        public void onUserAgreement() {
                            // 用户协议
                            JSContractActivity.startUserAgreement(SplashActivity.this);
                        }

                        @Override
                        public void onPrivacyPolicy() {
                            // 隐私政策
                            JSContractActivity.startPrivacyPolicy(SplashActivity.this);
                        }
                    });
                    onDisagreeDialog.show();
                }

                @Override
                public void onUserAgreement() {
                    // 查看用户协议
                    JSContractActivity.startUserAgreement(SplashActivity.this);
                }

                @Override
                public void onPrivacyPolicy() {
                    // 查看隐私政策
                    JSContractActivity.startPrivacyPolicy(SplashActivity.this);
                }
            });
            dialog.show();
        } else {
            // 用户已同意隐私政策，正常初始化
            startInitIfOnline();
        }
    }

    private void initConsent() {
        ConsentManager.init();
    }

    /**
     * 网络可用时开始初始化
     */
    private void startInitIfOnline() {
        // This guard and the receiver's check share the same flag, so a broadcast and an agreement
        // callback arriving close together cannot both start init().
        if (initialized) {
            return;
        }
        if (DisplayUtils.isNetworkAvailable(this)) {
            init();
        } else {
            // Nothing retries from here; the networkReceiver calls init() on the next connectivity
            // broadcast that reports the network as available.
            showToast("网络不可用，请先连接网络！");
        }
    }

    private void goToMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * 初始化
     */
    private void init() {
        // Setting the flag first means a connectivity broadcast arriving while the config request
        // is in flight cannot start a second init().
        initialized = true;
        AppStartHelper.init(this);
        RequestSigner.getInstance().init(this, "YOUR_APP_SECRET", "131");
        // 请求远程配置
        ConfigApi.requestConfig(new ConfigApi.ConfigCallback() {
            @Override
            public void onResult(JsonObject jsonObject) {
                if (jsonObject != null) {
                    // Only code 200 continues; a null response or any other code reaches one of
                    // the finish() branches below, and MainActivity is never opened.
                    if (jsonObject.get("code").getAsInt() == 200) {
                        JsonObject data = jsonObject.get("data").getAsJsonObject();
                        // 获取lpr data/index_parm/lpr_his
                        JsonObject lprData = data.get("index_parm").getAsJsonObject().get("lpr_his").getAsJsonArray().get(0).getAsJsonObject();
                        AppPrefs.lprTime = lprData.get("time").getAsString();
                        AppPrefs.lpr1 = lprData.get("lpr1").getAsDouble();
                        AppPrefs.lpr5 = lprData.get("lpr5").getAsDouble();
                        // 获取公积金 data/index_parm/gjj
                        JsonObject gjjData = data.get("index_parm").getAsJsonObject().get("gjj").getAsJsonObject();
                        AppPrefs.gjjFirst1 = gjjData.get("fir1").getAsDouble();
                        AppPrefs.gjjFirst5 = gjjData.get("fir5").getAsDouble();
                        AppPrefs.gjjSecond1 = gjjData.get("sec1").getAsDouble();
                        AppPrefs.gjjSecond5 = gjjData.get("sec5").getAsDouble();
                        // The rates are stored before this check, so they are already in AppPrefs
                        // even when a status other than 1 closes the activity.
                        if (data.get("status").getAsInt() != 1) {
                            finish();
                            return;
                        }

                        PopupManager.getInstance().init(SplashActivity.this);
                        StartupFlow.start(SplashActivity.this, "1", new StartupFlow.StartupFlowCallback() {
                            @Override
                            public void onSubscribe(Disposable disposable) {
                                // Disposables from StartupFlow go into the inherited
                                // compositeDisposable, the same container used for the config
                                // request.
                                compositeDisposable.add(disposable);
                            }

                            @Override
                            public void onComplete() {
                                // When adSwitch is 1, MainActivity opens only after the splash ad
                                // closes or fails to load. Any other value opens it immediately.
                                if (ConfigApi.adSwitch == 1) {
                                    AdManager.getInstance().loadSplash(SplashActivity.this, null, new AdManager.AdRequestCallback() {
                                        @Override
                                        public void onSuccess() {
                                            AdManager.getInstance().setLoading(false);
                                            // Interstitial and reward-video loads start only after
                                            // a successful splash load; GongFragment's calculate
                                            // button later calls showInterstitial().
                                            AdManager.getInstance().loadInterstitial();
                                            AdManager.getInstance().loadRewardVideo();
                                            AdManager.getInstance().showSplash(SplashActivity.this, binding.adContainer, new AdManager.AdShowCallback() {
                                                @Override
                                                public void onShow() {
                                                    AdManager.getInstance().recordShow(SplashActivity.this, 1);
                                                }

                                                @Override
                                                public void onAdClose() {
                                                    goToMain();
                                                }
                                            });
                                        }

                                        @Override
                                        public void onFail() {
                                            // 请求失败，直接进入主页面
                                            goToMain();
                                        }
                                    });
                                } else {
                                    goToMain();
                                }
                            }
                        });
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                compositeDisposable.add(disposable);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SplashActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // 动态注册广播接收器，监听网络变化
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // API 33 (TIRAMISU) adds the overload that takes an export flag; earlier versions only
        // offer the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(networkReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(networkReceiver, filter);
        }

        // The receiver is registered before the agreement check, so connectivity changes during
        // the dialog are still delivered; the receiver ignores them until agreement is stored.
        checkAgreement();
    }

    @Override
    protected void onDestroy() {
        // 注销广播接收器，防止内存泄漏
        unregisterReceiver(networkReceiver);
        // Clearing adContainer before super.onDestroy() detaches any splash ad view that
        // showSplash added to this layout.
        binding.adContainer.removeAllViews();
        super.onDestroy();
    }
}
