package app.paging;

import androidx.lifecycle.LiveData;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import mainthread.MainScheduler;
import schedulers.AppSchedulers;

/**
 * The live paged list of a source of items (what LivePagedListBuilder built in the app): the
 * source is requested in the background when the list is first observed, and its items arrive on
 * the main thread as one Plan2 (the backend sends a whole list at once). A request still running
 * when the last observer goes away is dropped, and made again on the next observer.
 */
public class ObservablePagedList extends LiveData<Plan2> {

    private final Observable<? extends List<?>> source;
    private final Plan2.AdConfig2 config;
    private Disposable request;
    /** The message of the last failed request (null after a load that worked). */
    public String loadError;

    public ObservablePagedList(Observable<? extends List<?>> source, Plan2.AdConfig2 config) {
        this.source = source;
        this.config = config;
    }

    @Override
    protected void onActive() {
        if (getValue() != null || request != null) {
            return;
        }
        load();
    }

    /** Loads the list again (its source now asks for something else): at once if observed. */
    public void reload() {
        if (request != null) {
            request.dispose();
            request = null;
        }
        if (hasActiveObservers()) {
            load();
        } else {
            setValue(null);
        }
    }

    private void load() {
        request = source.subscribeOn(AppSchedulers.io)
                .observeOn(MainScheduler.mainThread())
                .subscribe(items -> {
                    request = null;
                    loadError = null;
                    setValue(Plan2.of(items, config));
                }, error -> {
                    request = null;
                    loadError = error.getMessage();
                });
    }

    @Override
    protected void onInactive() {
        if (request != null) {
            request.dispose();
            request = null;
        }
    }
}
