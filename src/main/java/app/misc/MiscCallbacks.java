/*
 * Gathers several unrelated callback roles into one class: an Rx mapping function, a failure
 * callback, a Bundleable creator that rebuilds ColorInfo, a bidmachine executable and a Firebase
 * success continuation, plus four static helpers for arithmetic, URL building, composable
 * invocation and map filling. kind is read only by onFailure, whose two branches log the same
 * error, so the other methods behave the same on every instance.
 */
package app.misc;

import android.os.Bundle;

import androidx.compose.runtime.Composer;

import androidx.paging.PagedList;
import app.callbacks.FailureCallback;
import app.compose.ContentLambda;
import io.reactivex.rxjava3.functions.Function;
import app.home.HomeFragment2;
import app.layout.ContentScope;
import okhttp3.HttpUrl;
import app.urls.UrlParser;

import com.applovin.impl.tl_2;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.ColorInfo;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import io.bidmachine.AdProcessCallback;
import io.bidmachine.Executable;

import java.util.HashMap;

public final class MiscCallbacks implements FailureCallback, Function, Bundleable.Creator, SuccessContinuation, Executable {
    public final int kind;

    public MiscCallbacks(int kind) {
        this.kind = kind;
    }

    /**
     * Returns pos minus (offset + current) times total; for offset 2, current 1, total 10 and pos
     * 50 it gives 50 - 30 = 20. A negative result is returned as is.
     */
    public static int remainingSpace(int offset, int current, int total, int pos) {
        return pos - (offset + current) * total;
    }

    /**
     * metaIn is appended to baseUrl as plain text, with no separator added or removed, and the
     * joined string is then parsed and built; a base without a trailing slash therefore joins
     * directly onto its last segment.
     */
    public static HttpUrl concatResolve(String baseUrl, String metaIn) {
        return UrlParser.parse(baseUrl.concat(metaIn)).build();
    }

    /**
     * Invokes the content lambda with the scope, the composer and flags boxed as an Integer, and
     * only afterwards calls composer.B with key.
     */
    public static void invokeContent(int flags, ContentLambda content, ContentScope scope, Composer composer, int key) {
        content.invoke(scope, composer, Integer.valueOf(flags));
        composer.B(key);
    }

    /**
     * Both pairs go into the raw map, with val2 autoboxed; if key2 equals key1, the second put
     * overwrites the first value.
     */
    public static void putPair(HashMap map, String key1, Integer val1, int val2, String key2) {
        map.put(key1, val1);
        map.put(key2, val2);
    }

    @Override
    public Object apply(Object object) {
        tl_2 source = (tl_2) object;

        // The argument must be a tl_2; it is cast and passed to b_2.x, whose result is returned.
        return com.applovin.impl.sdk.ad.b_2.x(source);
    }

    @Override
    public void onFailure() {
        switch (kind) {
            case 0: {
                logging.Logger2.tree.error("Failed to toast", new Object[0]);
                break;
            }
            default: {
                PagedList.Config adRequestConfig = HomeFragment2.adRequestConfig;
                logging.Logger2.tree.error("Failed to toast", new Object[0]);
            }
        }
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        // Reads four entries whose keys are 0 to 3 converted by Util.intToStringMaxRadix; each of
        // the three ints defaults to -1 when absent, and the byte array is null when absent.
        return new ColorInfo(
                bundle.getInt(Util.intToStringMaxRadix(0), -1),
                bundle.getInt(Util.intToStringMaxRadix(1), -1),
                bundle.getInt(Util.intToStringMaxRadix(2), -1),
                bundle.getByteArray(Util.intToStringMaxRadix(3))
        );
    }

    /**
     * The argument must be an AdProcessCallback; processFillAd is called on it.
     */
    @Override
    public void execute(Object o) {
        ((AdProcessCallback) o).processFillAd();
    }

    @Override
    public Task then(Object o) {
        // Whatever the fetch response holds, the returned task has already succeeded with a null
        // result.
        ConfigFetchHandler.FetchResponse response = (ConfigFetchHandler.FetchResponse) o;
        return Tasks.forResult(null);
    }
}
