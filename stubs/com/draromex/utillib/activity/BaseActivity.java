/*
 * Screens get shared helpers from one base. The loading dialog is built on the first showLoading
 * call and then reused, so setLoadingText does nothing before that call. onDestroy disposes the
 * subscriptions and dismisses the dialog before the superclass tears down.
 */
package com.draromex.utillib.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Stand-in for the maker's utility library (com.draromex.utillib), written from its callers: the
 * base of every screen, with the subscriptions it ends on destroy, toasts, the toolbar's back
 * arrow, status-bar padding and a loading dialog.
 */
public class BaseActivity extends AppCompatActivity {
    protected final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private Dialog loadingDialog;
    private TextView loadingText;

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void initToolbar(Toolbar toolbar) {
        toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
    }

    /**
     * Pads the view by the status bar's height, for screens drawn under it.
     */
    public void fitStatusBar(View view) {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id == 0 ? 0 : getResources().getDimensionPixelSize(id);
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height, view.getPaddingRight(), view.getPaddingBottom());
    }

    public void showLoading() {
        if (loadingDialog == null) {
            LinearLayout layout = new LinearLayout(this);
            int padding = (int) (24 * getResources().getDisplayMetrics().density);
            layout.setPadding(padding, padding, padding, padding);
            layout.addView(new ProgressBar(this));
            loadingText = new TextView(this);
            loadingText.setText("加载中…");
            loadingText.setPadding(padding, 0, 0, 0);
            layout.addView(loadingText);
            loadingDialog = new Dialog(this);
            loadingDialog.setContentView(layout);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
    }

    public void setLoadingText(String text) {
        if (loadingText != null) {
            loadingText.setText(text);
        }
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        compositeDisposable.dispose();
        dismissLoading();
        super.onDestroy();
    }
}
