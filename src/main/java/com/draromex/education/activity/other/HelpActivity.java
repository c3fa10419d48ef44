/*
 * Shows a help page in a WebView with JavaScript on, keeps followed links inside that view, and
 * lets Back step through page history before closing the screen. A toast warns when no network is
 * available, but the page load is started regardless.
 */
package com.draromex.education.activity.other;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cynobex.dzszb.databinding.HelpActivityBinding;
import com.draromex.utillib.activity.BaseActivity;

import utils.DisplayUtils;

/**
 * 帮助
 */
public class HelpActivity extends BaseActivity {

    private HelpActivityBinding binding;

    public static void start(Context context) {
        Intent intent = new Intent(context, HelpActivity.class);
        context.startActivity(intent);
    }

    private void onNavigationClick(View v) {
        // 用户按下工具栏里的"向上"键时引发
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = HelpActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initToolbar(binding.toolbar);
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(this::onNavigationClick);

        // Loading the URL in the same view and returning true keeps link navigation inside this
        // screen instead of handing it to another app.
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.loadUrl("https://help.example/rf-article/index/html?id=7807");

        if (!DisplayUtils.isNetworkAvailable(this)) {
            showToast("网络未连接，请连网后重新打开！");
        }
    }

    @Override
    protected void onDestroy() {
        // JavaScript is turned off before the activity and its WebView are torn down.
        binding.webView.getSettings().setJavaScriptEnabled(false);

        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back, and the toolbar's up button via onNavigationClick, first walks back through
        // visited pages; the activity closes only when there is no history left.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
