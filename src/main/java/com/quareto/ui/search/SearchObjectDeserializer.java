package com.quareto.ui.search;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.util.ArrayList;

public final class SearchObjectDeserializer implements JsonDeserializer {
    public final AdapterSuggestionSearch adapter;


    public SearchObjectDeserializer(AdapterSuggestionSearch adapter) {
        this.adapter = adapter;
    }

    /**
     * Builds a SearchObject bound to adapter. It keeps the order of the items array and reads each
     * element as one string.
     */
    @Override
    public final Object a(JsonElement json) {
        JsonArray itemsArray = json.m().z("items");
        ArrayList items = new ArrayList<>();
        for (JsonElement item : itemsArray.b) {
            items.add(item.o());
        }
        return adapter.new SearchObject(items);
    }
}
