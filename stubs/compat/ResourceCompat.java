// Thin layer over androidx's ContextCompat under the name the app's adapters use: getColor is the
// colour of a resource id in the context's theme.
package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class ResourceCompat {

    private ResourceCompat() {
    }

    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
