/*
 * Offers a list of strings in a dialog and reports the chosen row to YearListener as a zero-based
 * position in the array passed to showItems. Clicks are wired in onCreate, and the dialog closes
 * before the listener runs.
 */
package com.draromex.education.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatDialog;

import com.cynobex.dzszb.databinding.NianDialogBinding;

public class NianDialog extends AppCompatDialog {

    private YearListener listener;
    private NianDialogBinding binding;

    public NianDialog(Context context, YearListener listener) {
        super(context);
        this.listener = listener;
    }

    private void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        dismiss();
        listener.onYearSelected(position);
    }

    public void showItems(String[] items) {
        // Shown before binding is used, because Dialog calls onCreate on its first show and that
        // is where binding gets inflated.
        super.show();
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(),
                android.R.layout.simple_list_item_1, items);
        binding.lv.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = NianDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Clearing the window background leaves only the inflated layout's own drawing visible.
        getWindow().setBackgroundDrawable(null);

        binding.lv.setOnItemClickListener((parent, view, position, id) ->
                onItemClick(parent, view, position, id));
    }

    public interface YearListener {
        void onYearSelected(int index);
    }
}
