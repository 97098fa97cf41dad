// Stand-in for Glide's ApplicationVersionSignature key cache (com.bumptech.glide.signature), which
// Glide 4.12 keeps private: the app's code inlines Glide's obtain() and reads the cache by name.
// Keys are the real com.bumptech.glide.signature.ObjectKey.
package o9;

import com.bumptech.glide.load.Key;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class ApplicationVersionSignature {

    /** Package name to the signature key of that package's installed version. */
    public static final ConcurrentMap<String, Key> PACKAGE_NAME_TO_KEY = new ConcurrentHashMap<>();

    private ApplicationVersionSignature() {
    }
}
