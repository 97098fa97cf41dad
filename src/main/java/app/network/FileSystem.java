package app.network;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

/**
 * The device's storage as the downloads see it: the default download folder, and for a folder
 * Uri the module that handles it (a file:// folder, or a folder picked with the system's picker,
 * content://, whose access the app keeps).
 */
public final class FileSystem {

    public final Context context;
    public final Resolver resolver = new Resolver();

    public FileSystem(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The public Downloads folder. */
    public String getDefaultDownloadPath() {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        return dir.getAbsolutePath();
    }

    public Module forUri(Uri uri) {
        return resolver.resolve(uri);
    }

    /** Picks the module for a folder Uri. */
    public final class Resolver {
        public Module resolve(Uri uri) {
            return new Module("content".equals(uri.getScheme()));
        }
    }

    /** Reads and keeps access to one kind of folder Uri. */
    public final class Module {
        public final boolean tree;

        Module(boolean tree) {
            this.tree = tree;
        }

        /** The folder as the user reads it: its path, or for a picked folder its document id ("primary:Movies"). */
        public String getDirPath(Uri uri) {
            if (!tree) {
                return uri.getPath();
            }
            String segment = uri.getLastPathSegment();
            return segment == null ? uri.toString() : segment;
        }

        /** Keeps read and write access to a picked folder across restarts; a file folder needs none. */
        public void takePermissions(Uri uri) {
            if (tree) {
                context.getContentResolver().takePersistableUriPermission(uri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        }
    }
}
