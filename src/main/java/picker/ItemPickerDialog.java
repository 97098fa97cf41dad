/*
 * Offers a picker built in code, a search field over a ListView wrapped in an AlertDialog.
 * allItems holds every entry and filteredItems the shown subset. The ArrayAdapter is backed by
 * filteredItems itself, so filter edits that list in place and then notifies. Each keystroke
 * refilters from allItems.
 */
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

    /**
     * Callers fill this. Entries added after the last filter show only on the next filter.
     */
    public final List<String> allItems = new ArrayList<>();
    /**
     * The adapter holds this exact list, so it is cleared and refilled, never reassigned.
     */
    public final List<String> filteredItems = new ArrayList<>();
    public ArrayAdapter<String> adapter;
    /** The dialog's views, made with the dialog. */
    public Binding binding;

    /** The search field (typing filters the list) above the list of items. */
    public static final class Binding {
        public final android.widget.EditText searchInput;
        public final ListView list;
        public final android.widget.LinearLayout root;

        Binding(android.content.Context context) {
            root = new android.widget.LinearLayout(context);
            root.setOrientation(android.widget.LinearLayout.VERTICAL);
            searchInput = new android.widget.EditText(context);
            list = new ListView(context);
            root.addView(searchInput);
            root.addView(list);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, filteredItems);
        binding = new Binding(requireContext());
        binding.list.setAdapter(adapter);
        binding.searchInput.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The whole current text is passed, not just the edited part.
                filter(s.toString());
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
            }
        });
        // An empty needle matches every item, because contains("") is true, so all items show at
        // open.
        filter("");
        return new AlertDialog.Builder(requireContext()).setView(binding.root).create();
    }

    public void filter(String text) {
        // Locale.ROOT keeps the lowercasing the same on any device locale. For example, "AT"
        // becomes "at", which "Cat" lowercased contains, so "Cat" is kept.
        String needle = text.toLowerCase(Locale.ROOT);
        filteredItems.clear();
        for (String item : allItems) {
            if (item.toLowerCase(Locale.ROOT).contains(needle)) {
                filteredItems.add(item);
            }
        }
        // Null before onCreateDialog. An earlier call only fills filteredItems.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void close() {
        // Unlike dismiss, this does not throw when called after the host's state has been saved.
        dismissAllowingStateLoss();
    }
}
