/*
 * Bottom-anchored dialog that reads a number from a text field and passes it to AmountListener
 * when the done icon is tapped. onCreate inflates the layout and sizes the window to full width at
 * the bottom, with a dimmed backdrop and the BottomInOut animation style. It then wires the icon
 * to onConfirmClick. Only a positive parsed amount reaches the listener and closes the dialog;
 * anything else leaves the dialog open and shows a toast.
 */
package com.draromex.education.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

import com.cynobex.dzszb.R;
import com.cynobex.dzszb.databinding.MoneyDialogBinding;

import utils.DisplayUtils;

public class MoneyDialog extends AppCompatDialog {

    private final AmountListener listener;
    private MoneyDialogBinding binding;

    public MoneyDialog(Context context, AmountListener listener) {
        super(context);
        this.listener = listener;
    }

    private void onConfirmClick(View view) {
        String input = binding.etInput.getText().toString();
        float amount;
        try {
            // Text that cannot be parsed, including an empty field, throws NumberFormatException
            // and is treated as 0, so it falls into the check below; "12.5" gives 12.5f and
            // passes.
            amount = Float.parseFloat(input);
        } catch (Exception e) {
            e.printStackTrace();
            amount = 0;
        }
        if (amount <= 0) {
            DisplayUtils.showToast(getContext(), "请输入金额！");
            return;
        }

        listener.onAmountConfirmed(amount);
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MoneyDialogBinding.inflate(getLayoutInflater());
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

        binding.ivDone.setOnClickListener(this::onConfirmClick);
    }

    public interface AmountListener {
        void onAmountConfirmed(float amount);
    }
}
