package androidx.activity;

import io.reactivex.rxjava3.functions.Consumer;
import logging.Logger2;

/**
 * The app's error consumer for background tasks whose failure only needs logging (R8 parked it
 * under this package).
 */
public final class b_2 implements Consumer<Throwable> {

    @Override
    public void accept(Throwable throwable) {
        Logger2.log.error("In onError()%s", String.valueOf(throwable.getMessage()));
    }
}
