/*
 * Gson deserializer that builds a SearchObject from a JSON object's items array, reading each
 * element as a string. It keeps an adapter instance because SearchObject is an inner class and
 * needs an enclosing instance. A non-string element makes getAsString throw.
 */
package com.quareto.ui.search;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class SearchObjectDeserializer implements JsonDeserializer {
    public final AdapterSuggestionSearch adapter;


    public SearchObjectDeserializer(AdapterSuggestionSearch adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonArray itemsArray = json.getAsJsonObject().getAsJsonArray("items");
        ArrayList items = new ArrayList<>();
        for (JsonElement item : itemsArray) {
            items.add(item.getAsString());
        }
        // The qualified new supplies the enclosing adapter that the inner SearchObject class
        // requires.
        return adapter.new SearchObject(items);
    }
}
