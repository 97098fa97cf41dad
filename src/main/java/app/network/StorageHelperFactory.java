/*
 * Static factory that builds a new helper on every call rather than caching one, so two calls give
 * two distinct instances.
 */
package app.network;

import android.content.Context;

/** The storage and network helpers of the running application. */
public final class StorageHelperFactory {

    private StorageHelperFactory() {
    }

    /**
     * FileSystem itself keeps only the application context.
     */
    public static FileSystem getFileSystem(Context context) {
        return new FileSystem(context);
    }

    public static ConnectivityHelper getConnectivityHelper(Context context) {
        return new ConnectivityHelper(context.getApplicationContext());
    }

    public static StorageHelper getStorageHelper(Context context) {
        return new StorageHelper(getFileSystem(context));
    }
}
