/*
 * Bottom dialog for entering an amount, a remark and a date, then reporting them to an
 * OnConfirmListener as a float, a string and epoch milliseconds. One Calendar, created in
 * onCreate, is captured by both button lambdas and shared with setDate. A day picked in the nested
 * DateDialog therefore updates both the date label and the time sent on confirm.
 */
package com.draromex.education.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.cynobex.dzszb.R;
import com.cynobex.dzszb.databinding.JiDialogBinding;
import utils.DisplayUtils;

import java.util.Calendar;

public class JiDialog extends AppCompatDialog {

    /**
     * The month is zero-based as in Calendar; the fields start at today and change only through
     * setDate.
     */
    private int year, month, day;
    private JiDialogBinding binding;
    private final OnConfirmListener listener;

    public JiDialog(@NonNull Context context, OnConfirmListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = JiDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setBackgroundDrawable(null);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.dimAmount = 0.7f;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        lp.windowAnimations = R.style.BottomInOut;
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // The calendar keeps the time of day from when onCreate ran, because only year, month and
        // day are ever set on it.
        Calendar calendar = Calendar.getInstance();
        this.year = calendar.get(Calendar.YEAR);
        this.month = calendar.get(Calendar.MONTH);
        this.day = calendar.get(Calendar.DATE);
        binding.tvDate.setText(DisplayUtils.formatTime(calendar.getTimeInMillis(),
                "yyyy-MM-dd"));
        binding.btnDate.setOnClickListener(v -> onDateClick(calendar, v));
        binding.btnConfirm.setOnClickListener(v -> onConfirmClick(calendar, v));
    }

    private void setDate(Calendar calendar, int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
        calendar.set(this.year, this.month, this.day);
        binding.tvDate.setText(DisplayUtils.formatTime(calendar.getTimeInMillis(), "yyyy-MM-dd"));
    }

    private void onDateClick(Calendar calendar, View view) {
        // The picker opens on the current choice, and its callback writes the pick back into this
        // dialog's fields and calendar.
        DateDialog dialog = new DateDialog(getContext(), (year, month, day) -> setDate(calendar, year, month, day));
        dialog.showWithDate(this.year, this.month, this.day);
    }

    private void onConfirmClick(Calendar calendar, View view) {
        String amountText = binding.etAmount.getText().toString();
        float amount = 0;
        try {
            amount = Float.parseFloat(amountText);
        } catch (Exception e) {
            e.printStackTrace();
        } //确保不信任的数字比如千分位分割的时候不崩溃
        // A failed parse leaves amount at 0, so empty or malformed text and non-positive numbers
        // all show the toast, and the dialog stays open.
        if (amount <= 0) {
            DisplayUtils.showToast(getContext(), "请输入金额！");
            return;
        }
        String remark = binding.etRemark.getText().toString();
        // The stored date is reapplied before reading millis, so the result matches the last pick.
        calendar.set(year, month, this.day);
        listener.onConfirm(amount, remark, calendar.getTimeInMillis());
        dismiss();
    }

    public interface OnConfirmListener {
        void onConfirm(float amount, String remark, long millis);
    }

}
