/*
 * Maps a submitted query to a search request, first saving queries of three or more characters to
 * a history. The history is loaded, reordered and capped, then written with Gson under
 * "_SEARCH_HISTORY_KEY". The API search then uses the settings token and subscribes on the IO
 * scheduler.
 */
package com.quareto.ui.search;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

public final class SearchSubmitFunction implements functions.MapFunction {
    public final DiscoverFragment fragment;

    public SearchSubmitFunction(DiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object apply(Object query) {


        String string = (String) query;
        DiscoverFragment fragment = this.fragment;

        // Only queries of at least three characters go into the search history
        if (string.length() >= 3) {
            AdapterSuggestionSearch suggestionAdapter = fragment.suggestionAdapter;
            List<String> history = suggestionAdapter.loadHistory();

            AdapterSuggestionSearch.SearchObject obj = suggestionAdapter.new SearchObject(history);
            // A repeated query is removed and appended again, so it moves to the newest end
            // instead of appearing twice.
            if (history.contains(string)) {
                history.remove(string);
            }
            history.add(string);


            // Caps the history at eight: with eight saved, a new query makes nine, and the oldest
            // one, at index 0, is dropped.
            if (history.size() > 8) {
                history.remove(0);
            }

            Gson customGson = new GsonBuilder()
                    .registerTypeAdapter(AdapterSuggestionSearch.SearchObject.class, new SearchObjectDeserializer(suggestionAdapter))
                    .create();
            suggestionAdapter.preferences.edit().putString("_SEARCH_HISTORY_KEY", customGson.toJson(obj, AdapterSuggestionSearch.SearchObject.class)).apply();
        }

        // Shorter queries skip the history but are still searched.
        return fragment.searchViewModel.repository.api.search(string, fragment.settings.getSettings().token).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
    }
}
