package com.draromex.utillib.dialog;

import android.content.Context;

/**
 * Stand-in for the maker's utility library: the second chance after the agreement was declined.
 * Agree goes on, exit leaves the app.
 */
public class OnDisagreeDialog extends ButtonDialog {
    public interface Callback {
        void onAgree();

        void onExit();

        void onUserAgreement();

        void onPrivacyPolicy();
    }

    private final Callback callback;

    public OnDisagreeDialog(Context context, Callback callback) {
        super(context);
        this.callback = callback;
    }

    public void show() {
        show("温馨提示",
                "您需要同意《用户协议》和《隐私政策》才能继续使用本应用。",
                "同意并继续", callback::onAgree, "退出应用", callback::onExit,
                "《用户协议》", (Runnable) callback::onUserAgreement,
                "《隐私政策》", (Runnable) callback::onPrivacyPolicy);
    }
}
