/*
 * Lists strings in a dialog and reports the tapped row through WayListener. showItems shows the
 * dialog, and on the first show Dialog runs onCreate, which inflates the layout and hooks up
 * clicks; showItems then fills the list. A tap dismisses the dialog and passes the row's position,
 * an index into the items array.
 */
package com.draromex.education.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatDialog;

import com.cynobex.dzszb.databinding.LvWayDialogBinding;

public class LvWayDialog extends AppCompatDialog {

    private final WayListener listener;
    private LvWayDialogBinding binding;

    public LvWayDialog(Context context, WayListener listener) {
        super(context);
        this.listener = listener;
    }

    private void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        dismiss();
        listener.onWaySelected(position);
    }

    public void showItems(String[] items) {
        // binding is set in onCreate, which the first show triggers, so the adapter can only be
        // set after this call.
        super.show();
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(),
                android.R.layout.simple_list_item_1, items);
        binding.lv.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LvWayDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setBackgroundDrawable(null);

        binding.lv.setOnItemClickListener((parent, view, position, id) ->
                onItemClick(parent, view, position, id));
    }

    public interface WayListener {
        void onWaySelected(int index);
    }
}
