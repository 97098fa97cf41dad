package app.home;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.paging.Plan2;

/**
 * Loads the titles of a home genre section ("see all"): for the genre's name, the server's titles
 * of that genre in the sort order given (0 as listed, 1 latest added), as a list the see-all grid
 * shows. A failed request is told to the user and leaves the list empty.
 */
public final class GenreLoaderFunction implements Function<String, LiveData<Plan2>> {
    public final HomeFragment2 fragment;
    public final int sort;

    public GenreLoaderFunction(HomeFragment2 fragment, int sort) {
        this.fragment = fragment;
        this.sort = sort;
    }

    @Override
    public LiveData<Plan2> apply(String genre) {
        MutableLiveData<Plan2> titles = new MutableLiveData<>();
        fragment.disposables.add(fragment.dataManager.api.getGenreMedia(genre, sort)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(list -> titles.setValue(Plan2.of(list, HomeFragment2.adRequestConfig)),
                        error -> app.misc.AppUtils.showMessage(fragment.requireActivity(), error.getMessage())));
        return titles;
    }
}
