package com.draromex.utillib.dialog;

import android.content.Context;

/**
 * Stand-in for the maker's utility library: the first-start dialog that asks the user to accept
 * the user agreement and the privacy policy, with links to both.
 */
public class AgreementDialog extends ButtonDialog {
    public interface Callback {
        void onAgree();

        void onDisagree();

        void onUserAgreement();

        void onPrivacyPolicy();
    }

    private final Callback callback;

    public AgreementDialog(Context context, Callback callback) {
        super(context);
        this.callback = callback;
    }

    public void show() {
        show("用户协议和隐私政策",
                "欢迎使用！请您阅读并同意《用户协议》和《隐私政策》后开始使用。",
                "同意", callback::onAgree, "不同意", callback::onDisagree,
                "《用户协议》", (Runnable) callback::onUserAgreement,
                "《隐私政策》", (Runnable) callback::onPrivacyPolicy);
    }
}
