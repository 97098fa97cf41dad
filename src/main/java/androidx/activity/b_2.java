package androidx.activity;

import io.reactivex.rxjava3.functions.Consumer;
import logging.Logger2;

/**
 * The app's error consumer for background tasks whose failure only needs logging (R8 parked it
 * under this package), and the current cast session lookup (e) that R8 merged into it.
 */
public final class b_2 implements Consumer<Throwable> {

    @Override
    public void accept(Throwable throwable) {
        Logger2.log.error("In onError()%s", String.valueOf(throwable.getMessage()));
    }

    /** The Chromecast session the app is connected to now, or null. */
    public static com.google.android.gms.cast.framework.CastSession e(android.content.Context context) {
        return com.google.android.gms.cast.framework.CastContext.getSharedInstance(context).getSessionManager().getCurrentCastSession();
    }
}
