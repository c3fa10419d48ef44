/*
 * Dialog for choosing an interest rate for a selectType, either by tapping a preset row or by
 * typing a multiplier applied to that type's base rate. loadRates shows the dialog, reads the base
 * rate from AppPrefs.baseRates and fills the list. On either path the dialog is dismissed and the
 * chosen rate goes to OnRateSelectListener. Rates are decimal fractions, so 0.0435 stands for
 * 4.35%.
 */
package com.draromex.education.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cynobex.dzszb.R;
import com.cynobex.dzszb.databinding.LvDialogBinding;
import prefs.AppPrefs;
import utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class LvDialog extends AppCompatDialog {

    private LvDialogBinding binding;
    /**
     * Raw adapter type, so lookups in onItemClick need a cast to RateItem.
     */
    private BaseQuickAdapter adapter;
    /**
     * Base rate for the current selectType, set by loadRates and multiplied by the typed value on
     * confirm.
     */
    private double rate;
    private OnRateSelectListener listener;

    public LvDialog(@NonNull Context context, OnRateSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LvDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setBackgroundDrawable(null);
        binding.btnConfirm.setOnClickListener(this::onConfirmClick);
        // Created with a null list, so rows appear only after loadRates calls setList; each row
        // shows just its label.
        adapter = new BaseQuickAdapter<RateItem, BaseViewHolder>(R.layout.lv_dialog_item, null) {
            @Override
            protected void convert(BaseViewHolder helper, RateItem item) {
                helper.setText(R.id.tv_title, item.label);
            }
        };
        adapter.setOnItemClickListener(this::onItemClick);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
    }

    private void onConfirmClick(View view) {
        String multiplierText = binding.etRate.getText().toString();
        // Unparseable text leaves multiplier at 0, which the check below rejects along with an
        // explicit zero.
        double multiplier = 0;
        try {
            multiplier = Double.parseDouble(multiplierText);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } //确保不信任的数字比如千分位分割的时候不崩溃
        if (multiplier == 0) {
            DisplayUtils.showToast(getContext(), "请输入正确的倍率");
            return;
        }
        dismiss();
        // For example, a base rate of 0.049 and an entered 1.1 give the listener about 0.0539,
        // within double rounding.
        listener.onRateSelected(rate * multiplier);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped row's preset rate is passed on unchanged, and any typed multiplier is
        // ignored.
        RateItem item = (RateItem) this.adapter.getItem(position);
        dismiss();
        listener.onRateSelected(item.rate);
    }

    public void loadRates(int selectType) {
        // On first use, showing triggers onCreate, which builds the adapter that setList needs at
        // the end.
        super.show();
        // selectType indexes baseRates directly, so it must lie within that array's bounds.
        rate = AppPrefs.baseRates[selectType];
        List<RateItem> items = new ArrayList<>();
        // Each case scales a base rate by 0.9, 0.95, 1.0, then 1.05 to 1.4 in steps of 0.05, then
        // 1.5 and 1.6; in case 0, 0.0435 times 1.1 gives 0.04785.
        switch (selectType) {
            case 0: {
                items.add(new RateItem(0.03915, "旧版基准利率9折（3.915%）"));
                items.add(new RateItem(0.041325, "旧版基准利率95折（4.1325%）"));
                items.add(new RateItem(0.0435, "旧版基准利率（4.35%）"));
                items.add(new RateItem(0.045675, "旧版基准利率上浮5%（4.5675%）"));
                items.add(new RateItem(0.04785, "旧版基准利率上浮10%（4.785%）"));
                items.add(new RateItem(0.050025, "旧版基准利率上浮15%（5.0025%）"));
                items.add(new RateItem(0.0522, "旧版基准利率上浮20%（5.22%）"));
                items.add(new RateItem(0.054375, "旧版基准利率上浮25%（5.4375%）"));
                items.add(new RateItem(0.05655, "旧版基准利率上浮30%（5.655%）"));
                items.add(new RateItem(0.058725, "旧版基准利率上浮35%（5.8725%）"));
                items.add(new RateItem(0.0609, "旧版基准利率上浮40%（6.09%）"));
                items.add(new RateItem(0.06525, "旧版基准利率上浮50%（6.525%）"));
                items.add(new RateItem(0.0696, "旧版基准利率上浮60%（6.96%）"));
            }
            break;
            // Same scale over a base of 0.0475.
            case 1: {
                items.add(new RateItem(0.04275, "旧版基准利率9折（4.275%）"));
                items.add(new RateItem(0.045125, "旧版基准利率95折（4.5125%）"));
                items.add(new RateItem(0.0475, "旧版基准利率（4.75%）"));
                items.add(new RateItem(0.049875, "旧版基准利率上浮5%（4.9875%）"));
                items.add(new RateItem(0.05225, "旧版基准利率上浮10%（5.225%）"));
                items.add(new RateItem(0.054625, "旧版基准利率上浮15%（5.4625%）"));
                items.add(new RateItem(0.057, "旧版基准利率上浮20%（5.7%）"));
                items.add(new RateItem(0.059375, "旧版基准利率上浮25%（5.9375%）"));
                items.add(new RateItem(0.06175, "旧版基准利率上浮30%（6.175%）"));
                items.add(new RateItem(0.064125, "旧版基准利率上浮35%（6.4125%）"));
                items.add(new RateItem(0.0665, "旧版基准利率上浮40%（6.65%）"));
                items.add(new RateItem(0.07125, "旧版基准利率上浮50%（7.125%）"));
                items.add(new RateItem(0.076, "旧版基准利率上浮60%（7.6%）"));
            }
            break;
            // Same scale over a base of 0.049.
            case 2: {
                items.add(new RateItem(0.0441, "旧版基准利率9折（4.41%）"));
                items.add(new RateItem(0.04655, "旧版基准利率95折（4.655%）"));
                items.add(new RateItem(0.049, "旧版基准利率（4.9%）"));
                items.add(new RateItem(0.05145, "旧版基准利率上浮5%（5.145%）"));
                items.add(new RateItem(0.0539, "旧版基准利率上浮10%（5.39%）"));
                items.add(new RateItem(0.05635, "旧版基准利率上浮15%（5.635%）"));
                items.add(new RateItem(0.0588, "旧版基准利率上浮20%（5.88%）"));
                items.add(new RateItem(0.06125, "旧版基准利率上浮25%（6.125%）"));
                items.add(new RateItem(0.0637, "旧版基准利率上浮30%（6.37%）"));
                items.add(new RateItem(0.06615, "旧版基准利率上浮35%（6.615%）"));
                items.add(new RateItem(0.0686, "旧版基准利率上浮40%（6.86%）"));
                items.add(new RateItem(0.0735, "旧版基准利率上浮50%（7.35%）"));
                items.add(new RateItem(0.0784, "旧版基准利率上浮60%（7.84%）"));
            }
            break;
        }
        // A selectType other than 0, 1 or 2 matches no case and leaves the list empty, while rate
        // still comes from baseRates.
        adapter.setList(items);
    }

    public interface OnRateSelectListener {
        void onRateSelected(double rate);
    }

    private static class RateItem {
        public String label;
        public double rate;

        /**
         * The arguments come as rate then label, the reverse of the field order.
         */
        public RateItem(double rate, String label) {
            this.rate = rate;
            this.label = label;
        }
    }

}
