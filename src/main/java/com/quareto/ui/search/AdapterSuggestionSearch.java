/*
 * Lists recent search terms stored as JSON in SharedPreferences, newest first. The constructor
 * reads the history once into suggestions. Each row shows one term. Tapping a row builds a type-0
 * SearchActionListener, which passes the term to this adapter's OnItemClickListener. That listener
 * has to be assigned before a row is tapped.
 */
package com.quareto.ui.search;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.quareto.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdapterSuggestionSearch extends RecyclerView.Adapter {

    public OnItemClickListener listener; // Make the listener available

    // Stores the recent search history
    public final SharedPreferences preferences;

    // Search terms, most recent first
    public List<String> suggestions;

    // Constructor to initialize the class
    public AdapterSuggestionSearch(Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        preferences = context.getSharedPreferences("PREF_RECENT_SEARCH", 0);
        // preferences must be assigned before this call, since loadHistory reads from it.
        suggestions = loadHistory();
        // Reverse the list to display the most recent search terms at the top
        Collections.reverse(suggestions);
    }

    /**
     * A missing or empty entry yields an empty list. Otherwise the JSON is parsed with a plain
     * Gson into SearchObject. For example, {"items":["a","b"]} gives [a, b], which the constructor
     * reverses to show b first. Malformed JSON makes fromJson throw.
     */
    public final List<String> loadHistory() {
        String historyJson = preferences.getString("_SEARCH_HISTORY_KEY", "");
        if (historyJson.isEmpty()) {
            return new ArrayList<>();
        } else {
            Gson gson = new Gson();
            SearchObject obj = gson.fromJson(historyJson, SearchObject.class);
            // A JSON null or an object without items falls back to an empty, mutable list. That
            // matters because the constructor reverses the result in place.
            return obj != null && obj.items != null ? obj.items : new ArrayList<>();
        }
    }

    @Override
    public final int getItemCount() {
        return suggestions.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder vh = (ViewHolder) holder;
        // Retrieve the suggestion at the given position and display it
        final String obj = suggestions.get(position);
        vh.title.setText(obj);
        // The clicked term is captured per bind, so a recycled row reports the term it currently
        // shows.
        vh.parent.setOnClickListener(new SearchActionListener(this, obj,position));

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_suggestion, parent, false);
        ViewHolder vh = new ViewHolder(v);
        // Child views are looked up once here and cached on the holder for every later bind.
        vh.title = v.findViewById(R.id.title);
        vh.parent = v.findViewById(R.id.lyt_parent);
        return vh;
    }

    // Define a listener interface
    public interface OnItemClickListener {
        void onItemClick(String searchTerm);
    }

    // Inner ViewHolder class to hold the view elements
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public LinearLayout parent;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
    /**
     * Matches the stored JSON shape: an object with an items string list.
     */
    public class SearchObject implements Serializable {
        public final List<String> items;

        public SearchObject(List<String> items) {
            this.items = items;
        }
    }
}
