/*
 * Fills a dialog's list from a string array given to showItems and hands the user's choice to a
 * DownPaymentListener. The dialog must be shown before the list is filled. The view binding only
 * exists once onCreate has run, and Dialog runs it on the first show. onCreate also installs the
 * row click handler.
 */
package com.draromex.education.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatDialog;

import com.cynobex.dzszb.databinding.ShouDialogBinding;

/**
 * List dialog. A tap closes it and passes the tapped row's position in the items array to
 * onDownPaymentSelected.
 */
public class ShouDialog extends AppCompatDialog {

    private DownPaymentListener listener;
    private ShouDialogBinding binding;

    public ShouDialog(Context context, DownPaymentListener listener) {
        super(context);
        this.listener = listener;
    }

    private void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        dismiss();
        listener.onDownPaymentSelected(position);
    }

    public void showItems(String[] items) {
        super.show();
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(),
                android.R.layout.simple_list_item_1, items);
        binding.listView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ShouDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Drops the default window background, so what shows is the inflated layout alone.
        getWindow().setBackgroundDrawable(null);

        binding.listView.setOnItemClickListener((parent, view, position, id) ->
                onItemClick(parent, view, position, id));
    }

    public interface DownPaymentListener {
        void onDownPaymentSelected(int index);
    }
}
