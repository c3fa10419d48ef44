package com.draromex.utillib.dialog;

import android.content.Context;

/**
 * Stand-in for the maker's utility library: tells of a new version; update or cancel.
 */
public class VersionDialog extends ButtonDialog {
    public interface Callback {
        void onUpdate();

        void onCancel();
    }

    private final Callback callback;

    public VersionDialog(Context context, Callback callback) {
        super(context);
        this.callback = callback;
    }

    public void showWithContent(String content) {
        show("发现新版本", content, "立即更新", callback::onUpdate, "取消", callback::onCancel);
    }
}
