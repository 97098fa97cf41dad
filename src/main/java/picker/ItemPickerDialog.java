package picker;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A dialog listing items to pick from; filter(text) keeps the items containing the text (any case),
 * close() dismisses it.
 */
public class ItemPickerDialog extends DialogFragment {

    public final List<String> allItems = new ArrayList<>();
    public final List<String> filteredItems = new ArrayList<>();
    public ArrayAdapter<String> adapter;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, filteredItems);
        ListView list = new ListView(requireContext());
        list.setAdapter(adapter);
        filter("");
        return new AlertDialog.Builder(requireContext()).setView(list).create();
    }

    public void filter(String text) {
        String needle = text.toLowerCase(Locale.ROOT);
        filteredItems.clear();
        for (String item : allItems) {
            if (item.toLowerCase(Locale.ROOT).contains(needle)) {
                filteredItems.add(item);
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void close() {
        dismissAllowingStateLoss();
    }
}
