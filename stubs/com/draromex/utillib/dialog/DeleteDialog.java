package com.draromex.utillib.dialog;

import android.content.Context;

/**
 * Stand-in for the maker's utility library: asks before a delete; only confirm calls back.
 */
public class DeleteDialog extends ButtonDialog {
    public interface Callback {
        void onConfirm();
    }

    private final Callback callback;

    public DeleteDialog(Context context, Callback callback) {
        super(context);
        this.callback = callback;
    }

    public void show() {
        show("删除", "确定删除吗？", "删除", callback::onConfirm, "取消", () -> {
        });
    }
}
