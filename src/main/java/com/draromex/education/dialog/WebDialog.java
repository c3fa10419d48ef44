/*
 * Dialog holding a WebView with JavaScript enabled and a close button that dismisses it.
 * loadArticle shows the dialog; on the first show this runs onCreate, which loads a fixed article
 * page. loadArticle then loads the page for the given id in its place.
 */
package com.draromex.education.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.cynobex.dzszb.databinding.WebDialogBinding;

public class WebDialog extends AppCompatDialog {

    private WebDialogBinding binding;

    public WebDialog(Context context) {
        super(context);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    public void loadArticle(String id) {
        // Show comes first so onCreate has inflated binding before the WebView is used.
        super.show();
        String url = "https://app.example/rf-article/index/html?id=" + id;
        binding.webView.loadUrl(url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = WebDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setBackgroundDrawable(null);

        binding.btnClose.setOnClickListener(this::onCloseClick);

        // 启用JavaScript
        binding.webView.getSettings().setJavaScriptEnabled(true);

        // 加载指定的URL
        binding.webView.loadUrl("https://app.example/rf-article/index/html?id=7806");
    }
}
