package com.draromex.utillib.dialog;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

/**
 * Part of the stand-in for the maker's utility library: the plain dialog its dialogs are built
 * on. A title, a message, optional links that leave the dialog open, and two buttons that close
 * it. It cannot be cancelled by back or an outside tap, so one of the buttons decides.
 */
abstract class ButtonDialog {
    protected final Context context;

    ButtonDialog(Context context) {
        this.context = context;
    }

    protected void show(String title, String message, String positive, Runnable onPositive,
                               String negative, Runnable onNegative, Object... links) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding / 2, padding, 0);
        TextView text = new TextView(context);
        text.setText(message);
        layout.addView(text);
        // links holds label, action pairs.
        for (int i = 0; i + 1 < links.length; i += 2) {
            TextView link = new TextView(context);
            link.setText((String) links[i]);
            link.setTextColor(0xFF1E88E5);
            link.setPadding(0, padding / 2, 0, 0);
            Runnable action = (Runnable) links[i + 1];
            link.setOnClickListener(v -> action.run());
            layout.addView(link);
        }
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(layout)
                .setCancelable(false)
                .setPositiveButton(positive, (dialog, which) -> onPositive.run())
                .setNegativeButton(negative, (dialog, which) -> onNegative.run())
                .show();
    }
}
