package com.draromex.jspagelib;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for the maker's page library (com.draromex.jspagelib), whose pages are web pages served
 * by the maker: a plain page that shows which page it is (user agreement, privacy policy, and,
 * through its subclasses, about and feedback).
 */
public class JSContractActivity extends AppCompatActivity {
    static final String EXTRA_TITLE = "title";

    static void start(Context context, Class<?> page, String title) {
        Intent intent = new Intent(context, page);
        intent.putExtra(EXTRA_TITLE, title);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startUserAgreement(Context context) {
        start(context, JSContractActivity.class, "用户协议");
    }

    public static void startPrivacyPolicy(Context context) {
        start(context, JSContractActivity.class, "隐私政策");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        setTitle(title);
        TextView text = new TextView(this);
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setTextSize(18);
        text.setText(title + "\n\n（此页由开发方的网页提供，此处为占位页面）");
        setContentView(text);
    }
}
