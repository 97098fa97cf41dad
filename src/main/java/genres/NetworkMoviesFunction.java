package genres;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.quareto.data.local.entity.Media;

import java.util.Collections;
import java.util.List;

import mainthread.MainScheduler;
import schedulers.AppSchedulers;

/**
 * For a network id, the LiveData of that network's titles, loaded from the backend in the
 * background; a failed load gives an empty list.
 */
public final class NetworkMoviesFunction implements Function<String, LiveData<List<Media>>> {
    public final MoviesByGenreDialog outer;

    public NetworkMoviesFunction(MoviesByGenreDialog outer) {
        this.outer = outer;
    }

    @Override
    public LiveData<List<Media>> apply(String networkId) {
        MutableLiveData<List<Media>> titles = new MutableLiveData<>();
        outer.api.getNetworkMedia(networkId)
                .subscribeOn(AppSchedulers.io)
                .observeOn(MainScheduler.mainThread())
                .subscribe(titles::setValue, error -> titles.setValue(Collections.emptyList()));
        return titles;
    }
}
