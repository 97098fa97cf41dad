/*
 * Declares a parser that turns a JSONObject into a StripeModel subtype or null and may throw
 * JSONException, plus a static helper that reads a JSONArray into a list of strings.
 */
package app.json;

import collect.CollectionSizes;
import collect.EmptyCollections;
import collect.IntValueIterator;

import com.stripe.android.core.model.StripeModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.ranges.c_2;
import kotlin.ranges.f_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import progression.ProgressionIterator;

public interface JsonModelParser<ModelType extends StripeModel> {

    @Nullable
    ModelType parse(@NotNull JSONObject json) throws JSONException;

    final class JsonArrayParser {

        // Returns the array's entries as strings, or an empty list when the array is null.
        @NotNull
        public static List parseStringList(@Nullable JSONArray array) throws JSONException {
            List list;
            if (array != null) {
                c_2 indices = f_2.j(0, array.length());
                // The list's initial capacity comes from CollectionSizes.sizeOrDefault over the
                // index range, with 10 as the fallback.
                ArrayList strings = new ArrayList<>(CollectionSizes.sizeOrDefault(indices, 10));
                list = strings;
                Iterator iterator = ((Iterable) indices).iterator();
                while (((ProgressionIterator) iterator).hasNext) {
                    // Entries are read in index order, and getString throws JSONException when no
                    // value exists at an index, so the method then returns no list at all.
                    strings.add(array.getString(((IntValueIterator) iterator).nextInt()));
                }
            } else {
                list = EmptyCollections.LIST;
            }
            return list;
        }
    }
}
