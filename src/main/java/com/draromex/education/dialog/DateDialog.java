/*
 * Bottom dialog that lets the user page through months in a DateView and confirm a day. The year,
 * month and day are kept in fields. Either show() or showWithDate() seeds these fields before
 * setup, and the DateView listener overwrites them on each tap. Confirming passes the fields to
 * the caller's OnDateSetListener and dismisses the dialog. Months follow Calendar's zero-based
 * numbering.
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
import com.cynobex.dzszb.databinding.DateDialogBinding;
import com.draromex.education.widget.DateView;

import java.util.Calendar;

public class DateDialog extends AppCompatDialog {

    private DateDialogBinding binding;
    private final OnDateSetListener listener;
    /**
     * Kept apart from the view, so confirming without tapping a day returns the date the dialog
     * was opened with.
     */
    private int year;
    private int month;
    private int day;
    private final DateView.DateSelectListener dateListener = new DateView.DateSelectListener() {
        @Override
        public void onDateSelected(int year, int month, int day) {
            DateDialog.this.year = year;
            DateDialog.this.month = month;
            DateDialog.this.day = day;
        }

        @Override
        public void onMonthChanged(int year, int month) {
            // month is zero-based, so it is shifted by one and padded: month 8 becomes "09" and is
            // shown after the year and a dot.
            String monthStr = month + 1 + "";
            if (monthStr.length() == 1) {
                monthStr = "0" + monthStr;
            }
            binding.tvMonth.setText(year + "." + monthStr);
        }
    };

    public DateDialog(@NonNull Context context, OnDateSetListener listener) {
        super(context);
        this.listener = listener;
    }

    private void onPrevClick(View view) {
        binding.dateView.scrollToPrevious();
    }

    private void onNextClick(View view) {
        binding.dateView.scrollToNext();
    }

    private void onConfirmClick(View view) {
        listener.onDateSelected(year, month, day);
        dismiss();
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    public void showWithDate(int year, int month, int day) {
        // super.show() must come first because the first show runs onCreate, which creates
        // binding; it also bypasses the overridden show(), which would reset the date to today.
        super.show();
        this.year = year;
        this.month = month;
        this.day = day;
        binding.dateView.setup(year, month, day, dateListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DateDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // With the window background cleared, the layout's own background shows; the attributes
        // below pin the dialog full-width to the bottom with a 0.7 dim behind.
        getWindow().setBackgroundDrawable(null);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.dimAmount = 0.7f;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        lp.windowAnimations = R.style.BottomAnimation;
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        binding.btnPrev.setOnClickListener(this::onPrevClick);
        binding.btnNext.setOnClickListener(this::onNextClick);
        binding.btnConfirm.setOnClickListener(this::onConfirmClick);
        binding.btnCancel.setOnClickListener(this::onCancelClick);
    }

    @Override
    public void show() {
        super.show();
        // Each plain show() reseeds today's date and discards any earlier selection.
        Calendar calendar = Calendar.getInstance();
        this.year = calendar.get(Calendar.YEAR);
        this.month = calendar.get(Calendar.MONTH);
        this.day = calendar.get(Calendar.DATE);
        binding.dateView.setup(year, month, day, dateListener);
    }

    public interface OnDateSetListener {
        void onDateSelected(int year, int month, int day);
    }

}
